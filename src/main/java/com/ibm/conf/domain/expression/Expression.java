/*
 * Base for the SQL fragment builders. It stores the column text and the data source type and
 * rejects any type not listed in SqlConstant.DATA_SOURCE_TYPES. Subclasses read both through the
 * getters when filling their templates.
 */
package com.ibm.conf.domain.expression;

import com.ibm.conf.util.SqlConstant;

import java.util.Arrays;
import java.util.List;

/*
 * 函数公式的基类
 */
public abstract class Expression {

	/**
	 * Inserted as-is into templates; unlike the data source type, it is not checked.
	 */
	private String columnName; // value of [column_name]
	private String dataSourceType;
	
	public Expression(String columnName, String dataSourceType) throws Exception{
		List<String> dataSourceTypes = Arrays.asList(SqlConstant.DATA_SOURCE_TYPES);
		if(!dataSourceTypes.contains(dataSourceType)){
			throw new Exception("dataSourceType must be in "+dataSourceTypes.toString() + " !~");
		}
		this.columnName = columnName;
		this.dataSourceType = dataSourceType;
	}
	
	public String getColumnName() {
		return columnName;
	}

	public String getDataSourceType() {
		return dataSourceType;
	}

	// builds the SQL fragment for the configured data source type
	public abstract String getExpression() throws Exception;
	
}
