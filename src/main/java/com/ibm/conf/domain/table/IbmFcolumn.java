/*
 * Models one column of a table, keyed by user, table and column ids, with naming, display and
 * classification metadata; each subclass supplies the table type. Equality compares only userId,
 * tbId and columnId, and hashCode returns a constant, which stays consistent with that equality.
 * Ordering comes from makeSortNum, which maps a field-name prefix plus its numeric suffix to a
 * number, so compareTo and any sorted collection need fieldName to be set and well formed. clone
 * gives the copy its own classify object and its own expression map. Several getters fill in
 * defaults or derive values instead of returning the raw field.
 */
package com.ibm.conf.domain.table;

import com.ibm.conf.domain.table.expression.ColumnClassify;
import com.ibm.conf.domain.table.expression.ColumnExpression;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class IbmFcolumn implements Serializable, Cloneable, Comparable<IbmFcolumn> {
	private static final long serialVersionUID = 4178599983420014688L;
	private Long id;

	private Long parentUserId;

	private Long userId;

	private Long tbId;

	private Long columnId;

	private String columnName;

	private String columnType;

	private String fieldName;

	private String columnDesc;

	private String mark;

	private Long tableIndex;

	private String type;

	private Boolean isDimension;

	private Boolean isShow;

	private String tableAlias;
	private Long customizedTbId;
	private ColumnClassify columnClassify;

	/**
	 * Starts as an empty map so clone can iterate over it before any setter runs.
	 */
	private Map<String, ColumnExpression> columnExpressions = new HashMap<String, ColumnExpression>();

	public IbmFcolumn() {
	}

	/**
	 * Sets exactly the three ids that equals compares.
	 */
	public IbmFcolumn(Long userId, Long tbId, Long columnId) {
		super();
		this.userId = userId;
		this.tbId = tbId;
		this.columnId = columnId;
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

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}

	public String getColumnType() {
		return columnType;
	}

	public void setColumnType(String columnType) {
		this.columnType = columnType;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getColumnDesc() {

		// Replaces each ASCII comma with a full-width comma and writes the result back into the
		// field, so reading the description changes the stored value.
		if (columnDesc != null) {
			columnDesc = columnDesc.replaceAll(",", "，");
		}

		return columnDesc;
	}

	public void setColumnDesc(String columnDesc) {
		this.columnDesc = columnDesc;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public abstract String getTableType();

	@Override
	public IbmFcolumn clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so the classify object and expression map still
		// point at the original until the steps below replace them.
		IbmFcolumn cloneObj = (IbmFcolumn) super.clone();

		// 增加实现深clone的代码
		if (getColumnClassify() != null) {
			cloneObj.setColumnClassify(getColumnClassify().clone());
		}

		// Every value is cloned into a new map; a null value in the original map would throw
		// NullPointerException here.
		Map<String, ColumnExpression> newColumnExpressions = new HashMap<String, ColumnExpression>();
		for (String key : this.getColumnExpressions().keySet()) {
			newColumnExpressions.put(key, this.getColumnExpressions().get(key)
					.clone());
		}
		cloneObj.setColumnExpressions(newColumnExpressions);
		return cloneObj;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Needs the exact same runtime class, so two different subclasses with equal ids are
		// unequal.
		if (!obj.getClass().equals(this.getClass())) {
			return false;
		}

		IbmFcolumn temp = (IbmFcolumn) obj;

		// Any missing id on the other object makes the result false, even against an instance with
		// the same nulls. A null id on this side also gives false, because for example
		// 5L.equals(null) is false.
		if (temp.getUserId() == null || temp.getTbId() == null
				|| temp.getColumnId() == null) {
			return false;
		} else if (temp.getUserId().equals(this.getUserId())
				&& temp.getTbId().equals(this.getTbId())
				&& temp.getColumnId().equals(this.getColumnId())) {

			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Equal objects trivially share this hash, but every column goes into the same bucket of a
		// hash-based collection.
		return 1;
	}

	public Long getTableIndex() {
		// A missing index reads as 0.
		if (this.tableIndex == null) {
			return 0L;
		}
		return tableIndex;
	}

	public void setTableIndex(Long tableIndex) {
		this.tableIndex = tableIndex;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTableAlias() {
		return tableAlias;
	}

	public void setTableAlias(String tableAlias) {
		this.tableAlias = tableAlias;
	}

	public Long getCustomizedTbId() {
		return customizedTbId;
	}

	public void setCustomizedTbId(Long customizedTbId) {
		this.customizedTbId = customizedTbId;
	}

	public ColumnClassify getColumnClassify() {
		return columnClassify;
	}

	public void setColumnClassify(ColumnClassify columnClassify) {
		this.columnClassify = columnClassify;
	}

	public Boolean getIsDimension() {
		// An explicit flag wins. Otherwise, Enum, String, Boolean, Timestamp, byteArr, Date and
		// Time columns count as dimensions, and any other type, null included, does not.
		if (isDimension != null) {
			return isDimension;
		} else if ("Enum".equals(columnType) || "String".equals(columnType)
				|| "Boolean".equals(columnType) || "Timestamp".equals(columnType)
				|| "byteArr".equals(columnType) || "Date".equals(columnType)
				||  "Time".equals(columnType) ) {
			return true;
		} else {
			return false;
		}
	}

	public void setIsDimension(Boolean isDimension) {
		this.isDimension = isDimension;
	}

	public Boolean getIsShow() {
		// An unset flag means the column is shown.
		if (isShow == null) {
			return true;
		} else {
			return isShow;
		}
	}

	public void setIsShow(Boolean isShow) {
		this.isShow = isShow;
	}

	public int makeSortNum() {
		// Each prefix has a base 200 apart from the next, and the numeric suffix is added to it.
		// For example, "lon12" gives 200 + 12 = 212 and "doub3" gives 403. Suffixes stay inside
		// their band only while they are below 200. A null fieldName throws NullPointerException,
		// and a non-numeric suffix throws NumberFormatException.
		if (getFieldName().startsWith("str")) {
			return 0 + Integer.valueOf(getFieldName().substring(3));
		} else if (getFieldName().startsWith("lon")) {
			return 200 + Integer.valueOf(getFieldName().substring(3));
		} else if (getFieldName().startsWith("doub")) {
			return 400 + Integer.valueOf(getFieldName().substring(4));
		} else if (getFieldName().startsWith("ts")) {
			return 600 + Integer.valueOf(getFieldName().substring(2));
		} else if (getFieldName().startsWith("boolean")) {
			return 800 + Integer.valueOf(getFieldName().substring(7));
		} else if (getFieldName().startsWith("enum")) {
			return 1000 + Integer.valueOf(getFieldName().substring(4));
		} else if (getFieldName().startsWith("byteArr")) {
			return 1200 + Integer.valueOf(getFieldName().substring(7));
		} else if (getFieldName().startsWith("bigDecimal")) {
			return 1400 + Integer.valueOf(getFieldName().substring(10));
		} else if (getFieldName().startsWith("integer")) {
			return 1600 + Integer.valueOf(getFieldName().substring(7));
		} else if (getFieldName().startsWith("bigInteger")) {
			return 1800 + Integer.valueOf(getFieldName().substring(10));
		} else if (getFieldName().startsWith("float")) {
			return 2000 + Integer.valueOf(getFieldName().substring(5));
		}else if (getFieldName().startsWith("date")) {
			return 2200 + Integer.valueOf(getFieldName().substring(4));
		}else if (getFieldName().startsWith("time")) {
			return 2400 + Integer.valueOf(getFieldName().substring(4));
		} else {
			// Unrecognised prefixes sort after every recognised band.
			return 10000;
		}
	}

	@Override
	public String toString() {
		// Goes through getColumnDesc, so the description prints with full-width commas and the
		// field is rewritten.
		return "parent-user-id" + this.getParentUserId() + ";userId="
				+ this.getUserId() + ";-tableType=" + this.getTableType()
				+ ";-tbId=" + this.getTbId() + ";-columnName="
				+ this.getColumnName() + ";-fieldName=" + this.getFieldName()
				+ ";-columnDesc=" + this.getColumnDesc();
	}

	/**
	 * @Title: compareTo
	 * @Description: 按照strLongEnum字符的顺序排列
	 */
	@Override
	public int compareTo(IbmFcolumn ibmFcolumn) {

		// For example, str1 (1) against lon1 (201) gives -200, so str columns sort first.
		return this.makeSortNum() - ibmFcolumn.makeSortNum();
	}

	public boolean allowedChangeDimensionType(Boolean isDimension)
			throws Exception {

		// Only a change to measure (false) is rejected, and only for these types; Boolean is
		// absent here although getIsDimension defaults it to a dimension. A null argument unboxes
		// and throws only when the type matches, because the type test short-circuits first.
		if (("byteArr".equals(columnType) || "Date".equals(columnType)
				|| "Enum".equals(columnType) || "String".equals(columnType)
				|| "Time".equals(columnType) || "Timestamp".equals(columnType))
				&& !isDimension) {
			throw new Exception(
					"not allowed to change columnType in [byteArr,Date,Enum,String,Time,Timestamp] from dimension to measure");
		}
		return true;
	}

	public Map<String, ColumnExpression> getColumnExpressions() {
		return columnExpressions;
	}

	public void setColumnExpressions(
			Map<String, ColumnExpression> columnExpressions) {
		// Stores the given reference as is; clone relies on this setter to install its fresh map.
		this.columnExpressions = columnExpressions;
	}
}
