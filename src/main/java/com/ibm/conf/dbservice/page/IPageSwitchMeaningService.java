/*
 * Declares table creation, map-filtered listing, single and batch inserts, map-driven update, and
 * a keyed delete for PageSwitchMeaning records.
 */
package com.ibm.conf.dbservice.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.page.PageSwitchMeaning;

import java.util.List;
import java.util.Map;

public interface IPageSwitchMeaningService {

	public Integer createTablePageSwitchMeaning(Map<String, Object> paramsMap);
	
	public List<PageSwitchMeaning> selectPageSwitchMeanings(Map<String, Object> paramsMap);

	public Integer insertPageSwitchMeaning(PageSwitchMeaning pageSwitchMeaning);
	
	public Integer insertPageSwitchMeanings(List<PageSwitchMeaning> pageSwitchMeanings);
	
	public Integer updatePageSwitchMeaning(Map<String, Object> paramsMap);
	
	/**
	 * Deletion is keyed by the acting user, a page id and a node path id string. This differs from
	 * the map-based create, select and update methods.
	 */
	public Integer deletePageSwitchMeaning(IbmUser ibmUser, Long pageId, String nodePathId);
}
