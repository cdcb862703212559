/*
 * Tests the SQL text that date expressions produce for each database type. DateAddExpression
 * shifts a column by a count of days, months, quarters or years, and DateFormatExpression
 * truncates it to the start of that unit. Each expression object is built first and its text read
 * with getExpression. Some bad inputs are refused when the object is built, others only when the
 * text is asked for.
 */
package com.ibm.conf.domain.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DateExpressionTest {

	@Test
	public void dateAddCountsAQuarterAsThreeMonths() throws Exception {
		// Quarter counts as three months: 2 quarters gives INTERVAL 6 month, and the start value
		// is first cut to the first of its month.
		assertEquals("DATE_ADD(date_format(t.created ,'%Y-%m-01 00:00:00'),INTERVAL 6 month)",
				new DateAddExpression("t.created", "mysql", 2, "quarter").getExpression());
		assertEquals("DATE_ADD(date_format(t.created ,'%Y-%m-%d 00:00:00'),INTERVAL -1 day)",
				new DateAddExpression("t.created", "mysql", -1, "day").getExpression());
		// sqlserver quarter 1 becomes month 3, while a year stays year.
		assertEquals("DATEADD(month,3,t.created)", new DateAddExpression("t.created", "sqlserver", 1, "quarter").getExpression());
		assertEquals("DATEADD(year,1,t.created)", new DateAddExpression("t.created", "sqlserver", 1, "year").getExpression());
		assertEquals("add_months(t.created, +3)", new DateAddExpression("t.created", "oracle", 1, "quarter").getExpression());
		// oracle counts years in months: -2 years gives -24.
		assertEquals("add_months(t.created, -24)", new DateAddExpression("t.created", "oracle", -2, "year").getExpression());
		// Days in oracle are added as plain numbers to the date, then formatted back as text.
		assertEquals("to_char(t.created +1,'yyyy-mm-dd HH24:MI:SS')", new DateAddExpression("t.created", "oracle", 1, "day").getExpression());
	}

	@Test
	public void dateFormatTruncatesToTheDateType() throws Exception {
		// Start of quarter in mysql: for a date in May, QUARTER is 2, so 2*3-3 = 3 months after
		// January 1 is April 1, LAST_DAY gives April 30, and formatting year-month and appending
		// 01 yields April 1.
		assertEquals("concat(date_format(LAST_DAY(MAKEDATE(EXTRACT(YEAR FROM t.created ),1) + interval QUARTER( t.created )*3-3 month),'%Y-%m-'),'01 00:00:00')",
				new DateFormatExpression("t.created", "mysql", "quarter").getExpression());
		assertEquals("date_format(t.created,'%Y-%m-%d 00:00:00')", new DateFormatExpression("t.created", "mysql", "day").getExpression());
		assertEquals("convert(char(7),t.created,120)+'-01 00:00:00'", new DateFormatExpression("t.created", "sqlserver", "month").getExpression());
		assertEquals("CONCAT(to_char(TRUNC( t.created , 'Y'), 'YYYY-MM-DD'),' 00:00:00')",
				new DateFormatExpression("t.created", "oracle", "year").getExpression());
	}

	@Test
	public void unknownSourcesAndDateTypesAreRefused() throws Exception {
		try {
			// db2 fails in the constructor, before any expression is asked for.
			new DateAddExpression("c", "db2", 1, "day");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("dataSourceType must be in"));
		}
		try {
			// postgresql gets past the constructor and fails only in getExpression, with a
			// different message.
			new DateAddExpression("c", "postgresql", 1, "day").getExpression();
			fail();
		} catch (Exception e) {
			assertEquals("dataSourceType = [postgresql] is not defined!~", e.getMessage());
		}
		try {
			new DateFormatExpression("c", "hive2", "month").getExpression();
			fail();
		} catch (Exception e) {
			assertEquals("dataSourceType = [hive2] is not defined!~", e.getMessage());
		}
		try {
			// week is not among day, month, quarter and year, so the constructor refuses it; the
			// expected message ends with a space.
			new DateAddExpression("c", "mysql", 1, "week");
			fail();
		} catch (Exception e) {
			assertEquals("dateType must be in [day, month, quarter, year] ", e.getMessage());
		}
		try {
			new DateFormatExpression("c", "mysql", "hour");
			fail();
		} catch (Exception e) {
			assertEquals("dateType must be in [day, month, quarter, year] ", e.getMessage());
		}
	}

}
