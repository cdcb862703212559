/*
 * Shared string constants for data sources, table and column types, condition and aggregate types,
 * join types and expression kinds. SqlConditionUtil compares tables against tableType_aggregation
 * and prints conditionTypes in its error message. It also dispatches on the same column type
 * strings, written there as literals.
 */
package com.ibm.conf.util;

/**
 * @category SQL常量类
 */
public class SqlConstant {
	
	/**
	 * Lists the same names as the DATA_SOURCE_ constants below, in the same order.
	 */
	public static final String[] DATA_SOURCE_TYPES = { "PD","mysql", "sqlserver","oracle","postgresql","hive1","hive2"};
			
	public static final String DATA_SOURCE_PD = "PD";
	
	public static final String DATA_SOURCE_MYSQL = "mysql";
	
	public static final String DATA_SOURCE_SQLSERVER = "sqlserver";
	
	public static final String DATA_SOURCE_ORACLE = "oracle";
	
	public static final String DATA_SOURCE_postgresql = "postgresql";
	
	public static final String DATA_SOURCE_hive1 = "hive1";
	
	public static final String DATA_SOURCE_hive2 = "hive2";

	/**
	 * tableTypes also holds "function", which has no single constant. These table-type fields are
	 * not final, so they can be reassigned at run time.
	 */
	public static String[] tableTypes = { "relation", "base", "aggregation", "function", "file" ,"multi_relation","customized"};

	public static String tableType_relation = "relation";
	
	public static String tableType_multi_relation = "multi_relation";

	public static String tableType_base = "base";

	public static String tableType_aggregation = "aggregation";
	
	public static String tableType_file = "file";
	
	public static String tableType_customized = "customized";
	
	/**
	 * These names match the type strings that SqlConditionUtil.getColumnValue dispatches on; Time
	 * and byteArr have no branch there.
	 */
	public static final String columnType_String = "String";

	public static final String columnType_Long = "Long";

	public static final String columnType_Double = "Double";

	public static final String columnType_Enum = "Enum";
	
	public static final String columnType_Timestamp = "Timestamp";

	public static final String columnType_Boolean = "Boolean";

	public static final String columnType_byteArr = "byteArr";

	public static final String columnType_BigDecimal = "BigDecimal";

	public static final String columnType_Integer = "Integer";

	public static final String columnType_BigInteger = "BigInteger";

	public static final String columnType_Float = "Float";

	public static final String columnType_Date = "Date";
	
	public static final String columnType_Time = "Time";
	
	public static final String sortType_desc = "desc";
	public static final String sortType_asc = "asc";

	/**
	 * Spellings such as mulitiselect are kept exactly, so callers must compare against these
	 * strings as written.
	 */
	public static final String[] frontElementTypes = { "text", "radio", "checkbox", "select","date" ,"mulitiselect" ,"between"};

	public static final String condition_value_type_constant = "constant";

	public static final String condition_value_type_variable = "variable";

	public static final String condition_value_type_individuation = "individuation";

	public static final String[] condition_value_types = { "constant", "variable", "individuation" };

	/**
	 * Each entry has a branch in SqlConditionUtil's condition dispatcher; an unknown type raises
	 * an error that prints this list.
	 */
	public static final String[] conditionTypes = { "more", "less", "moreEqual", "lessEqual", "equal", "notEqual", "like", "notLike", "beginWith", "endWith", "between", "notBetween","in","notIn","isNull","notNull" };

	public static final String[] aggregateTypes = { "normal", "count", "sum", "avg", "max", "min","group","countdistinct" };

	/**
	 * Matched as a literal in SqlConditionUtil: equal and notEqual turn it into is null and is not
	 * null, and in and notIn add a null test.
	 */
	public static final String special_value_null = "未知";
	
	/**
	 * Turned into the empty string literal '' by equal, notEqual and in.
	 */
	public static final String special_value_empty = "空值";

	public static final String relationType_leftJoin = "leftJoin";

	public static final String relationType_rightJoin = "rightJoin";

	public static final String relationType_innerJoin = "innerJoin";

	public static final String relationType_outerJoin = "outerJoin";
	
	public static final String[] relation_signs = {"=",">","<",">=","<=","!="};

	/**
	 * Built from the four join constants above.
	 */
	public static final String[] relationTypes = { relationType_leftJoin, relationType_rightJoin, relationType_innerJoin, relationType_outerJoin };

	public static final String COLUMN_TYPE_column = "column"; // 普通字段

	public static final String COLUMN_TYPE_expression = "expression";

	public static final String COLUMN_TYPE_classify = "classify";
	
	public static final String ExpressionType_Math = "mathematical";
	
	public static final String ExpressionType_Text = "text";
	
	public static final String ExpressionType_Date = "datetime";
	
	public static final String ExpressionType_Sign = "sign";
	
	public static final String ExpressionType_Column = "column";
	
	public static final String ExpressionType_Number = "number";
	
	public static final String ExpressionParameterType_column = "column";
	
	public static final String ExpressionParameterType_number = "number";
	
	public static final String ExpressionParameterType_expression = "expression";
	
	public static final String ExpressionParameterType_text = "text";
	
	public static final String ExpressionParameterType_custom = "custom";

	
}
