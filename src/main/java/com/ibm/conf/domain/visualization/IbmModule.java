/*
 * Abstract, serializable and cloneable model entity that carries identity fields, a typed field
 * list, and conditions and condition groups sorted into constant, variable and individuation lists
 * by their valueType. The list setters replace a list with a filtered copy, addCondition and
 * addConditionGroup route one item by valueType, and removeCondition strips an item from all three
 * lists. getVariableConditions(Map) turns the stored variable conditions into request-specific
 * clones that carry submitted values. transformMeaning rewrites query result rows in place using
 * each field's switch meanings. Equality depends on userId plus moduleId and the exact runtime
 * class.
 */
package com.ibm.conf.domain.visualization;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.conf.util.StringUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description 模型IbmModule实体
 * @param <T>
 */
@SuppressWarnings("rawtypes")
public abstract class IbmModule<T extends IbmModuleField> implements Serializable,Cloneable{

	/**
	 * 系统自动生成的序列化id
	 */
	private static final long serialVersionUID = -5773603398373906471L;
	private Long id;//主键id
	private Long parentUserId;//系统管理员id
	private Long userId;//用户id
	private Long catalogId;//目录id
	private IbmModuleCatalog catalog;//模型目录
	private Long moduleId;//模型id
	private String moduleName;//模型名称
	private String type;//模型类型
	private Long parentId;//父模型
	private Long tbId;//表id
	private String tableType;//表类型
	private Long pageId;//页面id
	private Long creatorUserId;//创建人id
	private Timestamp createTime;//创建时间
	private Timestamp modifyTime;//更新时间
	/**
	 * All six condition lists start empty and non-null; the condition setters ignore null input,
	 * so they stay non-null through those setters.
	 */
	private List<IbmCondition> constantConditions = new ArrayList<IbmCondition>();//常量条件（list）
	private List<IbmCondition> variableConditions = new ArrayList<IbmCondition>();//变量条件（list）
	private List<IbmCondition> individuationConditions=new ArrayList<IbmCondition>();//个性化条件（list）
	private List<IbmConditionGroup> constantConditionGroups=new ArrayList<IbmConditionGroup>();//常量条件组（list）
	private List<IbmConditionGroup> variableConditionGroups=new ArrayList<IbmConditionGroup>();//变量条件组（list）
	private List<IbmConditionGroup> individuationConditionGroups=new ArrayList<IbmConditionGroup>();//个性化条件组（list）
	private List<T> fields = new ArrayList<T>();//字段（list）
	private boolean isDelete = false;//是否删除
	
	public IbmModule(){}
	
	/**
	 * @param userId
	 * @param moduleId
	 */
	@SuppressWarnings("unchecked")
	public IbmModule(Long userId,Long moduleId){
		// Only moduleId and userId are set; every other field keeps its default, including the
		// empty lists.
		this.setModuleId(moduleId);
		this.setUserId(userId);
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
	public Long getModuleId() {
		return moduleId;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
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
	
	/**
	 * 获取变量条件(list)
	 * @return
	 */
	public List<IbmCondition> getVariableConditions() {
		return variableConditions;
	}
	
	/**
	 * 获取变量条件组
	 * @return
	 */
	public List<IbmConditionGroup> getVariableConditionGroups() {
		return variableConditionGroups;
	}
	
	/**
	 * 设置变量条件
	 * @param variableConditions
	 */
	public void setVariableConditions(List<IbmCondition> variableConditions) {
		// A null argument leaves the current list untouched rather than clearing it.
		if(variableConditions==null){
			return;
		}
		// A new list is built, so later changes to the caller's list do not show here; the
		// condition objects themselves are the same references. For example, input [A constant, B
		// variable] stores [B].
		this.variableConditions = new ArrayList<IbmCondition>();
		for(IbmCondition variableCondition:variableConditions){
			// Writing the literal first means a condition with a null valueType is skipped instead
			// of throwing.
			if(!"variable".equals(variableCondition.getValueType())){
				continue;
			}
			this.variableConditions.add(variableCondition);
		}
	}
	
	/**
	 * 设置常量条件
	 * @param constantConditions
	 */
	public void setConstantConditions(List<IbmCondition> constantConditions) {
		if(constantConditions==null){
			return;
		}
		// Same filtering as the variable setter, keeping only the constant conditions.
		this.constantConditions = new ArrayList<IbmCondition>();
		for(IbmCondition constantCondition:constantConditions){
			if(!"constant".equals(constantCondition.getValueType())){
				continue;
			}
			this.constantConditions.add(constantCondition);
		}
	}
	
	/**
	 * 设置个性化条件
	 * @param individuationConditions
	 */
	public void setIndividuationConditions(List<IbmCondition> individuationConditions) {
		if(individuationConditions==null){
			return;
		}
		// Same filtering as the variable setter, keeping only the individuation conditions.
		this.individuationConditions = new ArrayList<IbmCondition>();
		for(IbmCondition individuationCondition:individuationConditions){
			if(!"individuation".equals(individuationCondition.getValueType())){
				continue;
			}
			this.individuationConditions.add(individuationCondition);
		}
	}

	/**
	 * 设置变量条件组
	 * @param variableConditions
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setVariableConditionGroups(List<IbmConditionGroup> variableConditions) {
		if(variableConditions==null){
			return;
		}
		// Groups are filtered like conditions, keeping only variable groups.
		this.variableConditionGroups = new ArrayList<IbmConditionGroup>();
		for(IbmConditionGroup variableCondition:variableConditions){
			if(!"variable".equals(variableCondition.getValueType())){
				continue;
			}
			this.variableConditionGroups.add(variableCondition);
		}
	}
	public List<T> getFields() {
		return fields;
	}
	
	/**
	 * 设置字段
	 * @param fields
	 */
	public void setFields(List<T> fields) {
		// Unlike the condition setters, this stores the given list as is, without filtering or
		// copying, and accepts null.
		this.fields = fields;
	}
	
	/**
	 * 获取目录id
	 * @return
	 */
	public Long getCatalogId() {
		return catalogId;
	}
	
	/**
	 * 设置目录id
	 * @param catalogId
	 */
	public void setCatalogId(Long catalogId) {
		this.catalogId = catalogId;
	}
	
	/**
	 * 获取目录
	 * @return
	 */
	public IbmModuleCatalog getCatalog() {
		return catalog;
	}
	
	/**
	 * 设置目录
	 * @param catalog
	 */
	public void setCatalog(IbmModuleCatalog catalog) {
		this.catalog = catalog;
	}
	
	/**
	 * 获取用户id
	 * @return
	 */
	public Long getUserId() {
		return userId;
	}
	
	/**
	 * 设置用户id
	 * @param userId
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	/**
	 * 获取页面id
	 * @return
	 */
	public Long getPageId() {
		return pageId;
	}
	
	/**
	 * 设置页面id
	 * @param pageId
	 */
	public void setPageId(Long pageId) {
		this.pageId = pageId;
	}
	
	/**
	 * 获取常量条件(list)
	 * @return
	 */
	public List<IbmCondition> getConstantConditions() {
		return constantConditions;
	}
	
	/**
	 * 获取常量条件组
	 * @return
	 */
	public List<IbmConditionGroup> getConstantConditionGroups() {
		return constantConditionGroups;
	}

	/**
	 * 获取变量条件
	 * @param reqConditionValues
	 * @return
	 * @throws CloneNotSupportedException
	 */
	public List<IbmCondition> getVariableConditions(
			Map<Long, String> reqConditionValues) throws CloneNotSupportedException {
		// The result is always a fresh list, empty when nothing matches.
		List<IbmCondition> variableConditions = new ArrayList<IbmCondition>();
		if(this.getVariableConditions()==null){
			return variableConditions;
		}
		// The stored variable conditions are turned into a lookup keyed by their conditionId
		// property, so each request key can be resolved directly.
		Map<Long,IbmCondition> conditionMap = DoMainUtil.changeDoMainListToMap(this.getVariableConditions(), "conditionId");
		// The loop walks the request keys, so output order follows the map's iteration order. Ids
		// that are not among the stored variable conditions are skipped, and a null map throws.
		for(Long conditionId:reqConditionValues.keySet()){
			IbmCondition condition = conditionMap.get(conditionId);
			if(condition==null||!"variable".equals(condition.getValueType())){
				continue;
			}
			// The stored condition is cloned, so the submitted value and its derived meaning never
			// leak back into the module's own template.
			IbmCondition variableCondition = condition.clone();
			variableCondition.setValue(reqConditionValues.get(conditionId));
			//将条件值放入显示意义
			variableCondition.makeSwitchMeaning();
			variableConditions.add(variableCondition);
		}
		return variableConditions;
	}
	
	/**
	 * 获取个性化条件
	 * @return
	 */
	public List<IbmCondition> getIndividuationConditions() {
		return individuationConditions;
	}
	
	/**
	 * 获取个性化条件组
	 * @return
	 */
	public List<IbmConditionGroup> getIndividuationConditionGroups() {
		return individuationConditionGroups;
	}
	
	/**
	 * 添加条件
	 * @param ibmModuleCondition
	 */
	public void addCondition(IbmCondition ibmModuleCondition) {
		// Items with any other valueType are dropped without notice, and no duplicate check is
		// made.
		if("constant".equals(ibmModuleCondition.getValueType())){
			constantConditions.add(ibmModuleCondition);
		}else if("variable".equals(ibmModuleCondition.getValueType())){
			variableConditions.add(ibmModuleCondition);
		}else if("individuation".equals(ibmModuleCondition.getValueType())){
			individuationConditions.add(ibmModuleCondition);
		}
	}
	
	/**
	 * 添加条件组
	 * @param ibmModuleConditionGroup
	 */
	public void addConditionGroup(IbmConditionGroup ibmModuleConditionGroup) {
		// Groups are routed the same way as conditions.
		if("constant".equals(ibmModuleConditionGroup.getValueType())){
			constantConditionGroups.add(ibmModuleConditionGroup);
		}else if("variable".equals(ibmModuleConditionGroup.getValueType())){
			variableConditionGroups.add(ibmModuleConditionGroup);
		}else if("individuation".equals(ibmModuleConditionGroup.getValueType())){
			individuationConditionGroups.add(ibmModuleConditionGroup);
		}
	}
	
	/**
	 * 删除条件
	 * @param ibmModuleCondition
	 */
	public void removeCondition(IbmCondition ibmModuleCondition) {
		// The condition is removed from all three lists because the caller need not know which
		// kind it is; each list loses at most its first element equal to it.
		constantConditions.remove(ibmModuleCondition);
		variableConditions.remove(ibmModuleCondition);
		individuationConditions.remove(ibmModuleCondition);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public IbmModule<? extends IbmModuleField> clone() throws CloneNotSupportedException {
		// Object.clone gives a shallow copy, so the clone shares the same condition and field list
		// instances with this module.
		return (IbmModule<? extends IbmModuleField>) super.clone();
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null)
			return false;

		if (!(other instanceof IbmModule)){
			return false;
		}
		
		// The exact runtime class must match, so two different subclasses with the same ids are
		// never equal.
		if(!this.getClass().equals(other.getClass())){
			return false;
		}
		
		IbmModule<? extends IbmModuleField>  module = (IbmModule<? extends IbmModuleField> ) other;
		
		// A module with a null userId or moduleId equals only itself, even against another module
		// whose ids are also null.
		if (this.getUserId() != null
				&& this.getUserId().equals(module.getUserId())
				&& this.getModuleId()!= null
				&& this.getModuleId().equals(module.getModuleId())) {
			return true;
		}
		return false;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The hash uses only moduleId, which stays consistent with equals because equal modules
		// share it. intValue keeps the low 32 bits; for example, moduleId 5 hashes to 5.
		return getModuleId() == null ? 0 : getModuleId().intValue();
	}
	
	/**
	 * 结果值进行转换（复制显示意义）
	 * @param dbDomains
	 */
	public void transformMeaning(List<Map<String, Object>> dbDomains) {
		 // For each field flagged for switching, its switcheMeanings text is parsed into a
		 // key-to-meaning map using ';'. Each row holding that column is then rewritten in place.
		 // For example, if the map has key "1" and a row holds Integer 1, its toString "1"
		 // matches, and the mapped text is converted to the field type by
		 // StringUtil.getValueByType. Values that have no entry are left as they are.
		 List<? extends IbmModuleField> fieldList = this.getFields();
		 for(IbmModuleField field:fieldList){
			 // A null needToSwitche counts as false.
			 if(field.getNeedToSwitche()==null||!field.getNeedToSwitche()){
				 continue;
			 }
			 //表示需要存在转换意义
			 Map<String,String> map = StringUtil.getMap(field.getSwitcheMeanings(), true, ";");
			 for(Map<String, Object> dbDomain:dbDomains){
				 // containsKey separates a missing column, which is skipped, from a column present
				 // with a null value, which can still map through the "null" key.
				 if(!dbDomain.containsKey(field.getFieldName())){
					 continue;
				 }
				 Object value = dbDomain.get(field.getFieldName());
				 if(value==null&&map.containsKey("null")){
					 //当value为null并且key存在“null”
					 Object transformValue = StringUtil.getValueByType(map.get("null"),field.getFieldType());
					 dbDomain.put(field.getFieldName(),transformValue);
				 }else if(value!=null&&map.containsKey(value.toString())){
					 //值转换的类型与字段类型一致
					 Object transformValue = StringUtil.getValueByType(map.get(value.toString()),field.getFieldType());
					 dbDomain.put(field.getFieldName(),transformValue);
				 }
			 }
		 }
	}
	
	public Long getCreatorUserId() {
		return creatorUserId;
	}
	public void setCreatorUserId(Long creatorUserId) {
		this.creatorUserId = creatorUserId;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public Timestamp getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(Timestamp modifyTime) {
		this.modifyTime = modifyTime;
	}
	public boolean isDelete() {
		return isDelete;
	}
	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
	
	
	public static void main(String[] args){
		
	}
}
