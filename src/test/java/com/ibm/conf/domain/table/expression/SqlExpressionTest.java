/*
 * Checks how a ColumnExpression stores its parameters and carries them through JSON and clone, how
 * each expression type selects its function catalog, and how ColumnClassify converts its content
 * between a map and JSON.
 */
package com.ibm.conf.domain.table.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ibm.conf.domain.expression.DateExpressionEnum;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.expression.MathExpressionEnum;
import com.ibm.conf.domain.expression.TextExpressionEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SqlExpressionTest {

	/**
	 * Sets only the type and name, which is all these tests need.
	 */
	private static ColumnExpression expression(String type, String name) {
		ColumnExpression expression = new ColumnExpression();
		expression.setExpressionType(type);
		expression.setExpressionName(name);
		return expression;
	}

	@Test
	public void parametersGoThroughJsonAndBack() throws Exception {
		// Setting s1 a second time replaces the first value, so the size stays 2 and 2602 wins.
		// [s2] appears in the name but is never set, so it has no parameter.
		ColumnExpression concat = expression("text", "CONCAT_WS([x],[s1],[s2])");
		concat.setExpressionParameter("x", "text", "-");
		concat.setExpressionParameter("s1", "column", "2601");
		concat.setExpressionParameter("s1", "column", "2602");
		assertEquals(2, concat.getExpressionParameters().size());

		ColumnExpression read = expression("text", "CONCAT_WS([x],[s1],[s2])");
		// The parameter JSON read into a fresh expression must give back the same sign, type and
		// value for each parameter.
		read.setParameterJson(concat.getParameterJson());
		Map<String, String> values = new HashMap<String, String>();
		for (ExpressionParameter parameter : read.getExpressionParameters()) {
			values.put(parameter.getParameterSignInExpression(), parameter.getParameterType() + ":" + parameter.getParameterValue());
		}
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("x", "text:-");
		expected.put("s1", "column:2602");
		assertEquals(expected, values);

		// The clone holds new parameter instances, not the originals.
		List<ExpressionParameter> cloned = read.clone().getExpressionParameters();
		assertEquals(2, cloned.size());
		assertEquals(false, cloned.get(0) == read.getExpressionParameters().get(0));
	}

	@Test
	public void eachExpressionTypeFindsItsFunction() throws Exception {
		// Each type looks the expression name up in its own catalog: mathematical, text and
		// datetime each return the catalog's own instance. sign, column and number return null,
		// and any other type throws.
		assertSame(MathExpressionEnum.expressions.get("ROUND([x],[y])"), expression("mathematical", "ROUND([x],[y])").acheiveMysqlExpression());
		assertSame(TextExpressionEnum.expressions.get("UPPER([s])"), expression("text", "UPPER([s])").acheiveMysqlExpression());
		assertSame(DateExpressionEnum.expressions.get("YEAR([d])"), expression("datetime", "YEAR([d])").acheiveMysqlExpression());
		assertNull(expression("sign", "+").acheiveMysqlExpression());
		assertNull(expression("column", "2601").acheiveMysqlExpression());
		assertNull(expression("number", "2").acheiveMysqlExpression());
		try {
			expression("window", "RANK()").acheiveMysqlExpression();
			fail();
		} catch (Exception e) {
			assertEquals("expressionType = [window] is not defined!~", e.getMessage());
		}
	}

	@Test
	public void classifyContentGoesBetweenMapAndJson() {
		// The Long key is written as a JSON string key, and reading the JSON parses the keys back
		// into Long keys.
		ColumnClassify classify = new ColumnClassify();
		classify.getClassifyContentMap().put(1601L, "大单");
		assertEquals("{\"1601\":\"大单\"}", classify.getClassifyContent());

		ColumnClassify read = new ColumnClassify();
		read.setClassifyContent("{\"1601\":\"大单\",\"0\":\"小单\"}");
		Map<Long, String> expected = new HashMap<Long, String>();
		expected.put(1601L, "大单");
		expected.put(0L, "小单");
		assertEquals(expected, read.getClassifyContentMap());
	}

}
