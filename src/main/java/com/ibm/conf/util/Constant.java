/*
 * Shared string and integer codes name data source kinds, table, module and tab kinds, column
 * conversion types, user, sort, access and join types, and condition settings. Arrays list the
 * allowed values of several of these sets. Every member is static, so callers read them through
 * the class name with no instance.
 */
package com.ibm.conf.util;

public class Constant {
	public static final String DATA_SOURCE_MYSQL = "mysql";
	public static final String DATA_SOURCE_SQLSERVER = "sqlserver";
	public static final String DATA_SOURCE_ORCALE = "oracle";
	public static final String DATA_SOURCE_postgresql = "postgresql";
	public static final String DATA_SOURCE_hive1 = "hive1";
	public static final String DATA_SOURCE_hive2 = "hive2";
	
	/**
	 * Each tableType field below holds a string that also appears in this array, so a value can be
	 * checked for membership here and then compared with those fields using String.equals.
	 */
	public static String[] tableTypes = new String[] {"relation","base","aggregation","function","file","multi_relation"};//表类型：relation 关系表 base基础表 aggregation 聚合表 function 函数表 file 文件表 multi_relation 多关系表
	public static String tableType_relation="relation";//表类型:relation 关系表
	public static String tableType_multi_relation="multi_relation";//表类型:multi_relation 多关系表
	public static String tableType_base="base";//表类型：base基础表
	public static String tableType_aggregation="aggregation";//表类型：aggregation 聚合表
	public static String tableType_file="file";
	
	public static String[] moduleTypes = new String[]{"chart","data","page"};//模块类型：chart 图表 data 数据 page 页面
	
	/**列转换类型**/
	public static final String columnType_String = "String";
	public static final String columnType_Long = "Long";
	public static final String columnType_Double = "Double";
	public static final String columnType_Enum = "Enum";
	public static final String columnType_Timestamp = "Timestamp";
	public static final String columnType_Boolean  = "Boolean";
	public static final String columnType_byteArr = "byteArr";
	public static final String columnType_BigDecimal = "BigDecimal";
	public static final String columnType_Integer = "Integer";
	public static final String columnType_BigInteger = "BigInteger";
	public static final String columnType_Float ="Float";
	public static final String columnType_Date = "Date";
	public static final String columnType_Time = "Time";
	
	/**用户类型:普通用户与管理员**/
	public static final String userType_user = "user";
	public static final String userType_administrator = "administrator";
	
	/**排序方式：降序与升序**/
	public static final String sortType_desc = "desc";
	public static final String sortType_asc = "asc";
	
	/**
	 * The values are mixed-case, so a String.equals comparison must match the exact
	 * capitalisation.
	 */
	public static final String chartStyle_Hchart = "Hchart";//图表样式
	public static final String chartStyle_Echart = "Echart";
	
	/**
	 * The spelling mulitiselect is the literal value to match, so any check against this array
	 * must use it exactly as written.
	 */
	public static final String[] frontElementTypes = new String[]{
		"text","radio","checkbox","select","date","mulitiselect","between"
	};//查询控件类型
	
	public static final String condition_value_type_constant = "constant";//常量
	public static final String condition_value_type_variable = "variable";//变量
	public static final String condition_value_type_individuation = "individuation";//个性化条件
	/**
	 * Holds the same three strings as the condition_value_type fields above, in the same order, so
	 * a value can be checked either against the array or against a single field.
	 */
	public static final String[] condition_value_types = new String[]{
		"constant","variable","individuation"
	};//条件的赋值类型
	
	public static final String[] conditionTypes = new String[]{
		"moreEqual","lessEqual","equal","like","between","more","less","in"
	};//moreEqual：>=，lessEqual：<=，equal：相等，like：相似，between：之间，more：>，less：<，in：包含
	
	/**
	 * module_plane has no entry in moduleTypes, so a membership check against that array rejects
	 * it.
	 */
	public static final String module_page = "page";
	public static final String module_plane = "plane";
	public static final String module_chart = "chart";
	public static final String module_data = "data";
	
	public static final String[] aggregateTypes = new String[]{
		"normal","count","sum","avg","max","min","group","countdistinct"
	};//聚合类型normal：不聚合，count：统计,sum计算
	
	/**
	 * Holds the same four strings as the tabType fields that follow.
	 */
	public static final String[] tabTypes = new String[]{
		"crosstab","summarytab","detailtab","syncdata"
	};
	public static final String tabType_crosstab = "crosstab";
	public static final String tabType_summarytab = "summarytab";
	public static final String tabType_detailtab = "detailtab";
	public static final String tabType_syncdata = "syncdata";
	
	/**
	 * Holds the same three strings as the tabFieldType fields that follow.
	 */
	public static final String[] tabFieldTypes = new String[]{
		"line","list","data"
	};
	public static final String tabFieldType_line = "line";
	public static final String tabFieldType_list = "list";
	public static final String tabFieldType_data = "data";
	
	
	/**
	 * The two placeholder strings differ, so after substitution a null and an empty value can
	 * still be told apart.
	 */
	public static final String special_value_null = "未知";//给null赋的特定值
	public static final String special_value_empty = "空值";
	
	/**权限**/
	public static final int auth_allow = 10;
	/**
	 * The levels are ordered 10 > 5 > 0, so they can be compared numerically; for example, 5
	 * passes a check of greater than 0 but fails a check of at least 10.
	 */
	public static final int auth_part = 5;
	public static final int auth_denied = 0;
	
	/**访问类型：读、写**/
	public static final String access_type_read = "read";
	public static final String access_type_write = "write";
	
	public static final String relationType_leftJoin = "leftJoin";
	public static final String relationType_rightJoin = "rightJoin";
	public static final String relationType_innerJoin = "innerJoin";
	public static final String relationType_outerJoin = "outerJoin";
	
	/**
	 * Holds the same four strings as the relationType fields above, in the same order.
	 */
	public static final String[] relationTypes=new String[]{
		"leftJoin","rightJoin","innerJoin","outerJoin"
	};
}
