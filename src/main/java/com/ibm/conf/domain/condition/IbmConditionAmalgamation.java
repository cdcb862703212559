/*
 * Serializable data holder that links a named condition set to a page, an owning user and a parent
 * user, along with a condition type and a main query condition. Every instance field is a nullable
 * wrapper or String behind a getter/setter pair. Each setter stores whatever it is given, null
 * included, with no validation and no cross-field checks.
 */
package com.ibm.conf.domain.condition;

import java.io.Serializable;

/**
 * 条件集合；目前为几个条件组合
 *
 */
public class IbmConditionAmalgamation implements Serializable {

	
	private static final long serialVersionUID = 5222723637592233696L;
	
	private Long id;
	private Long parentUserId;
	private Long userId;
	
	private Long amalgamationId;//条件集ID
	private String amalgamationName;//条件集名称
	private Long pageId;//页面ID
	
	/**
	 * One Long value, not a collection, so each record points at a single condition ID.
	 */
	private Long conditionIds;//条件ID
	
	private String amalgamationConditionType;//条件类型
	
	/**
	 * Set independently of conditionIds; nothing in this class ties the two together.
	 */
	private Long mainConditionId;//主查询条件ID
	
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
	public Long getAmalgamationId() {
		return amalgamationId;
	}
	public void setAmalgamationId(Long amalgamationId) {
		this.amalgamationId = amalgamationId;
	}
	public String getAmalgamationName() {
		return amalgamationName;
	}
	public void setAmalgamationName(String amalgamationName) {
		this.amalgamationName = amalgamationName;
	}
	public Long getPageId() {
		return pageId;
	}
	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}
	public Long getConditionIds() {
		return conditionIds;
	}
	public void setConditionIds(Long conditionIds) {
		this.conditionIds = conditionIds;
	}
	public String getAmalgamationConditionType() {
		return amalgamationConditionType;
	}
	public void setAmalgamationConditionType(String amalgamationConditionType) {
		this.amalgamationConditionType = amalgamationConditionType;
	}
	public Long getMainConditionId() {
		return mainConditionId;
	}
	public void setMainConditionId(Long mainConditionId) {
		this.mainConditionId = mainConditionId;
	}
}
