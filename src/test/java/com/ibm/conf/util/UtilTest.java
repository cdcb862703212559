/*
 * Exercises DoMainUtil's reflection helpers over IbmBaseColumn and IbmTableTask lists,
 * StringUtil's parsing of key=value text and typed values, and NoUtil's prefixed number
 * generators. The shared column list holds ids 2603, 2601 and 2608 in that order, so minimum and
 * maximum can't come from list position. Counter supplies a bean with a primitive int property for
 * the merge case.
 */
package com.ibm.conf.util;

import static com.ibm.conf.Fixtures.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.domain.table.base.IbmBaseColumn;
import com.ibm.conf.domain.task.IbmTableTask;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilTest {

	/**
	 * Average of the ids: (2603 + 2601 + 2608) / 3 = 7812 / 3 = 2604.
	 */
	private final List<IbmBaseColumn> columns = Arrays.asList(column(new IbmBaseColumn(), 2603L, "qty", "Long", "lon1"),
			column(new IbmBaseColumn(), 2601L, "city", "String", "str1"), column(new IbmBaseColumn(), 2608L, "amount", "Double", "doub1"));

	/** a kept field whose getter returns a primitive */
	public static class Counter {
		private int count;

		public Counter(int count) {
			this.count = count;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}
	}

	/**
	 * A null time is passed through as a null lastStartTime, so the min and max checks include a
	 * task with no value.
	 */
	private static IbmTableTask task(String lastStartTime) {
		IbmTableTask task = new IbmTableTask();
		task.setLastStartTime(lastStartTime == null ? null : Timestamp.valueOf(lastStartTime));
		return task;
	}

	@Test
	public void domainListsAreMappedExtractedAndReduced() throws Exception {
		Map<String, IbmBaseColumn> map = DoMainUtil.changeDoMainListToMap(columns, "fieldName");
		// The assertion requires the map's key order to follow the list order.
		assertEquals(Arrays.asList("lon1", "str1", "doub1"), Arrays.asList(map.keySet().toArray()));
		// Map values are the same column instances, not copies.
		assertSame(columns.get(1), map.get("str1"));
		assertEquals(Arrays.asList("qty", "city", "amount"), DoMainUtil.extractFieldValue(columns, "columnName"));

		assertEquals(2601L, DoMainUtil.getMinValue("columnId", columns));
		assertEquals(2608L, DoMainUtil.getMaxValue("columnId", columns));
		assertEquals(2604L, DoMainUtil.getAvgValue("columnId", columns));
		IbmBaseColumn unsaved = column(new IbmBaseColumn(), null, "price", "Double", "doub2");
		// The unsaved column has a null id; counting it would give 7812 / 4 = 1953, so the
		// expected 2604 shows it is left out of both sum and count.
		assertEquals(2604L, DoMainUtil.getAvgValue("columnId", Arrays.asList(columns.get(0), unsaved, columns.get(1), columns.get(2))));
		List<IbmTableTask> tasks = Arrays.asList(task("2020-03-01 00:00:00"), task(null), task("2020-01-01 00:00:00"));
		// The task with a null lastStartTime is skipped when comparing.
		assertEquals(Timestamp.valueOf("2020-01-01 00:00:00"), DoMainUtil.getMinValue("lastStartTime", tasks));
		assertEquals(Timestamp.valueOf("2020-03-01 00:00:00"), DoMainUtil.getMaxValue("lastStartTime", tasks));

		// Property names are given capitalized; the expected 5 rather than 1 + 5 = 6 shows the
		// second map's value is kept for this primitive property.
		Map<String, Counter> merged = DoMainUtil.integratDoMain(Collections.singletonMap("a", new Counter(1)),
				Collections.singletonMap("a", new Counter(5)), new String[] { "Count" });
		assertEquals(5, merged.get("a").getCount());

		// Same-type numbers are added; a null side is ignored, and both null gives 0.
		assertEquals(3L, DoMainUtil.integrate(1L, 2L));
		assertEquals(2.5, DoMainUtil.integrate(null, 2.5));
		assertEquals(0, DoMainUtil.integrate(null, null));
		try {
			// Mixing Long and Double is refused.
			DoMainUtil.integrate(1L, 2.5);
			fail();
		} catch (Exception e) {
			// two types are refused
		}
		try {
			// Strings are refused with this exact message.
			DoMainUtil.integrate("1", "2");
			fail();
		} catch (Exception e) {
			assertEquals("两个数据类型不一致", e.getMessage());
		}

		// Only the listed properties are kept, so columnName comes back null.
		List<IbmBaseColumn> kept = DoMainUtil.keepUsedValues(columns, new String[] { "fieldName", "isShow" });
		assertEquals("str1", kept.get(1).getFieldName());
		assertNull(kept.get(1).getColumnName());
		List<IbmBaseColumn> copy = DoMainUtil.deepCopy(columns);
		assertNotSame(columns.get(0), copy.get(0));
		assertEquals("qty", copy.get(0).getColumnName());
	}

	@Test
	public void stringsBecomeMapsAndTypedValues() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("1", "男");
		map.put("2", "女");
		// The entry "bad" has no "=" and is dropped; true keys by the left side, while false keys
		// by the right side.
		assertEquals(map, StringUtil.getMap("1=男;2=女;bad", true, ";"));
		assertEquals("1", StringUtil.getMap("1=男", false, ";").get("男"));
		// Blank input gives an empty map.
		assertTrue(StringUtil.getMap(" ", true, ";").isEmpty());
		assertEquals(5L, StringUtil.getValueByType("5", "Long"));
		assertEquals(2.5, StringUtil.getValueByType("2.5", "Double"));
		assertEquals(true, StringUtil.getValueByType("true", "Boolean"));
		// An unhandled type name returns the text unchanged.
		assertEquals("x", StringUtil.getValueByType("x", "Integer"));
	}

	@Test
	public void numbersBeginWithTheirPrefix() {
		// Each number starts with its prefix followed by a fixed count of digits: 14 here, 11 plus
		// the given suffix 3 next, 11 without a suffix, and 5 by day.
		assertTrue(NoUtil.getNoByMillisecond("27").toString().matches("27\\d{14}"));
		assertTrue(NoUtil.getNoBySecond("16", 3).toString().matches("16\\d{11}3"));
		assertTrue(NoUtil.getNoBySecond("81").toString().matches("81\\d{11}"));
		assertTrue(NoUtil.getNoByDay("10").toString().matches("10\\d{5}"));
	}

}
