/*
 * Builds the beans the tests use: data sources by type, typed columns, a four-column shop.orders
 * base table on MySQL, filled conditions and a CONCAT expression column. Each helper creates or
 * fills an object and returns it, so calls nest. orders builds its columns with column() and
 * passes them to baseTable(). concat relies on column() to set the id, name and field before it
 * stores the expression.
 */
package com.ibm.conf;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.base.IbmBaseColumn;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.expression.ColumnExpression;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Inputs that the tests build the way a caller does.
 */
public class Fixtures {

	public static IbmDataSource dataSource(String type) {
		IbmDataSource dataSource = new IbmDataSource();
		dataSource.setType(type);
		return dataSource;
	}

	/**
	 * Generic so the caller gets back the same subclass it passed in; user id is always 1.
	 */
	public static <C extends IbmFcolumn> C column(C column, Long columnId, String columnName, String columnType, String fieldName) {
		column.setUserId(1L);
		column.setColumnId(columnId);
		column.setColumnName(columnName);
		column.setColumnType(columnType);
		column.setFieldName(fieldName);
		return column;
	}

	/** shop.orders on mysql, alias tab0: city str1, amount doub1, qty lon1, created ts1 */
	public static IbmBaseTable orders() {
		// Column ids 2601 to 2604 let expression columns refer to these columns by id, as concat
		// does with refColumnId.
		return baseTable(27001L, 0L, "tab0", column(new IbmBaseColumn(), 2601L, "city", "String", "str1"),
				column(new IbmBaseColumn(), 2602L, "amount", "Double", "doub1"),
				column(new IbmBaseColumn(), 2603L, "qty", "Long", "lon1"),
				column(new IbmBaseColumn(), 2604L, "created", "Timestamp", "ts1"));
	}

	public static IbmBaseTable baseTable(Long tbId, Long tableIndex, String aliasName, IbmBaseColumn... columns) {
		IbmBaseTable table = new IbmBaseTable(1L, tbId);
		table.setTableIndex(tableIndex);
		table.setAliasName(aliasName);
		table.setDataSource(dataSource("mysql"));
		table.setDataBaseName("shop");
		table.setTableName("orders");
		// Copies the array into an ArrayList so tests can add or remove columns; a bare
		// Arrays.asList list is fixed-size.
		table.setColumns(new ArrayList<IbmBaseColumn>(Arrays.asList(columns)));
		return table;
	}

	/**
	 * Field title repeats the field name and module type is always table, matching the helper in
	 * TableSqlExample.
	 */
	public static IbmCondition condition(Long conditionId, String conditionType, String fieldName, String fieldType, String value) {
		IbmCondition condition = new IbmCondition();
		condition.setConditionId(conditionId);
		condition.setConditionType(conditionType);
		condition.setFieldName(fieldName);
		condition.setFieldType(fieldType);
		condition.setFieldTitle(fieldName);
		condition.setValue(value);
		condition.setModuleType("table");
		return condition;
	}

	/** CONCAT of a column and a text, as formula E1 of an expression column */
	public static <C extends IbmFcolumn> C concat(C column, Long columnId, String fieldName, Long refColumnId, String text) throws Exception {
		ColumnExpression concat = new ColumnExpression();
		concat.setExpressionType("text");
		// [s1] and [s2] are placeholders for the two parameters set next: s1 names a column by its
		// id, s2 is literal text.
		concat.setExpressionName("CONCAT([s1],[s2])");
		concat.setExpressionParameter("s1", "column", refColumnId.toString());
		concat.setExpressionParameter("s2", "text", text);
		// column() returns the same column, so setType applies to it; the column is named E1 and
		// stores the formula under that key.
		column(column, columnId, "E1", "String", fieldName).setType("expression");
		column.getColumnExpressions().put("E1", concat);
		return column;
	}

}
