/*
 * Plain serializable bean for one role's individuation setting on a column. It carries the
 * condition type, column name, type and field name, the table and module ids, and fitColumns,
 * which maps a key to a list of table ids. The getters and setters only store and return values;
 * parsing and use happen in the role and user classes.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 子用户角色的个性化设置；按用户的值过滤表数据
 *
 */
public class IbmSubUserRoleIndividuation implements Serializable {

	private static final long serialVersionUID = -6084523171190512473L;

	private Long id;
	private Long tbId;
	private Long moduleId;
	/**
	 * Condition type such as in, as the role JSON in AuthorityTest supplies it.
	 */
	private String coditionType;
	private String columnName;
	private String columnType;
	private String fieldName;
	/**
	 * In AuthorityTest the key is a field name, str1, mapped to table ids 27001 and 27002; null
	 * until set.
	 */
	private Map<String, List<Long>> fitColumns;// 列名 -> 适用的表id

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public String getCoditionType() {
		return coditionType;
	}

	public void setCoditionType(String coditionType) {
		this.coditionType = coditionType;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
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

	public Map<String, List<Long>> getFitColumns() {
		return fitColumns;
	}

	public void setFitColumns(Map<String, List<Long>> fitColumns) {
		this.fitColumns = fitColumns;
	}

}
