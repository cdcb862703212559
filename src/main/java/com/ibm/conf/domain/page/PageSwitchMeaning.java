/*
 * Holds what each value of one field on one page means, both as a semicolon-separated "key=value"
 * string and as a map parsed from that string on first read. The constructor stamps a random UUID
 * and the owning user's ids, and transformSwitchMeanings turns a map back into the string form.
 */
package com.ibm.conf.domain.page;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PageSwitchMeaning implements Serializable {
	private static final long serialVersionUID = 7322408936311970036L;
	public static String prefix = "23";
	private Long id;
	private Long parentUserId;
	private Long userId;
	/**
	 * 词义ID
	 */
	private String switchMeaningId;
	/**
	 * 页面Id
	 */
	private Long pageId;
	/**
	 * 字段名
	 */
	private String fieldName;
	/**
	 * 词义，idx=value;idx=value ……
	 */
	private String switchMeanings;
	/**
	 * 词义对应的map
	 */
	private Map<String, String> switchMeaningMap = new HashMap<String, String>();
	/**
	 * 创建用户ID
	 */
	private Long creatorUserId;

	public PageSwitchMeaning() {
	}

	/**
	 * user must be non-null because its ids are read directly; the same user id fills both userId
	 * and creatorUserId, and each call gets a fresh random switchMeaningId.
	 */
	public PageSwitchMeaning(IbmUser user, Long pageId, String fieldName,
			String switchMeanings) {
		setFieldName(fieldName);
		setSwitchMeaningId(UUID.randomUUID().toString());
		setPageId(pageId);
		setSwitchMeanings(switchMeanings);
		setUserId(user.getUserId());
		setParentUserId(user.getParentUserId());
		setCreatorUserId(user.getUserId());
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

	public String getSwitchMeaningId() {
		return switchMeaningId;
	}

	public void setSwitchMeaningId(String switchMeaningId) {
		this.switchMeaningId = switchMeaningId;
	}

	public Long getPageId() {
		return pageId;
	}

	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getSwitchMeanings() {
		return switchMeanings;
	}

	public void setSwitchMeanings(String switchMeanings) {
		this.switchMeanings = switchMeanings;
	}

	public Map<String, String> getSwitchMeaningMap() {
		// The map is parsed once and then cached: while it is non-empty it is returned as is, so a
		// later setSwitchMeanings call does not change what this returns.
		if (switchMeaningMap.size() > 0)
			return this.switchMeaningMap;
		// A null or blank string skips parsing and returns the current, still empty map rather
		// than null.
		if (switchMeanings == null || switchMeanings.trim().equals(""))
			return this.switchMeaningMap;
		else
			return this.switchMeaningMap = StringUtil.getMap(switchMeanings, true, ";");

	}
	
	
	/**
	 * 转换词义
	 */
	public static String transformSwitchMeanings(Map<String, String> switchMeaningMap) {
		// A null or empty map yields null, not an empty string.
		if(switchMeaningMap == null || switchMeaningMap.size() == 0)
			return null;
		String switchMeanings = "";
		Set<String> keys = switchMeaningMap.keySet() ;
		for(String key : keys){
			// Every entry, the last included, ends with a semicolon, in the map's key iteration
			// order; for example {"1"="on"} gives "1=on;".
			switchMeanings += key + "=" + switchMeaningMap.get(key) + ";" ;
		}
		
		return switchMeanings ;
	}

	public void setSwitchMeaningMap(Map<String, String> switchMeaningMap) {
		this.switchMeaningMap = switchMeaningMap;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getCreatorUserId() {
		return creatorUserId;
	}

	public void setCreatorUserId(Long creatorUserId) {
		this.creatorUserId = creatorUserId;
	}

}
