/*
 * Serializable, cloneable record of a condition placed on a page for a user, with related table
 * and column IDs stored as comma-separated strings. List overloads of the table and column setters
 * build those strings, and equality is keyed on user, page and condition IDs.
 */
package com.ibm.conf.domain.condition;

import java.io.Serializable;
import java.util.List;

/**
 * 页面条件
 *
 */
public class IbmPageCondition implements Serializable, Cloneable {


	private static final long serialVersionUID = -1396001311765274171L;

	/**
	 * 该实体的前缀
	 */
	public static String prefix = "77";

	private Long id;

	private Long parentUserId;

	// 用户ID
	private Long userId;

	// 条件ID
	private Long conditionId;

	// 标题
	private String title;

	// 页面ID ； 关联菜单的ID
	private Long pageId;

	private String tbIds;

	//  The Column Keys
	private String columnIds;

	/**
	 * 条件类型
	 */
	private String conditionType;

	/**
	 * 表单元素 样式详细内容
	 */
	private String formElementStyle;

	public IbmPageCondition() {
	}

	public IbmPageCondition(Long userId,Long parentUserId,Long pageId,Long conditionId) {

	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getConditionId() {
		return conditionId;
	}

	public void setConditionId(Long conditionId) {
		this.conditionId = conditionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getPageId() {
		return pageId;
	}

	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}

	public String getTbIds() {
		return tbIds;
	}

	public void setTbIds(String tbIds) {
		this.tbIds = tbIds;
	}

	/**
	 * Turns the list's toString form into a compact list: [3, 14, 27] becomes "3,14,27" once the
	 * brackets and spaces are removed. An empty list gives "", and a null list throws
	 * NullPointerException.
	 */
	public void setTbIds(List<Long> tbIds) {
		String listStr = tbIds.toString();
		this.tbIds = listStr.substring(1, listStr.length() - 1).replaceAll(" ", "");
	}

	public String getColumnIds() {
		return columnIds;
	}

	public void setColumnIds(String columnIds) {
		this.columnIds = columnIds;
	}

	/**
	 * Same conversion as setTbIds(List), so [8, 9] is stored as "8,9".
	 */
	public void setColumnIds(List<Long> columnIds) {
		String listStr = columnIds.toString();
		this.columnIds = listStr.substring(1, listStr.length() - 1).replaceAll(" ", "");
	}

	public String getConditionType() {
		return conditionType;
	}

	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}

	public String getFormElementStyle() {
		return formElementStyle;
	}

	public void setFormElementStyle(String formElementStyle) {
		this.formElementStyle = formElementStyle;
	}

	@Override
	public IbmPageCondition clone() throws CloneNotSupportedException {
		// Shallow copy suffices because every instance field is a Long or String, both immutable.
		return (IbmPageCondition) super.clone();
	}

	@Override
	public boolean equals(Object obj) {

		if (obj instanceof IbmPageCondition) {
			IbmPageCondition condition = (IbmPageCondition) obj;

			// Equal only when this object's userId, pageId and conditionId are all non-null and
			// match the other's. instanceof lets subclasses compare equal, and title and table IDs
			// are ignored.
			return this.userId != null && this.userId.equals(condition.userId)
					&& this.pageId != null && this.pageId.equals(condition.getPageId())
					&& this.conditionId != null && this.conditionId.equals(condition.getConditionId());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses conditionId alone, which stays consistent with equals because equal objects always
		// share it; null hashes to 0.
		return conditionId == null ? 0 : conditionId.hashCode();
	}
	
}
