/*
 * Mutable bean for one filter on a field: the condition type, the field and its type, the value,
 * and where the condition belongs (module, table, user, table index). makeSwitchMeaning derives
 * valueMeaning from value and switchMeanings, so it must run again whenever either changes. clone
 * is the shallow Object copy. Every instance field is a Long or a String, so the copy shares no
 * mutable state with the original.
 */
package com.ibm.conf.domain.condition;

import com.ibm.conf.util.StringUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 筛选条件；表、模块、页面上对一个字段的过滤条件。
 *
 */
public class IbmCondition implements Serializable, Cloneable {

	private static final long serialVersionUID = -3360786254391538614L;

	/**
	 * Public, static and not final, so any code can change it for every condition at once; the
	 * condition ids used in the tests and the example start with these digits.
	 */
	public static String prefix = "15";

	private Long conditionId;// 条件id
	private Long moduleId;// 模块id
	private Long tbId;// 表id
	private Long userId;// 用户id
	private Long conditionTableIndex;// 条件所属表的序号

	private String conditionType;// 条件类型 in, equal, like, between ...
	private String fieldName;// 字段名
	private String fieldType;// 字段类型
	private String fieldTitle;// 字段标题
	private String value;// 条件值
	private String valueType;// 值类型 constant, variable, individuation
	private String frontElementType;// 前端控件类型
	private String moduleType;// 模块类型
	private String columnName;// 列名
	private String tableType;// 表类型
	private String conditionTableBelongsTo;// 条件所属的表
	private String switchMeanings;// 词义，value=meaning;value=meaning
	private String valueMeaning;// 条件值的显示意义

	public IbmCondition() {
	}

	public Long getConditionId() {
		return conditionId;
	}

	public void setConditionId(Long conditionId) {
		this.conditionId = conditionId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getConditionTableIndex() {
		return conditionTableIndex;
	}

	public void setConditionTableIndex(Long conditionTableIndex) {
		this.conditionTableIndex = conditionTableIndex;
	}

	public String getConditionType() {
		return conditionType;
	}

	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldTitle() {
		return fieldTitle;
	}

	public void setFieldTitle(String fieldTitle) {
		this.fieldTitle = fieldTitle;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	public String getFrontElementType() {
		return frontElementType;
	}

	public void setFrontElementType(String frontElementType) {
		this.frontElementType = frontElementType;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getConditionTableBelongsTo() {
		return conditionTableBelongsTo;
	}

	public void setConditionTableBelongsTo(String conditionTableBelongsTo) {
		this.conditionTableBelongsTo = conditionTableBelongsTo;
	}

	public String getSwitchMeanings() {
		return switchMeanings;
	}

	public void setSwitchMeanings(String switchMeanings) {
		this.switchMeanings = switchMeanings;
	}

	public String getValueMeaning() {
		return valueMeaning;
	}

	public void setValueMeaning(String valueMeaning) {
		this.valueMeaning = valueMeaning;
	}

	/**
	 * 将条件值放入显示意义：逗号分隔的每个值换成它的词义，没有词义的保持原值
	 */
	public void makeSwitchMeaning() {
		// Without a value there is nothing to translate, and returning here keeps split from being
		// called on null.
		if (value == null) {
			this.valueMeaning = null;
			return;
		}
		// Builds a value-to-meaning lookup from switchMeanings, whose pairs are separated by
		// semicolons.
		Map<String, String> meaningMap = StringUtil.getMap(switchMeanings, true, ";");
		String meaning = "";
		// Limit -1 keeps empty items, including trailing ones. With switchMeanings 1=男;2=女, value
		// 1,3 gives 男,3, and value 1,,2 gives 男,,女.
		for (String item : value.split(",", -1)) {
			meaning += (meaningMap.containsKey(item) ? meaningMap.get(item) : item) + ",";
		}
		// Drops the trailing comma. split always returns at least one item, so meaning is never
		// empty here; an empty value gives a single comma and ends as an empty string.
		this.valueMeaning = meaning.substring(0, meaning.length() - 1);
	}

	/**
	 * Narrows Object.clone to this type; the static prefix is shared, not copied.
	 */
	@Override
	public IbmCondition clone() throws CloneNotSupportedException {
		return (IbmCondition) super.clone();
	}
}
