/*
 * Checks that SqlConditionUtil turns single conditions and condition groups on the orders fixture
 * table into SQL fragments, and that it refuses bad input with exceptions. Each condition names a
 * field code (str1, lon1, doub1, ts1), and the expected text shows the matching column under the
 * alias tab0. Group cases show each condition id in the expression replaced by that condition's
 * fragment, with the whole result wrapped in parentheses.
 */
package com.ibm.conf.util;

import static com.ibm.conf.Fixtures.condition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.Fixtures;

import java.util.Arrays;

import org.junit.Test;

public class SqlConditionUtilTest {

	private final IbmBaseTable table = Fixtures.orders();

	/**
	 * Always builds the condition with id 1501 and returns only its SQL, so each assertion reads
	 * as type, field, type name, value.
	 */
	private String sql(String conditionType, String fieldName, String fieldType, String value) throws Exception {
		return SqlConditionUtil.getConditionSql(table, condition(1501L, conditionType, fieldName, fieldType, value));
	}

	@Test
	public void conditionsOfABaseTableBecomeSql() throws Exception {
		// With "in", the value 未知 stays in the list and also adds an "or ... is null" branch; with
		// "equal" it gives only "is null".
		assertEquals(" ( tab0.city in ('北京','未知') or tab0.city is null) ", sql("in", "str1", "String", "北京,未知"));
		// In "notIn", 空值 becomes an empty string literal.
		assertEquals(" tab0.city not in ('北京','')", sql("notIn", "str1", "String", "北京,空值"));
		assertEquals(" tab0.qty = 3", sql("equal", "lon1", "Long", "3"));
		assertEquals(" tab0.city is null ", sql("equal", "str1", "String", "未知"));
		assertEquals(" ( tab0.city in ('未知') or tab0.city is null) ", sql("in", "str1", "String", "未知"));
		assertEquals(" tab0.city = '007'", sql("equal", "str1", "String", "007"));
		// An embedded single quote is doubled inside the like pattern.
		assertEquals(" tab0.city like '%o''k%'", sql("like", "str1", "String", "o'k"));
		// Double bounds print with a decimal, so 5 becomes 5.0; "notBetween" uses strict bounds
		// joined by "or".
		assertEquals(" tab0.amount >= 5.0 and tab0.amount <= 10.0", sql("between", "doub1", "Double", "5,10"));
		assertEquals(" tab0.amount < 5.0 or tab0.amount > 10.0", sql("notBetween", "doub1", "Double", "5,10"));
		// An empty lower bound drops that side, and a date-only Timestamp gets a midnight time.
		assertEquals(" tab0.amount <= 10.0", sql("between", "doub1", "Double", ",10"));
		assertEquals(" tab0.created >= '2020-01-02 00:00:00.0'", sql("between", "ts1", "Timestamp", "2020-01-02"));

		IbmConditionGroup group = new IbmConditionGroup();
		group.setConditionExpression("1501 or 1502");
		group.getConditions().add(condition(1501L, "equal", "lon1", "Long", "3"));
		group.getConditions().add(condition(1502L, "beginWith", "str1", "String", "北"));
		assertEquals(" ( tab0.qty = 3 or  tab0.city like '北%') ", SqlConditionUtil.getConditionGroupSql(table, group));
		// Ids 1 and 11 overlap as text; the expected "qty = 11" shows that id 11 is substituted as
		// a whole.
		group.setConditionExpression("1 and 11");
		group.setConditions(Arrays.asList(condition(1L, "equal", "lon1", "Long", "11"), condition(11L, "equal", "str1", "String", "x")));
		assertEquals(" ( tab0.qty = 11 and  tab0.city = 'x') ", SqlConditionUtil.getConditionGroupSql(table, group));
	}

	@Test
	public void likesConvertsEachItem() throws Exception {
		// Each comma-separated item is wrapped as '%item%', including a partial Timestamp value.
		assertEquals(Arrays.asList("'%北京%'", "'%7%'"), SqlConditionUtil.likes("String", "city", "北京,7"));
		assertEquals(Arrays.asList("'%2020-01%'"), SqlConditionUtil.likes("Timestamp", "created", "2020-01"));
	}

	@Test
	public void badConditionsAreRefused() throws Exception {
		try {
			sql("around", "lon1", "Long", "3");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("your conditionType is around"));
		}
		try {
			// Month 13 is not a valid timestamp, so it is refused.
			sql("equal", "ts1", "Timestamp", "2020-13-45");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("is a [timestamp] data"));
		}
		try {
			// A group with no conditions is refused.
			SqlConditionUtil.getConditionGroupSql(table, new IbmConditionGroup());
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("size is zero"));
		}
	}

}
