/*
 * Declares the data-access operations for pages, covering table creation, map-driven query and
 * update, insertion, and deletion by owner or by referenced table.
 */
package com.ibm.conf.dbservice.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.page.Page;

import java.util.List;
import java.util.Map;

public interface IPageService {
	// 创建数据表pages
	public Integer createTablePage(Map<String, Object> params);

	// 查询Pages
	public List<Page> selectPages(Map<String, Object> params);

	// 插入一个方案
	public Integer insertPage(Page page);

	// 插入多个方案
	public Integer insertPages(List<Page> pages);

	// 更新一个方案
	public Integer updatePage(Map<String, Object> params);

	public Integer deletePage(IbmUser user, Long pId);

	/**
	 * Unlike the single-argument insert, this overload also takes the acting user and can throw a
	 * checked exception.
	 */
	public Integer insertPage(IbmUser user, Page page) throws Exception;

	public Integer deletePageByRefTable(Long tbId, String type);
}
