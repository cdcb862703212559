/*
 * Serializable, cloneable model of a condition group: a titled set of conditions scoped to a user,
 * module and table, with an expression built over them. Member condition IDs are kept twice, as
 * the list conditionIds and as the JSON array text conditionsJson. Each of their getters fills its
 * own field from the other only while its own is empty, so later changes are not copied across.
 * clone gives the copy its own lists, and equality rests only on parentUserId, userId, moduleType,
 * moduleId and groupConditionId.
 */
package com.ibm.conf.domain.condition;

import com.ibm.conf.util.NoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.sf.json.JSONArray;

/**
 * 条件组；由多个条件组成的组。
 *
 */
public class IbmConditionGroup implements Serializable, Cloneable {


	private static final long serialVersionUID = 4396750702313590388L;

	/**
	 * Handed to NoUtil.getNoByMillisecond by makeConditionGroupId, so every ID generated there
	 * uses this same prefix.
	 */
	public final static String prefix = "16";

	private Long id;
	
	private Long parentUserId;
	
	private Long userId;

	private String moduleType;// 模块类型
	
	private Long moduleId;// 模块id,
	
	private String tableType;//表类型
	
	private Long tbId;//表id
	
	private Long groupConditionId;// 组id
	
	private String title; // 标题

	/**
	 * JSON array text of condition IDs; kept in step with conditionIds only through the lazy
	 * getters below.
	 */
	private String conditionsJson;

	private List<IbmCondition> conditions = new ArrayList<IbmCondition>();
	
    private List<Long> conditionIds = new ArrayList<Long>();

	private String conditionExpression;// 条件表达式

	private String conditionExpressionDesc;// 条件表达式描述

	private String valueType;// 输出表达式的类型

	private String conditionTableBelongsTo;// 条件所属的表
	
	private Long conditionTableIndex;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	
    public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public Long getGroupConditionId() {
		return groupConditionId;
	}

	public void setGroupConditionId(Long groupConditionId) {
		this.groupConditionId = groupConditionId;
	}
	public String getConditionsJson() {
		// Builds the JSON only when the stored text is null or blank and conditionIds has entries;
		// for example, blank text with IDs 5 and 7 caches "[5,7]". Once the text is non-blank it
		// is returned as is, even if conditionIds changes later.
		if((this.conditionsJson == null || this.conditionsJson.trim().equals("")) && this.conditionIds.size() > 0){
			this.conditionsJson = JSONArray.fromObject(conditionIds).toString() ;
		}
		return conditionsJson;
	}

	public void setConditionsJson(String conditionsJson) {
		this.conditionsJson = conditionsJson;
	}

    public List<Long> getConditionIds() {
        // Rebuilds the list from conditionsJson when the list is null or empty and the text is
        // non-null; the parsed list replaces the field, so later reads skip parsing.
        if((this.conditionIds == null || this.conditionIds.size() == 0) && this.conditionsJson != null){
        	JSONArray myJsonArray = JSONArray.fromObject(this.conditionsJson);
        	this.conditionIds=JSONArray.toList(myJsonArray,Long.class);
        }
        return conditionIds;
    }

    public void setConditionIds(List<Long> conditionIds) {
        this.conditionIds = conditionIds;
    }
    
    public List<IbmCondition> getConditions() {
		return conditions;
	}

	public void setConditions(List<IbmCondition> conditions) {
		this.conditions = conditions;
	}

	public String getConditionExpression() {
		return conditionExpression;
	}

	public void setConditionExpression(String conditionExpression) {
		this.conditionExpression = conditionExpression;
	}

	public String getValueType() {
		return this.valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getConditionExpressionDesc() {
		return conditionExpressionDesc;
	}

	public void setConditionExpressionDesc(String conditionExpressionDesc) {
		this.conditionExpressionDesc = conditionExpressionDesc;
	}

	//属于的表，就是条件应该放在哪个表里
	public String getConditionTableBelongsTo() {
		return conditionTableBelongsTo;
	}

	public void setConditionTableBelongsTo(String conditionTableBelongsTo) {
		this.conditionTableBelongsTo = conditionTableBelongsTo;
	}

	public Long getConditionTableIndex() {
		return conditionTableIndex;
	}

	public void setConditionTableIndex(Long conditionTableIndex) {
		this.conditionTableIndex = conditionTableIndex;
	}

	public static Long makeConditionGroupId() {
		// Delegates entirely to NoUtil with this class's prefix; uniqueness of the result depends
		// on that utility.
		return NoUtil.getNoByMillisecond(prefix);
	}


	public Long getCreatorUserId() {
		return creatorUserId;
	}

	public void setCreatorUserId(Long creatorUserId) {
		this.creatorUserId = creatorUserId;
	}

	private Long creatorUserId;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	/**
	 * 克隆 处理list
	 * @see java.lang.Object#clone()
	 */
	@Override
	public IbmConditionGroup clone() throws CloneNotSupportedException {
		// super.clone copies every field by reference, so the list fields are replaced below to
		// stop the copy sharing them with this group.
		IbmConditionGroup conditionGroup=(IbmConditionGroup) super.clone();
		List<IbmCondition> conditions=new ArrayList<IbmCondition>();
		// Null entries are dropped, so a source list of three elements with one null gives the
		// copy two; each kept element is replaced by its own clone() result.
		for (IbmCondition condition : conditionGroup.getConditions()) {
			if (condition==null) {
				continue;
			}
			conditions.add(condition.clone());
		}
		conditionGroup.setConditions(conditions);
		// A fresh ArrayList keeps edits to the copy's IDs from reaching this group; conditionsJson
		// is a String and can be shared.
		if (this.conditionIds != null) {
			conditionGroup.setConditionIds(new ArrayList<Long>(this.conditionIds));
		}
		return conditionGroup;
	}
	
	/* （非 Javadoc）
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
	    if(obj == null)    {    
	    	return false;  
	    }  
	    if(!obj.getClass().equals(getClass())) {   
	    	return false;  
	    }  
	    IbmConditionGroup conditionGroup = (IbmConditionGroup)obj;  
	    // Any null key field on the other object returns false before comparing. The comparisons
	    // are called on the other object's values, so nulls in this object cannot throw.
	    if(conditionGroup.getParentUserId()==null||conditionGroup.getUserId()==null||conditionGroup.getModuleType()==null||conditionGroup.getModuleId()==null||conditionGroup.getGroupConditionId()==null){
	    	return false;
	    }

	    if (conditionGroup.getParentUserId().equals(this.getParentUserId()) 
	    	&& conditionGroup.getUserId().equals(this.getUserId()) 
	    	&& conditionGroup.getModuleType().equals(this.getModuleType()) 
	    	&& conditionGroup.getModuleId().equals(this.getModuleId())
	    	&& conditionGroup.getGroupConditionId().equals(this.getGroupConditionId())) {
			return true;
		}
	    return false;  
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals compares, so equal groups share a hash; title,
		// conditions and expressions are ignored.
		return Objects.hash(parentUserId, userId, moduleType, moduleId, groupConditionId);
	}
}
