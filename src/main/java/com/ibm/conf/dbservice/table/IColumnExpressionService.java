/*
 * Declares table creation, map-filtered listing, single and batch inserts, and map-driven update
 * and delete for ColumnExpression records. It also declares a delete scoped to a CustomizedTable
 * and a no-argument lookup of public expressions.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.expression.ColumnExpression;

import java.util.List;
import java.util.Map;

public interface IColumnExpressionService {

	public Integer createTableColumnExpression(Map<String, Object> paramsMap);
	
	public List<ColumnExpression> selectColumnExpressions(Map<String, Object> paramsMap);

	public Integer insertColumnExpression(ColumnExpression columnExpression);
	
	public Integer insertColumnExpressions(List<ColumnExpression> columnExpressions);
	
	public Integer updateColumnExpression(Map<String, Object> paramsMap);
	
	public Integer deleteColumnExpression(Map<String, Object> paramsMap);
	
	/**
	 * Scoped by a CustomizedTable object rather than by the parameter map that
	 * deleteColumnExpression takes.
	 */
	public Integer deleteColumnExpressions(CustomizedTable customizedTable);
	
	/**
	 * Takes no arguments, so the caller has no way to filter what comes back.
	 */
	public List<ColumnExpression> selectPublicColumnExpressions();
}
