/*
 * Declares listing, batch insert, and map-driven update and delete for Page records. It also
 * declares user-scoped operations that take an IbmUser with a page id or a Page. insertPage
 * declares a checked Exception, so callers must handle or propagate it.
 */
package com.ibm.conf.dbservice.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.page.Page;

import java.util.List;
import java.util.Map;

public interface IIbmPageService {

	public List<Page> selectIbmPages(Map<String, Object> paramsMap);
	
	public Integer insertIbmPages(List<Page> ibmPages);
	
	public Integer updateIbmPage(Map<String, Object> paramsMap);
	
	public Integer deleteIbmPage(Map<String, Object> paramsMap);
	
	/**
	 * Unlike deleteIbmPage, the target is identified by the acting user and a page id instead of a
	 * parameter map.
	 */
	public Integer deletePage(IbmUser ibmUser, Long pageId);
	
	/**
	 * Declares throws Exception, so each caller must catch it or declare it in turn.
	 */
	public Integer insertPage(IbmUser ibmUser, Page rollBackPage) throws Exception;

	// 放入回收站
	public Integer trashPage(IbmUser ibmUser, Long pageId);
	
	// 移出回收站
	public Integer undoPage(IbmUser ibmUser, Long pageId);
}
