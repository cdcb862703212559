/*
 * Holds one classification of a column together with its table-scoping ids, and keeps the
 * classification content in two forms: a JSON string for storage and a map with Long keys.
 * getClassifyContent builds the string from the map only while the string is null.
 * getClassifyContentMap fills the map from the string only while the map is empty. Each form is
 * therefore derived once, and later edits to one form do not reach the other. clone copies the
 * condition groups one by one and copies the map, while every other field, including the string,
 * is copied shallowly.
 */
package com.ibm.conf.domain.table.expression;

import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.json.JSONObject;

/** 
 * 
 * 列的分类对应的实体类
 */
public class ColumnClassify implements Serializable,Cloneable{
	private static final long serialVersionUID = 6318583263655845073L;
	public static final String prefix = "46";
	private Long id;
	private Long parentUserId;
	private Long userId;
	private Long customizedTbId;
	private Long tableIndex;
	private Long tbId;
	private String tableType;
	private Long columnClassifyId;
	private String uuid;
	private Long columnId;
	private String classifyContent;//分类信息
	private String classifyName;//分类名
	
	public ColumnClassify() {
		
	}
	
	/**
	 * Copies the owner and table ids from the parent table and stores the UUID as text; id,
	 * columnId and the classification fields stay unset. A null uuid or parentObject throws
	 * NullPointerException.
	 */
	public ColumnClassify(UUID uuid, IbmFtable<? extends IbmFcolumn> parentObject) {
		this.uuid = uuid.toString();
		this.customizedTbId = parentObject.getCustomizedTbId();
		this.tbId = parentObject.getTbId();
		this.tableIndex = parentObject.getTableIndex();
		this.parentUserId = parentObject.getParentUserId();
		this.userId = parentObject.getUserId();
		this.tableType = parentObject.getTableType();
		
	}

	/**
	 * Starts empty rather than null, so getClassifyContentMap returns a usable map unless
	 * setClassifyContentMap is given null.
	 */
	private Map<Long,String> classifyContentMap = new HashMap<Long,String>();//用约束条件对应的key来作为编号，存储分类内容
	private List<IbmConditionGroup> conditionGroups = new ArrayList<IbmConditionGroup>();
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getCustomizedTbId() {
		return customizedTbId;
	}
	public void setCustomizedTbId(Long customizedTbId) {
		this.customizedTbId = customizedTbId;
	}
	public Long getTableIndex() {
		return tableIndex;
	}
	public void setTableIndex(Long tableIndex) {
		this.tableIndex = tableIndex;
	}
	public Long getTbId() {
		return tbId;
	}
	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}
	public String getTableType() {
		return tableType;
	}
	public void setTableType(String tableType) {
		this.tableType = tableType;
	}
	public Long getColumnId() {
		return columnId;
	}
	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}
	public String getClassifyContent() {
		// The string is built only once. After the first call, or after setClassifyContent, later
		// changes to classifyContentMap no longer change the returned value.
		if (classifyContent==null) {
			Map<String,String> map =new HashMap<String,String>();
			// JSON object keys must be strings, so each Long key is converted. For example, a map
			// {3L:"A"} becomes {"3":"A"}, and an empty map gives "{}".
			for (Long key:classifyContentMap.keySet()) {
				map.put(key.toString(),classifyContentMap.get(key));
			}
			classifyContent = JSONObject.fromObject(map).toString();
		}
		return classifyContent;
	}
	public void setClassifyContent(String classifyContent) {
		this.classifyContent = classifyContent;
	}
	/**
	 * 将json转化成classifyContentMap
	 */
	public Map<Long, String> getClassifyContentMap() {
		// Parses only when the map is still empty and the string holds more than the empty object,
		// so entries already in the map are never replaced from the string.
		if (this.classifyContentMap.size()==0 && this.classifyContent!=null && !this.classifyContent.equals("{}")) {
			JSONObject json = JSONObject.fromObject(this.classifyContent);
			for (Object k:json.keySet()) {
				Object v = json.get(k);
				// Each key must parse as a long, or Long.valueOf throws NumberFormatException.
				// Values are kept through toString, so a nested JSON value is stored as its text.
				this.classifyContentMap.put(Long.valueOf(k.toString()), v.toString());
			}
		}
		return classifyContentMap;
	}
	public void setClassifyContentMap(Map<Long, String> classifyContentMap) {
		this.classifyContentMap = classifyContentMap;
	}
	public List<IbmConditionGroup> getConditionGroups() {
		return conditionGroups;
	}
	public void setConditionGroups(List<IbmConditionGroup> conditionGroups) {
		this.conditionGroups = conditionGroups;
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

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		this.classifyName = classifyName;
	}

	public Long getColumnClassifyId() {
		return columnClassifyId;
	}

	public void setColumnClassifyId(Long columnClassifyId) {
		this.columnClassifyId = columnClassifyId;
	}
	@Override
	public ColumnClassify clone() throws CloneNotSupportedException{
		// super.clone copies every field shallowly; the two collections are then replaced so the
		// copy and the original do not share them.
		ColumnClassify columnClassify = (ColumnClassify) super.clone();
		List<IbmConditionGroup> conditionGroups = new ArrayList<IbmConditionGroup>();
		for (IbmConditionGroup conditionGroup:this.getConditionGroups()) {
			conditionGroups.add(conditionGroup.clone());
		}
		columnClassify.setConditionGroups(conditionGroups);
		// Reads the field rather than calling getClassifyContentMap, so a map not yet parsed from
		// the string is copied empty. The copy can still parse it later, because classifyContent
		// was copied too.
		columnClassify.setClassifyContentMap(new HashMap<Long,String>(classifyContentMap));
		return columnClassify;
	}
	
}
