/*
 * Builds, once at class load, an ordered catalogue of MySQL date and time function templates, each
 * keyed by its own template text. Every entry is a MysqlExpression built from the template, a
 * Chinese label, a worked example and a result type name. Where the template has bracketed
 * placeholders, the entry also gets one ExpressionParameter per placeholder. Callers read the
 * public static map, and the LinkedHashMap keeps insertion order: current values, field
 * extraction, date difference, additions, then subtractions.
 */
package com.ibm.conf.domain.expression;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class DateExpressionEnum implements Serializable {

	/**
	 * Fixed serialization version identifier for this Serializable class.
	 */
	private static final long serialVersionUID = 396324192955427300L;

	/**
	 * Keyed by the same string as each entry's first constructor argument, so a lookup by template
	 * text returns its entry. A repeated put with the same key would replace the earlier value but
	 * keep its original position in the order.
	 */
	public static Map<String, MysqlExpression> expressions;
	
	static {
		expressions = new LinkedHashMap<String, MysqlExpression>();
		// These three templates have no placeholders, so no ExpressionParameter follows.
		expressions.put("CURRENT_DATE()",new MysqlExpression("CURRENT_DATE()", "当前日期()", "CURDATE() -> 2014-12-17", "Date"));
		expressions.put("CURTIME()",new MysqlExpression("CURTIME()", "当前时间()", "CURTIME() -> 15:59:02", "Time"));
		expressions.put("NOW()",new MysqlExpression("NOW()", "当前日期时间()", "返回当前日期和时间：NOW() -> 2014-12-17 15:59:02", "Timestamp"));
		
		// Each extraction template has the single placeholder [d], declared as a parameter named d
		// of kind "column", and its result type is given as Long.
		expressions.put("YEAR([d])",new MysqlExpression("YEAR([d])", "年份(d)", "返回日期d中的年份值：YEAR(2011-11-11 11:11:11) -> 2011", "Long", new ExpressionParameter("d","日期字段","column")));
		expressions.put("MONTH([d])",new MysqlExpression("MONTH([d])", "月份(d)", "返回日期d中的月份值：MONTH(2011-11-11 11:11:11) -> 11", "Long", new ExpressionParameter("d","日期字段","column")));
		expressions.put("DAYOFWEEK([d])",new MysqlExpression("DAYOFWEEK([d])", "星期(d)", "日期d是星期几，1星期日，2星期一： DAYOFWEEK(2011-11-11 11:11:11) -> 6", "Long", new ExpressionParameter("d","日期字段","column")));
		expressions.put("DAYOFYEAR([d])",new MysqlExpression("DAYOFYEAR([d])", "年的天数(d)", "计算日期d是该年的第几天：DAYOFYEAR(2011-11-11 11:11:11) -> 315", "Long", new ExpressionParameter("d","日期字段","column")));
		expressions.put("DAYOFMONTH([d])",new MysqlExpression("DAYOFMONTH([d])", "月的天数(d)", "计算日期d是该月的第几天：DAYOFMONTH(2011-11-11 11:11:11) -> 11", "Long", new ExpressionParameter("d","日期字段","column")));
		expressions.put("QUARTER([d])",new MysqlExpression("QUARTER([d])", "日期季节(d)", "返回日期d是第几季节:SELECT QUARTER(2011-11-11 11:11:11)  -> 4", "Long", new ExpressionParameter("d","日期字段","column")));
		
		// The time-part entries declare the same single column parameter, labelled as a date-time
		// field rather than a date field.
		expressions.put("HOUR([d])",new MysqlExpression("HOUR([d])", "日期小时值(d)", "返回d中的小时值：HOUR(11:02:30) -> 11", "Long", new ExpressionParameter("d","日期时间字段","column")));
		expressions.put("MINUTE([d])",new MysqlExpression("MINUTE([d])", "日期分钟值(d)", "返回t中的分钟值:MINUTE(11:20:30) -> 20", "Long", new ExpressionParameter("d","日期时间字段","column")));
		expressions.put("SECOND([d])",new MysqlExpression("SECOND([d])", "日期秒值(d)", "返回d中的秒钟值：SECOND(11:20:30) -> 30", "Long", new ExpressionParameter("d","日期时间字段","column")));
		
		// Two column parameters match [d1] and [d2]. The example counts days from the second date
		// to the first: 2015-01-15 to 2015-02-10 is 26 days.
		expressions.put("DATEDIFF([d1],[d2])",new MysqlExpression("DATEDIFF([d1],[d2])", "两日期间隔天数(d1,d2)", "DATEDIFF(2015-02-10, 2015-01-15) -> 26", "Long", new ExpressionParameter("d1","日期字段1","column"),new ExpressionParameter("d2","日期字段2","column")));
		// The two-argument ADDDATE form adds n days, and its second parameter is of kind "number",
		// unlike the column parameters above.
		expressions.put("ADDDATE([d],[n])",new MysqlExpression("ADDDATE([d],[n])", "添加天数(d,n)", "ADDDATE(2015-01-15, 10) -> 2015-01-25", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的天数","number")));
		// Each INTERVAL form pairs a column d with a number n and names its unit in the key
		// itself, so another unit needs another entry rather than another parameter.
		expressions.put("ADDDATE([d], INTERVAL [n] YEAR)",new MysqlExpression("ADDDATE([d], INTERVAL [n] YEAR)", "添加年份(d,n)", "ADDDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2012-11-11 11:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的年数","number")));
		expressions.put("ADDDATE([d], INTERVAL [n] MONTH)",new MysqlExpression("ADDDATE([d], INTERVAL [n] MONTH)", "添加月份(d,n)", "ADDDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2011-12-11 11:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的月数","number")));
		expressions.put("ADDDATE([d], INTERVAL [n] HOUR)",new MysqlExpression("ADDDATE([d], INTERVAL [n] HOUR)", "添加小时数(d,n)", "ADDDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2011-11-12 12:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的小时数","number")));
		expressions.put("ADDDATE([d], INTERVAL [n] MINUTE)",new MysqlExpression("ADDDATE([d], INTERVAL [n] MINUTE)", "添加分钟数(d,n)", "ADDDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2011-11-11 11:12:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的分钟数","number")));
		expressions.put("ADDDATE([d], INTERVAL [n] SECOND)",new MysqlExpression("ADDDATE([d], INTERVAL [n] SECOND)", "添加秒数(d,n)", "ADDDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2011-11-11 11:11:12", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","添加的秒数","number")));
		
		// The SUBDATE entries mirror the ADDDATE interval ones, adding DAY to the unit list, and
		// move the date backwards by n units; for example, one month before 2011-11-11 11:11:11 is
		// 2011-10-11 11:11:11.
		expressions.put("SUBDATE([d], INTERVAL [n] YEAR)",new MysqlExpression("SUBDATE([d], INTERVAL [n] YEAR)", "减少年数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2010-11-11 11:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的年数","number")));
		expressions.put("SUBDATE([d], INTERVAL [n] MONTH)",new MysqlExpression("SUBDATE([d], INTERVAL [n] MONTH)", "减少月数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 MONTH) -> 2011-10-11 11:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的月数","number")));
		expressions.put("SUBDATE([d], INTERVAL [n] DAY)",new MysqlExpression("SUBDATE([d], INTERVAL [n] DAY)", "减少天数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 DAY) -> 2011-11-10 11:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的天数","number")));
		expressions.put("SUBDATE([d], INTERVAL [n] HOUR)",new MysqlExpression("SUBDATE([d], INTERVAL [n] HOUR)", "减少小时数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 HOUR) -> 2011-11-12 10:11:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的小时数","number")));
		expressions.put("SUBDATE([d], INTERVAL [n] MINUTE)",new MysqlExpression("SUBDATE([d], INTERVAL [n] MINUTE)", "减少分钟数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 MINUTE) -> 2011-11-11 11:10:11", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的分钟数","number")));
		expressions.put("SUBDATE([d], INTERVAL [n] SECOND)",new MysqlExpression("SUBDATE([d], INTERVAL [n] SECOND)", "减少秒数(d,n)", "SUBDATE(2011-11-11 11:11:11, INTERVAL 1 YEAR) -> 2011-11-11 11:11:10", "Timestamp", new ExpressionParameter("d","日期字段","column"),new ExpressionParameter("n","减少的秒数","number")));
		
		
	}

}
