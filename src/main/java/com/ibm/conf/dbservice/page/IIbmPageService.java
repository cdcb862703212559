package com.ibm.conf.dbservice.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.page.IbmPage;

import java.util.List;
import java.util.Map;

public interface IIbmPageService {

	public List<IbmPage> selectIbmPages(Map<String, Object> paramsMap);
	
	public Integer insertIbmPages(List<IbmPage> ibmPages);
	
	public Integer updateIbmPage(Map<String, Object> paramsMap);
	
	public Integer deleteIbmPage(Map<String, Object> paramsMap);
	
	public Integer deletePage(IbmUser ibmUser, Long pageId);
	
	public Integer insertPage(IbmUser ibmUser, IbmPage rollBackPage) throws Exception;

	// 放入回收站
	public Integer trashPage(IbmUser ibmUser, Long pageId);
	
	// 移出回收站
	public Integer undoPage(IbmUser ibmUser, Long pageId);
}
