/*
 * Builds SQL condition fragments from condition objects. getConditionGroupSql turns each condition
 * of a group into SQL through getConditionSql. That method finds the column expression with
 * getConditionColumnName, then dispatches on the condition type. The group's expression of numeric
 * ids is then rewritten by replaceConditionIds and wrapped in parentheses. Literal values come
 * from getColumnValue, which parses the text by column type and renders a quoted or numeric
 * literal; bad input throws an Exception naming the field title. All methods are static and no
 * state is kept between calls.
 */
package com.ibm.conf.util;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.aggregation.IbmAggregateColumn;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SqlConditionUtil {


	/**
	 * 将conditionGroup转化成拼接SQL
	 * @param table
	 * @param conditionGroup
	 * @return
	 * @throws Exception
	 */
	public static String getConditionGroupSql(IbmFtable<? extends IbmFcolumn> table, IbmConditionGroup conditionGroup) throws Exception {

		// The expression is a formula over condition ids such as "(1 and 2) or 11"; its numbers
		// are swapped for SQL below.
		String conditionGroupSql = conditionGroup.getConditionExpression();

		List<IbmCondition> conditions = conditionGroup.getConditions();

		// An empty group is rejected before the expression is rewritten.
		if (conditions.size() == 0) {
			throw new Exception("conditionGroup of condition size is zero!~");
		}

		Map<String, String> conditionSqls = new HashMap<String, String>();
		for (IbmCondition condition : conditions) {
			
			String conditionSql = SqlConditionUtil.getConditionSql(table, condition);
			
			// Ids are stored as strings so they match the digit runs found by replaceConditionIds;
			// if two conditions share an id, the later one's SQL wins.
			conditionSqls.put(condition.getConditionId() + "", conditionSql);
			
		}
		conditionGroupSql = replaceConditionIds(conditionGroupSql, conditionSqls);
		// The outer spaces and parentheses keep the group's own and/or precedence when the caller
		// joins it with other SQL.
		return " (" + conditionGroupSql + ") ";
	}

	/**
	 * 一次替换条件表达式中完整的条件id，换入的SQL不会再被替换
	 * @param conditionExpression 如 (1 and 2) or 11
	 * @param conditionSqls 条件id对应的SQL
	 * @return
	 */
	public static String replaceConditionIds(String conditionExpression, Map<String, String> conditionSqls) {
		// \\d+ takes whole digit runs, so in "(1 and 2) or 11" the 11 is one id, not two 1s. All
		// replacement happens in a single pass, so digits inside an inserted fragment such as "a =
		// 5" are never matched again.
		Matcher matcher = Pattern.compile("\\d+").matcher(conditionExpression);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			String conditionSql = conditionSqls.get(matcher.group());
			// quoteReplacement keeps $ and \ in the SQL literal; an id with no entry in the map is
			// written back as it was.
			matcher.appendReplacement(result, Matcher.quoteReplacement(conditionSql == null ? matcher.group() : conditionSql));
		}
		// Copies the text after the last id, such as a closing parenthesis.
		matcher.appendTail(result);
		return result.toString();
	}

	/**
	 * 将一个Condition转换成对应的拼接SQL
	 * @param table
	 * @param condition
	 * @return
	 * @throws Exception 
	 */
	public static String getConditionSql(IbmFtable<? extends IbmFcolumn> table,IbmCondition condition) throws Exception {
		
		// Resolves the column expression first; the condition's type, field type, title and value
		// then drive the private overload.
		String columnName = getConditionColumnName(table,condition);
		return getConditionSql(columnName,  condition.getConditionType(), condition.getFieldType(), condition.getFieldTitle(), condition.getValue());
	}	

	/**
	 * For aggregation tables the column's SQL comes from getColumnSql. With moduleType
	 * columnClassify the column is looked up by column name only; otherwise it is looked up by
	 * column name and then by field name in the column map. Any other table type maps the field
	 * name straight to a column name.
	 */
	public static String getConditionColumnName(IbmFtable<? extends IbmFcolumn> table, IbmCondition condition) throws Exception {
		
		if(condition.getModuleType().equals( "columnClassify" ) && table.getTableType().equals( SqlConstant.tableType_aggregation )){
			
			// The casts rely on the tableType check: an aggregation table must be an
			// IbmAggregateTable.
			IbmAggregateColumn column = ((IbmAggregateTable)table).getColumnByColumnName( condition.getColumnName());
			return ((IbmAggregateTable)table).getColumnSql( column );
		}else if(table.getTableType().equals( SqlConstant.tableType_aggregation )){
			IbmAggregateColumn column = ((IbmAggregateTable)table).getColumnByColumnName( condition.getColumnName());
			
			if(column == null){
				column = ((IbmAggregateTable)table).getColumnMap().get( condition.getFieldName() );
			}
			
			return ((IbmAggregateTable)table).getColumnSql( column );
		}else{
			return table.getColumnNameByFieldName(condition.getFieldName());
		}
		
	}

	/**
	 * Dispatches on conditionType, which must be one of SqlConstant.conditionTypes. Every fragment
	 * starts with a space so it can be appended directly, and an unknown type throws.
	 */
	private static String getConditionSql(String columnName, String conditionType, String columnType,String columnTitle, String value) throws Exception {

		String conditionSql = "";

		if( "in".equals( conditionType )){
			
			conditionSql = " " + columnName + " in (" + in(columnType, columnTitle, value) + ")";
			
			// Wrapping value in commas finds the special_value_null marker only as a whole item,
			// e.g. "A,未知" becomes ",A,未知,". The marker is still quoted into the list, and null
			// rows are added with or.
			if(("," + value + ",").contains( ",未知," )){
				conditionSql = " (" + conditionSql + " or " +columnName + " is null) ";
			}
			
			return conditionSql;
		}else if( "notIn".equals( conditionType )){
			conditionSql = " " + columnName + " not in (" + in(columnType, columnTitle, value) + ")";
			
			if(("," + value + ",").contains( ",未知," )){
				// For notIn the same marker adds an is not null test joined with and.
				conditionSql = " (" + conditionSql + " and " +columnName + " is not null) ";
			}
			return conditionSql;
			
		}else if( "equal".equals( conditionType )){
			// Both the text "null" and the special_value_null marker become is null, and
			// special_value_empty compares with ''. equal() runs first, so the value must still
			// parse for the column type; for example, the marker on a Long column throws before
			// these checks.
			if(value.equals( "null" )){
				return " "  + columnName + " is null ";
			}else{
				String returnVaule = equal(columnType, columnTitle, value);
				if("未知".equals( value )){
					return " "  + columnName + " is null ";
				}else if("空值".equals( value )){
					returnVaule = "''";
				} 
				return " " + columnName + " = " + returnVaule;
			}
		}else if( "notEqual".equals( conditionType )){
			// Mirrors the equal branch, using is not null and !=.
			if(value.equals( "null" )){
				return " "  + columnName + " is not null ";
			}else{
				String returnVaule = equal(columnType, columnTitle, value);
				if("未知".equals( value )){
					return " "  + columnName + " is not null ";
				}else if("空值".equals( value )){
					returnVaule = "''";
				} 
				return " " + columnName + " != " + returnVaule;
			}
		}else if( "like".equals( conditionType )){
			
			return " " + columnName + " like " + like(columnType, columnTitle, value);
		}else if( "notLike".equals( conditionType )){
			return " " + columnName + " not like " + like(columnType, columnTitle, value);
		}else if( "beginWith".equals( conditionType )){
			// like() returns "'%v%'"; removing "'%" leaves "'v%'" for a prefix match, and endWith
			// below removes "%'" to get "'%v'".
			return " " + columnName + " like " + like(columnType, columnTitle, value).replaceAll( "'%", "'" );
		}else if( "endWith".equals( conditionType )){
			return " " + columnName + " like " + like(columnType, columnTitle, value).replaceAll( "%'", "'" );
		}else if( "more".equals( conditionType )){
			// more, less, moreEqual and lessEqual only render the literal; the operator is written
			// here.
			return " " + columnName + " > " + more(columnType, columnTitle, value);
		}else if( "less".equals( conditionType )){
			return " " + columnName + " < " + less(columnType, columnTitle, value);
		}else if( "moreEqual".equals( conditionType )){
			return " " + columnName + " >= " + moreEqual(columnType, columnTitle, value);
		}else if( "lessEqual".equals( conditionType )){
			return " " + columnName + " <= " + lessEqual(columnType, columnTitle, value);
		}else if( "notEqual".equals( conditionType )){
			return " " + columnName + " != " + notEqual(columnType, columnTitle, value);
		}else if( "between".equals( conditionType )){
			return between(columnName, columnType, columnTitle, value);
		}else if( "notBetween".equals( conditionType )){
			// Reuses between's output and flips it: "c >= 1 and c <= 5" becomes "c < 1 or c > 5".
			return between(columnName, columnType, columnTitle, value).replaceAll( " >= ", " < " ).replaceAll( " <= ", " > " ).replaceAll( " and ", " or " );
		}else if( "notEqual".equals( conditionType )){
			return " " + columnName + " != " + notEqual(columnType, columnTitle, value);
		}else if( "isNull".equals( conditionType )){
			return " " + columnName + " is null ";
		}else if( "notNull".equals( conditionType )){
			return " " + columnName + " is not null ";
		}else{
			throw new Exception("conditionType must be in "+Arrays.asList(SqlConstant.conditionTypes)+",your conditionType is " + conditionType);
		}
		
	}

	/**
	 * between的值可以写成x,y形式
	 * @param columnName
	 * @param columnType
	 * @param columnTitle
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public static String between(String columnName, String columnType, String columnTitle, String value) throws Exception {

		// String.split drops trailing empty strings. "1,5" gives c >= 1 and c <= 5; "5," gives
		// ["5"] and c >= 5; ",5" gives ["", "5"] and c <= 5. Items after the second are ignored.
		if (value.contains( "," )) {
			
			String[] values = value.split( "," );
			
			if(values.length == 1 && value.endsWith( "," )){ //值为5,
				return " " + columnName + " >= " + moreEqual(columnType, columnTitle, values[0]);
			}else if(values.length == 1 && value.startsWith( "," )){
				return " " + columnName + " <= " + lessEqual(columnType, columnTitle, values[0]);
			}else{
				
				// Blank halves, e.g. " ,5", fall through to the one-sided branches; if both halves
				// are blank, it throws.
				if(!values[0].trim().equals( "" ) && !values[1].trim().equals( "" )){
					return " " + columnName + " >= " + moreEqual(columnType, columnTitle, values[0]) + " and " + columnName + " <= " + lessEqual(columnType, columnTitle, values[1]);
				}else if(!values[0].trim().equals( "" )){
					return " " + columnName + " >= " + moreEqual(columnType, columnTitle, values[0]);
				}else if(!values[1].trim().equals( "" )){
					return " " + columnName + " <= " + lessEqual(columnType, columnTitle, values[1]);
				}
				throw new Exception("value is empty!~");
				
			}
		} else {//默认为大于等于value
			// A value without a comma is only a lower bound, as with "5".
			return " " + columnName + " >= " + moreEqual(columnType, columnTitle, value);
		}
	}

	/**
	 * Splits on commas, joins the literals with commas and trims the last one. For String or Enum,
	 * "a,b'c" gives "'a','b''c'" and the special_value_empty item gives ''. Other types go through
	 * getColumnValue, so "1,2" on a Long column gives "1,2".
	 */
	public static String in(String columnType, String columnTitle, String value) throws Exception {

		String result = "";

		if ("String".equals( columnType ) || "Enum".equals( columnType )) {
			
			String[] valueArr = value.split( "," );
			
			for (String value1 : valueArr) {
				result += "'" + (value1.equals( "空值" ) ? "" : value1.replace( "'", "''" )) + "',";
			}

			return result.substring( 0, result.length() - 1 );
		} else {
			String[] valueArr = value.split( "," );
			
			for (String value1 : valueArr) {
				result += getColumnValue(columnType, columnTitle, value1) + ",";
			}

			return result.substring( 0, result.length() - 1 );
		}
		
	}

	/**
	 * For Timestamp and Date the value is only checked to be integers separated by spaces, dashes
	 * or colons, e.g. "2020-01" or "12:30". It is then wrapped as '%v%' unchanged; any non-integer
	 * part is reported as a format error.
	 */
	public static String like(String columnType, String columnTitle, String value) throws Exception {

		if ("Timestamp".equals( columnType ) || "Date".equals( columnType )) {
			try {
				String[] values = value.split( " " );
				for (String str : values) {
					if (str.contains( "-" )) {
						String[] strs = str.split( "-" );
						for (String subStr : strs) {
							Integer.valueOf( subStr );
						}
					} else if (str.contains( ":" )) {
						String[] strs = str.split( ":" );
						for (String subStr : strs) {
							Integer.valueOf( subStr );
						}
					} else {
						Integer.valueOf( str );
					}
				}
				return "'%" + value + "%'";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [timestamp] data, it's format is like date, check the format in your params");
			}
		} else {

			// Other types are rendered by getColumnValue, and quoted results lose their outer
			// quotes. So "ab" on a String column becomes '%ab%', and 12 on a Long column becomes
			// '%12%'.
			String value1 = getColumnValue(columnType, columnTitle, value);

			if (value1.contains( "'" )) {
				value1 = value1.substring( 1, value1.length() - 1 );

			}

			return "'%" + value1 + "%'";
		}
	}

	/**
	 * Applies the same checks as like() to each comma-separated item and returns one pattern per
	 * item, e.g. "a,b" gives '%a%' and '%b%'. The first bad item throws.
	 */
	public static List<String> likes(String columnType, String columnTitle, String value) throws Exception {

		String[] valueArr = value.split( "," );

		List<String> valueList = new ArrayList<String>();

		for (String v : valueArr) {

			if ("Timestamp".equals( columnType ) || "Date".equals( columnType )) {
				try {
					String[] values = v.split( " " );
					for (String str : values) {
						if (str.contains( "-" )) {
							String[] strs = str.split( "-" );
							for (String subStr : strs) {
								Integer.valueOf( subStr );
							}
						} else if (str.contains( ":" )) {
							String[] strs = str.split( ":" );
							for (String subStr : strs) {
								Integer.valueOf( subStr );
							}
						} else {
							Integer.valueOf( str );
						}
					}
					valueList.add( "'%" + v + "%'" );
				} catch (Exception e) {
					throw new Exception("the field [" + columnTitle + "]  is a [timestamp] data, it's format is like date, check the format in your params");
				}
				
			} else {
				String value1 = getColumnValue(columnType, columnTitle, v);

				if (value1.contains( "'" )) {
					value1 = value1.substring( 1, value1.length() - 1 );

				}

				valueList.add( "'%" + value1 + "%'" );
			}
		}
		return valueList;
	}

	/**
	 * These six wrappers all delegate to getColumnValue; the callers add the operator.
	 */
	public static String more(String columnType, String columnTitle, String value) throws Exception {
		return getColumnValue(columnType, columnTitle, value);
	}
	
	public static String moreEqual(String columnType, String columnTitle, String value) throws Exception {
		return getColumnValue(columnType, columnTitle, value);
	}
	
	public static String less(String columnType, String columnTitle, String value) throws Exception{
		return getColumnValue(columnType, columnTitle, value);
	}
	
	public static String lessEqual(String columnType, String columnTitle, String value) throws Exception{
		return getColumnValue(columnType, columnTitle, value);
	}
	
	public static String equal(String columnType, String columnTitle, String value) throws Exception{
		return getColumnValue(columnType, columnTitle, value);
	}
	
	public static String notEqual(String columnType, String columnTitle, String value) throws Exception{
		return getColumnValue(columnType, columnTitle, value);
	}
	

	/**
	 * Turns raw text into a SQL literal by column type. A parse failure is rethrown as an
	 * Exception naming the field title, without the cause.
	 */
	private static String getColumnValue(String columnType, String columnTitle, String value) throws Exception {

		if ("String".equals( columnType ) || "Enum".equals( columnType )) {
			// Quotes are doubled inside the literal, e.g. it's becomes 'it''s'; a null value
			// renders as 'null'.
			return "'" + String.valueOf( value ).replace( "'", "''" ) + "'";
		}else if ("Timestamp".equals( columnType )) {
			try {
				// Matches a date, a space and an hour with optional minutes and seconds, with - or
				// / between date parts. "2020/01/02 03" is normalized to "2020-01-02 03:00:00" and
				// printed by Timestamp as '2020-01-02 03:00:00.0'.
				if (value != null && value.matches( "(19|20)[0-9][0-9](|-|/)(0[1-9]|1[0-2])(-|/)(0[1-9]|1[0-9]|2[0-9]|3[01])\\s(0[0-9]|1[0-9]|2[0-3])(|:[0-5][0-9](|:[0-5][0-9]))" )) {
					return "'" + Timestamp.valueOf( standardDateTime( value ) ) + "'";// yyyy[-|/]mm[-|/]dd
																// 00:00:00
				} else if (value != null && value.matches( "(19|20)[0-9][0-9](|-|/)(0[1-9]|1[0-2])(|-|/)(0[1-9]|1[0-9]|2[0-9]|3[01])" )) {
					return "'" + new Timestamp( Date.valueOf( standardDateTime( value ) ).getTime() ) + "'";
				} else {
					// Anything else must already fit Timestamp.valueOf, i.e. yyyy-[m]m-[d]d
					// hh:mm:ss[.f...].
					return "'" + Timestamp.valueOf( value ) + "'";
				}
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [timestamp] data, it's format is like [yyyy-mm-dd hh:mm:ss], check the format in your params");
			}

		} else if ("Date".equals( columnType )) {
			try {
				// A date with a time is cut to the date, since Date prints only yyyy-mm-dd:
				// "2020-01-02 03:04" gives '2020-01-02'.
				if (value != null && value.matches( "(19|20)[0-9][0-9](|-|/)(0[1-9]|1[0-2])(-|/)(0[1-9]|1[0-9]|2[0-9]|3[01])\\s(0[0-9]|1[0-9]|2[0-3])(|:[0-5][0-9](|:[0-5][0-9]))" )) {
					return "'" + new Date( Timestamp.valueOf( standardDateTime( value ) ).getTime() ) + "'";// yyyy[-|/]mm[-|/]dd
																						// 00:00:00
				} else if (value != null && value.matches( "(19|20)[0-9][0-9](|-|/)(0[1-9]|1[0-2])(|-|/)(0[1-9]|1[0-9]|2[0-9]|3[01])" )) {
					return "'" + Date.valueOf( standardDateTime( value ) ) + "'";// yyyy[-|/]mm[-|/]dd
				} else {
					return "'" + Date.valueOf( value ) + "'";
				}
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [Date] data, it's format is like [yyyy-mm-dd], check the format in your params");
			}
		} else if ("Long".equals( columnType )) {
			try {
				return Long.valueOf( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [Long] data, check the format in your params");
			}
		} else if ("Double".equals( columnType )) {
			try {
				return Double.valueOf( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [Double] data, check the format in your params");
			}

		} else if ("BigDecimal".equals( columnType )) {
			try {
				return new BigDecimal( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [BigDecimal] data, check the format in your params");
			}
		} else if ("BigInteger".equals( columnType )) {
			try {
				return new BigInteger( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [BigInteger] data, check the format in your params");
			}
		} else if ("Float".equals( columnType )) {
			try {
				return Float.valueOf( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [Float] data, check the format in your params");
			}
		} else if ("Integer".equals( columnType )) {
			try {
				return Integer.valueOf( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [Integer] data, check the format in your params");
			}
		} else if ("Boolean".equals( columnType )) {
			try {
				return new BigInteger( value ) + "";
			} catch (Exception e) {
				throw new Exception("the field [" + columnTitle + "]  is a [BigInteger] data, check the format in your params");
			}
		} else {
			throw new Exception("column = "+ columnTitle +"'s columnType["+ columnType +"] is not defined, the type can be [Double,String,Timestamp,Long], check your column type!~");
		}
	}

	// 上面的正则也接受 yyyy/mm/dd、yyyymmdd 和只到时、分的时间，补成 valueOf 要的 yyyy-mm-dd[ hh:mm:ss]
	private static String standardDateTime(String value) {
		// Slashes become dashes, then a leading yyyy[-]mm[-]dd gets dashes: "20200102" becomes
		// "2020-01-02".
		String dateTime = value.replace( "/", "-" ).replaceAll( "^(\\d{4})-?(\\d{2})-?(\\d{2})", "$1-$2-$3" );
		// More than 10 characters means a time follows. Appending ":00:00" and cutting to 19
		// characters fills in missing minutes and seconds: "2020-01-02 03:04" becomes "2020-01-02
		// 03:04:00", while a full time is unchanged.
		return dateTime.length() > 10 ? (dateTime + ":00:00").substring( 0, 19 ) : dateTime;
	}
	
}
