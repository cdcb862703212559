/*
 * Declares persistence for AnalysisModel records: table creation, map-filtered listing, single and
 * batch inserts, and map-driven update and delete. It also declares recycle-bin moves and an
 * open/close toggle. Trash and undo need both the acting IbmUser and the model id, while the
 * toggle takes a query model and a Boolean flag.
 */
package com.ibm.conf.dbservice.model;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.model.AnalysisModel;

import java.util.List;
import java.util.Map;

public interface IAnalysisModelService {

	public Integer createTableAnalysisModel(Map<String, Object> paramsMap);
	
	public List<AnalysisModel> selectAnalysisModels(Map<String, Object> paramsMap);
	
	public Integer insertAnalysisModel(AnalysisModel analysisModel);
	
	/**
	 * Takes the same AnalysisModel argument as insertAnalysisModel but is declared as a separate
	 * operation.
	 */
	public Integer makeAnalysisModel(AnalysisModel analysisModel);
	
	/**
	 * The batch counterpart of insertAnalysisModel, taking a List instead of a single model.
	 */
	public Integer insertAnalysisModels(List<AnalysisModel> analysisModels);
	
	public Integer updateAnalysisModel(Map<String, Object> paramsMap);
	
	public Integer deleteAnalysisModel(Map<String, Object> paramsMap);
	
	// 放入模型回收站
	public Integer trashAnalysisModel(IbmUser ibmUser, Long id);
	
	// 移出模型回收站
	public Integer undoAnalysisModel(IbmUser ibmUser, Long id);
	
	// 开放或关闭模型
	public Integer overtAnalysisModel(AnalysisModel queryModel, Boolean overtAll);
}
