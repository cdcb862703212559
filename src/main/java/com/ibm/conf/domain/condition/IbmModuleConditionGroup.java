package com.ibm.conf.domain.condition;

import com.ibm.conf.util.NoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

public class IbmModuleConditionGroup implements Serializable, Cloneable {
	/**
	 * Changing this breaks deserialization of instances already serialized.
	 */
	private static final long serialVersionUID = 4396750702313590388L;
	private static final String prefix = "16";
	/**
	 * 主键id
	 */
	private Long id;
	/**
	 * 字段描述:用户ID
	 */
	private Long userId;
	/**
	 * 字段描述:模块类型 1:表格;2:仪表组件
	 */
	private String moduleType;
	/**
	 * 字段描述:模块id
	 */
	private Long moduleId;
	/**
	 * 字段描述:表格类型 1:主表;2:关联表;3;隶属表
	 */
	private String tableType;
	/**
	 * 字段描述:表格的id
	 */
	private Long tbId;
	/**
	 * 该条件组中id是groupConditionId的条件，其对应的value值与对应groupConditionId的条件的表格的主键的值关联对应不等于none
	 * 对应表IBM_COMPONENT_TABLE、IBM_MODULE_TABLE 或 IBM_COMPONENT_TABLE_RELATED、IBM_MODULE_TABLE_RELATED；id字段
	 */
	private Long groupConditionId;
	/**
	 * 条件组标题
	 */
	private String title;
	/**
	 * 字段描述:condition JSON串
	 */
	private String conditionsJson;
    /**
     * 条件
     */
    private List<IbmCondition> conditions;
    
    private String conditionExpression;
    private String conditionExpressionDesc;
    private String valueType;
    private String conditionTableBelongsTo;
    private Long conditionTableIndex;
	/**
	 * 字段描述:创建人
	 */
	private Long creatorUserId;
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @return the userId
	 */
	public Long getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	/**
	 * @return the moduleType
	 */
	public String getModuleType() {
		return moduleType;
	}
	/**
	 * @param moduleType the moduleType to set
	 */
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	/**
	 * @return the moduleId
	 */
	public Long getModuleId() {
		return moduleId;
	}
	/**
	 * @param moduleId the moduleId to set
	 */
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	/**
	 * @return the tableType
	 */
	public String getTableType() {
		return tableType;
	}
	/**
	 * @param tableType the tableType to set
	 */
	public void setTableType(String tableType) {
		this.tableType = tableType;
	}
	/**
	 * @return the tbId
	 */
	public Long getTbId() {
		return tbId;
	}
	/**
	 * @param tbId the tbId to set
	 */
	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}
	
	/**
	 * @return the groupConditionId
	 */
	public Long getGroupConditionId() {
        return groupConditionId;
    }
	
    public void setGroupConditionId(Long groupConditionId) {
        this.groupConditionId = groupConditionId;
    }
    
    /**
	 * @return the conditionsJson, built from the conditions when it is blank
	 */
	public String getConditionsJson() {
		// Serializes the list only when the string is blank and the list has at least one
		// condition, then caches it. Later edits to the list do not reach the string until it is
		// set blank again.
		if((conditionsJson==null||conditionsJson.trim().equals(""))&&conditions!=null&&conditions.size()>0){
			JSONArray ja = JSONArray.fromObject(conditions);
			conditionsJson = 	ja.toString();
		}
		return conditionsJson;
	}
	/**
	 * @param conditionsJson the conditionsJson to set
	 */
	public void setConditionsJson(String conditionsJson) {
		this.conditionsJson = conditionsJson;
	}
	/**
	 * @return the conditions, parsed from conditionsJson when empty
	 */
	public List<IbmCondition> getConditions() {
		// Lazily parses conditionsJson when the list is null or empty and caches the result, so
		// this never returns null. A blank or whitespace-only string gives an empty list. An empty
		// list is re-parsed on every call, so a group that really has no conditions but stale JSON
		// will show the JSON's conditions again.
		if (conditions == null || conditions.size() == 0) {
			JSONArray myJsonArray = conditionsJson == null || conditionsJson.trim().equals("") ? new JSONArray() : JSONArray.fromObject(conditionsJson);
			// json-lib maps each array element to an IbmCondition bean. The cast is unchecked.
			List<IbmCondition> myJsonList = (List<IbmCondition>) JSONArray
					.toList(myJsonArray, IbmCondition.class);
			conditions = myJsonList;
		}
		return conditions;
	}
	
	/**
	 * @param conditions the conditions to set
	 */
	public void setConditions(List<IbmCondition> conditions) {
		this.conditions = conditions;
	}
    
    /**
     * 条件组中各条件id顺序以及与表关系，与表主键的值关联关系
     * eg: (1 and 2) or 4
     */
    public String getConditionExpression() {
        return conditionExpression;
    }
    
    public void setConditionExpression(String conditionExpression) {
        this.conditionExpression = conditionExpression;
    }
    
    /**
     * @return the valueType
     */
    public String getValueType() {
        return valueType;
    }
    /**
     * @param valueType the valueType to set
     */
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
    
    /**
     * 条件组中各条件id顺序以及与表关系，与表主键的值关联关系描述
     * eg: (标题不等于sname and 时间小于今天) or 表2的id等于1
     */
    public String getConditionExpressionDesc() {
        return conditionExpressionDesc;
    }
    
    
    public void setConditionExpressionDesc(String conditionExpressionDesc) {
        this.conditionExpressionDesc = conditionExpressionDesc;
    }
    
    /**
     * @return the conditionTableBelongsTo
     */
    public String getConditionTableBelongsTo() {
        return conditionTableBelongsTo;
    }
    /**
     * @param conditionTableBelongsTo the conditionTableBelongsTo to set
     */
    public void setConditionTableBelongsTo(String conditionTableBelongsTo) {
        this.conditionTableBelongsTo = conditionTableBelongsTo;
    }
    
    /**
     * @return the conditionTableIndex
     */
    public Long getConditionTableIndex() {
        return conditionTableIndex;
    }
    /**
     * @param conditionTableIndex the conditionTableIndex to set
     */
    public void setConditionTableIndex(Long conditionTableIndex) {
        this.conditionTableIndex = conditionTableIndex;
    }
    
    /**
     * New group ids come from NoUtil with this class's prefix "16". Changing the prefix changes
     * every id generated afterwards.
     */
    public static Long makeConditionGroupId(){
        return NoUtil.getNoByMillisecond(prefix);
    }
	/**
	 * @return the creatorUserId
	 */
	public Long getCreatorUserId() {
		return creatorUserId;
	}
	/**
	 * @param creatorUserId the creatorUserId to set
	 */
	public void setCreatorUserId(Long creatorUserId) {
		this.creatorUserId = creatorUserId;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public IbmModuleConditionGroup clone() throws CloneNotSupportedException {
	    // super.clone copies fields shallowly, so the condition list would be shared. It is
	    // rebuilt below with a clone of each condition. The conditionsJson string is shared, which
	    // is harmless because strings are immutable.
	    IbmModuleConditionGroup group = (IbmModuleConditionGroup)super.clone();
	    List<IbmCondition> copyConditions = new ArrayList<IbmCondition>();
	    // getConditions is called rather than the field, so a group holding only JSON is parsed
	    // first and its conditions are cloned too.
	    for(IbmCondition condition : group.getConditions()) {
	        copyConditions.add(condition.clone());
	    }
	    group.setConditions(copyConditions);
	    return group;
	}
}
