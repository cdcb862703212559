/*
 * Builds a static catalog of numeric SQL functions once, when the class loads. Each entry is keyed
 * by its template text and holds a MysqlExpression with its display name, example, return type
 * name and ordered parameters. Each bracketed name in a template, such as [x] in "ABS([x])", has a
 * matching ExpressionParameter whose sign is that name without brackets. The map is a
 * LinkedHashMap, so iteration follows the put order below. The map is public and mutable, so a
 * change made by any caller is seen by every reader.
 */
package com.ibm.conf.domain.expression;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class MathExpressionEnum implements Serializable{

	private static final long serialVersionUID = -1092452081619485092L;
	/**
	 * Keys include the argument list, so ROUND([x]) and ROUND([x],[y]) are separate entries.
	 * Putting an existing key again would replace its value but keep the key's first position.
	 */
	public static Map<String,MysqlExpression> expressions = new LinkedHashMap<String,MysqlExpression>();
	
	static{
		//绝对值
		expressions.put("ABS([x])", new MysqlExpression("ABS([x])","绝对值(x)","ABS(-1) -> 1","Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("CEIL([x])", new MysqlExpression("CEIL([x])","向上取整(x)",
				"大于或等于x的最小整数 CEIL(1.5) -> 2","Long",new ExpressionParameter("x","数据字段","column")));
		expressions.put("FLOOR([x])", new MysqlExpression("FLOOR([x])","向下取整(x)",
				"小于或等于x的最大整数 FLOOR(1.5) -> 1","Long",new ExpressionParameter("x","数据字段","column")));
		// Takes no parameter objects, so its parameter list is empty; the same holds for PI()
		// below.
		expressions.put("RAND()", new MysqlExpression("RAND()","随机数()","RAND() -> 0.93099315644334","Double"));
		expressions.put("SIGN([x])", new MysqlExpression("SIGN([x])","正负符号(x)",
				"返回x的符号，x是负数、零、正数分别返回-1、0和1：SIGN(-10) -> (-1)","Integer",new ExpressionParameter("x","数据字段","column")));
		expressions.put("PI()", new MysqlExpression("PI()","圆周率()",
				"PI() ->  3.141593","Double"));
		// x is filled from a column and y from a typed number. TRUNCATE(1.23456,3) gives 1.234,
		// while ROUND(1.23456,3) below gives 1.235, because only ROUND rounds the dropped digits.
		expressions.put("TRUNCATE([x],[y])", new MysqlExpression("TRUNCATE([x],[y])","保留小数位数(x,y)",
				"保留到y位小数，返回数值x保留到小数点后y位的值（不会进行四舍五入）："
				+ "TRUNCATE(1.23456,3) -> 1.234",
				"Double",new ExpressionParameter("x","数据字段","column"),new ExpressionParameter("y","保留位数","number")));
		//四舍五入为整数
		expressions.put("ROUND([x])", new MysqlExpression("ROUND([x])","四舍五入为整数(x)",
				"返回离x最近的整数：ROUND(1.23456) -> 1","Long",new ExpressionParameter("x","数据字段","column")));
		expressions.put("ROUND([x],[y])", new MysqlExpression("ROUND([x],[y])","四舍五入小数(x,y)",
				"保留x小数点后y位的值，但截断时要进行四舍五入："
				+ "ROUND(1.23456,3) -> 1.235",
				"Double",new ExpressionParameter("x","数据字段","column"),new ExpressionParameter("y","保留位数","number")));
		expressions.put("POW([x],[y])", new MysqlExpression("POW([x],[y])","次方(x,y)",
				"x的y次方：POW(2,3) -> 8",
				"Double",new ExpressionParameter("x","数据字段","column"),new ExpressionParameter("y","次方数","number")));
		expressions.put("SQRT([x])", new MysqlExpression("SQRT([x])","平方(x)",
				"返回x的平方根：SQRT(25) -> 5",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("EXP([x])", new MysqlExpression("EXP([x])","e的次方(x)",
				"返回e的x次方：EXP(3) -> 20.085536923188",
				"Double",new ExpressionParameter("x","数据字段","column")));
		// Unlike the other two-argument entries here, both the dividend and the divisor are
		// allowed only as columns.
		expressions.put("MOD([x],[y])", new MysqlExpression("MOD([x],[y])","整除取余(x,y)",
				"返回x除以y以后的余数：MOD(5,2) -> 1",
				"Double",new ExpressionParameter("x","被除数","column"),new ExpressionParameter("y","除数","column")));
		expressions.put("LOG([x])", new MysqlExpression("LOG([x])","自然对数(x)",
				"返回自然对数(以e为底的对数)：LOG(20.085536923188) -> 3",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("LOG10([x])", new MysqlExpression("LOG10([x])","底为10的对数(x)",
				"返回以10为底的对数：LOG10(100) -> 2",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("RADIANS([x])", new MysqlExpression("RADIANS([x])","角度转换弧度(x)",
				"将角度转换为弧度：RADIANS(180) -> 3.1415926535898",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("DEGREES([x])", new MysqlExpression("DEGREES([x])","弧度转角度(x)",
				"DEGREES(3.1415926535898) -> 180",
				"Double",new ExpressionParameter("x","数据字段","column")));
		// The trigonometric entries from here down to COT take radians; DEGREES and RADIANS above
		// convert between radians and degrees.
		expressions.put("SIN([x])", new MysqlExpression("SIN([x])","求正弦(x)",
				"求正弦值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("ASIN([x])", new MysqlExpression("ASIN([x])","求反正弦(x)",
				"求反正弦值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("COS([x])", new MysqlExpression("COS([x])","求余弦(x)",
				"求余弦值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("ACOS([x])", new MysqlExpression("ACOS([x])","求反余弦(x)",
				"求反余弦值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("TAN([x])", new MysqlExpression("TAN([x])","求正切(x)",
				"求正切值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("ATAN([x])", new MysqlExpression("ATAN([x])","求反正切(x)",
				"求反正切值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		expressions.put("COT([x])", new MysqlExpression("COT([x])","求余切(x)",
				"求余切值(参数是弧度)",
				"Double",new ExpressionParameter("x","数据字段","column")));
		// The 0 is fixed text in the template, so x is the only parameter and a null column value
		// becomes 0.
		expressions.put("IFNULL([x],0)", new MysqlExpression("IFNULL([x],0)","空值取0(x)",
				"空值取0(参数是数值)",
				"Double",new ExpressionParameter("x","数据字段","column")));
	}
}
