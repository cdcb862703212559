/*
 * Abstract serializable base for the fields a module shows. It stores a field's name and type, its
 * aggregation and aggregated name, a description, the switchMeanings text in
 * value=meaning;value=meaning form, and a Boolean flag that is null until set. It implements
 * Cloneable but adds no clone of its own, so subclasses such as IbmModuleChartField call
 * Object.clone through super for a shallow copy.
 */
package com.ibm.conf.domain.visualization;

import java.io.Serializable;

/**
 * 模块字段的基类
 *
 */
public abstract class IbmModuleField implements Serializable, Cloneable {

	private static final long serialVersionUID = -1938565287620386342L;

	private String fieldName;// 字段名
	private String fieldType;// 字段类型
	private String aggregateType;// 聚合方式
	private String aggregateFieldName;// 聚合后的字段名
	private String fieldDesc;// 字段描述
	private String switcheMeanings;// 词义，value=meaning;value=meaning
	private Boolean needToSwitche;// 是否需要转换词义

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

	public String getAggregateType() {
		return aggregateType;
	}

	public void setAggregateType(String aggregateType) {
		this.aggregateType = aggregateType;
	}

	public String getAggregateFieldName() {
		return aggregateFieldName;
	}

	public void setAggregateFieldName(String aggregateFieldName) {
		this.aggregateFieldName = aggregateFieldName;
	}

	public String getFieldDesc() {
		return fieldDesc;
	}

	public void setFieldDesc(String fieldDesc) {
		this.fieldDesc = fieldDesc;
	}

	public String getSwitcheMeanings() {
		return switcheMeanings;
	}

	public void setSwitcheMeanings(String switcheMeanings) {
		this.switcheMeanings = switcheMeanings;
	}

	public Boolean getNeedToSwitche() {
		return needToSwitche;
	}

	public void setNeedToSwitche(Boolean needToSwitche) {
		this.needToSwitche = needToSwitche;
	}

}
