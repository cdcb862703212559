/*
 * Declares IbmModuleData persistence: map-driven creation, selection and update, single or batch
 * inserts, and deletes scoped by user.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.visualization.table.IbmModuleData;

import java.util.List;
import java.util.Map;

public interface IIbmModuleDataService {

	public Integer createTableIbmModuleData(Map<String, Object> paramsMap);

	public List<IbmModuleData> selectIbmModuleDatas(Map<String, Object> params);
	
	public Integer insertIbmModuleData(IbmModuleData ibmModuleData);
	
	public Integer insertIbmModuleDatas(List<IbmModuleData> ibmModuleDatas);
	
	public Integer updateIbmModuleData(Map<String, Object> params);

	/**
	 * Deletes take the acting IbmUser with a module or page id.
	 */
	public Integer deleteIbmModuleData(IbmUser user, Long id);
	
	public Integer deletePageModules(IbmUser user, Long pageId);
	
	/**
	 * Keyed by data source id and table name, with no user.
	 */
	public Integer deleteModuleByRefTable(Long dsId, String tableName);


}
