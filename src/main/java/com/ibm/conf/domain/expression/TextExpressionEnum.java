/*
 * Builds a static catalog of text SQL functions once, when the class loads. Each function is
 * stored under a template key with a MysqlExpression that gives its display name, example, return
 * type name and parameters. Most parameters are filled from a column. The CONCAT_WS separator and
 * the SUBSTRING_INDEX match character are typed text, and lengths, positions and occurrence counts
 * are typed numbers. The LinkedHashMap keeps the put order for iteration, and SUBSTRING counts its
 * start position n from 1, as its example shows by taking the second character.
 */
package com.ibm.conf.domain.expression;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextExpressionEnum implements Serializable{

	private static final long serialVersionUID = 5352321899524699655L;
	/**
	 * The map is public and mutable, so a change made by any caller is seen by every reader. The
	 * last entry nests two SUBSTRING_INDEX calls. For s1 = "a*b*c*d*e", s = "*", x = 2 and y = 3,
	 * the inner call keeps the text before the third "*", giving "a*b*c". The outer call's count
	 * x-y = -1 then keeps the text after the last "*" of that result, giving "c".
	 */
	public static Map<String,MysqlExpression> expressions = new LinkedHashMap<String ,MysqlExpression>();
	
	static{
		//字符数  
		expressions.put("CHAR_LENGTH([s])", new MysqlExpression("CHAR_LENGTH([s])","字符数(s)",
				"返回字符数：CHAR_LENGTH(你好) -> 2","Integer",new ExpressionParameter("s","文本字段","column")));
		//字符长度
		expressions.put("LENGTH([s])", new MysqlExpression("LENGTH(s)","字符长度(s)",
				"LENGTH(我1) -> 4 （备注：中文为3个字符长度）","Integer",new ExpressionParameter("s","文本字段","column")));
		//合并字符串 
		expressions.put("CONCAT([s1],[s2])", new MysqlExpression("CONCAT([s1],[s2])","合并字符串(s1,s2)",
				"拼接字符：CONCAT(2017,03) -> 201703","String",
				new ExpressionParameter("s1","文本字段","column"),new ExpressionParameter("s2","文本字段","column")));
		//合并字符串 
		expressions.put("CONCAT_WS([x],[s1],[s2])", new MysqlExpression("CONCAT_WS([x],[s1],[s2])","合并字符串(x,s1,s2)",
				"拼接字符，含中间符：CONCAT_WS(-,2017,03) -> 2017-03","String",
				new ExpressionParameter("x","中间符","text"),new ExpressionParameter("s1","文本字段","column"),
				new ExpressionParameter("s2","文本字段","column")));
		//转大写
		expressions.put("UPPER([s])", new MysqlExpression("UPPER([s])","转大写(s)",
				"转大写字母：UPPER(abc) -> ABC","String",new ExpressionParameter("s","文本字段","column")));
		//转小写
		expressions.put("LOWER([s])", new MysqlExpression("LOWER([s])","转小写(s)",
				"转小写字母：LOWER(ABC) -> abc","String",new ExpressionParameter("s","文本字段","column")));
		//从左往右截取字符串
		expressions.put("LEFT([s],[n])", new MysqlExpression("LEFT([s],[n])","从左往右截取(s,n)",
				"返回前n个字符：LEFT(abcde,2) -> ab","String",
				new ExpressionParameter("s","文本字段","column"),new ExpressionParameter("n","截取长度","number")));
		//右截取
		expressions.put("RIGHT([s],[n])", new MysqlExpression("RIGHT([s],[n])","右截取(s,n)",
				"返回后n个字符：RIGHT(abcde,2) -> de","String",
				new ExpressionParameter("s","文本字段","column"),new ExpressionParameter("n","截取长度","number")));
		//从左边开始去除空格
		expressions.put("LTRIM([s])", new MysqlExpression("LTRIM([s])","去头空格(s)",
				"去掉开口的空格","String",new ExpressionParameter("s","文本字段","column")));
		//从右边开始去除空格
		expressions.put("RTRIM([s])", new MysqlExpression("RTRIM([s])","去尾空格(s)",
				"去掉结尾的空格","String",new ExpressionParameter("s","文本字段","column")));
		//去除头尾空格
		expressions.put("TRIM([s])", new MysqlExpression("TRIM([s])","去头尾空格(s)",
				"去掉开始和结尾的空格","String",new ExpressionParameter("s","文本字段","column")));
		//截取指定长度的字符串
		expressions.put("SUBSTRING([s],[n],[l])", new MysqlExpression("SUBSTRING([s],[n],[l])","截取字符(s,n,l)",
				"SUBSTRING(s,n,l) 获取从n开始l长度的字符：SUBSTRING(你好啊,2,1) -> 好","String",
				new ExpressionParameter("s","文本字段","column"),new ExpressionParameter("n","起始位置","number"),
				new ExpressionParameter("l","长度","number")));
		//字符反转
		expressions.put("REVERSE([x])", new MysqlExpression("REVERSE([s])","字符反序(s)",
				"将字符串s的顺序反过来：REVERSE(我是谁) -> 谁是我","String",new ExpressionParameter("s","文本字段","column")));
		//匹配字符所在位置
		expressions.put("FIND_IN_SET([s1],[s2])", new MysqlExpression("FIND_IN_SET([s1],[s2])","匹配字符位置(s1,s2)",
				"FIND_IN_SET(s1,s2) 返回在字符串s2中与s1匹配的字符串的位置","Long",
				new ExpressionParameter("s1","匹配字符","column"),new ExpressionParameter("s2","字符字段","column")));
		//第x次与第y次出现之间的字符
		expressions.put("SUBSTRING_INDEX(SUBSTRING_INDEX([s1],[s],[y]),[s],[x]-[y])", 
				new MysqlExpression("SUBSTRING_INDEX(SUBSTRING_INDEX([s1],[s],[y]),[s],[x]-[y])","匹配字符截取(s1,s,x,y)",
				"匹配字符截取第x,y次出现中间的字符：匹配字符截取(a*b*c*d*e,*,2,3) -> c","String",
				new ExpressionParameter("s1","文本字段","column"),new ExpressionParameter("s","匹配字符","text"),
				new ExpressionParameter("x","开始出现次数","number"),new ExpressionParameter("y","截止出现次数","number")));
	}
		
}
