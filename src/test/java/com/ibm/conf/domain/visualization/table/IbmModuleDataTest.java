/*
 * Checks that a data module's report forms survive the round trip through their info string for
 * the retention-rate and cross tab types, how retention rates are computed per start date and
 * period, and that unknown tab types and tab field types are refused.
 */
package com.ibm.conf.domain.visualization.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.domain.visualization.table.reportforms.CrossReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.RetentionRateReportForms;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class IbmModuleDataTest {

	/**
	 * The keys are the column names later handed to transformData.
	 */
	private static Map<String, Object> row(long period, Timestamp date, long retained, long users) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("period", period);
		row.put("date", date);
		row.put("retained", retained);
		row.put("users", users);
		return row;
	}

	@Test
	public void reportFormsGoThroughTheirInfo() throws Exception {
		IbmModuleData module = new IbmModuleData();
		module.setTabType("retentionrate");
		// The arguments become interval count 2, unit "week", date field ts1 and retention mark
		// field boolean1, as the reads at 780 to 783 confirm.
		module.setReportForms(new RetentionRateReportForms(2, "week", "ts1", "boolean1"));

		IbmModuleData read = new IbmModuleData();
		// The tab type is set on both sides before the info is read back, matching the report form
		// class.
		read.setTabType("retentionrate");
		read.setReportFormsInfo(module.getReportFormsInfo());
		RetentionRateReportForms forms = (RetentionRateReportForms) read.getReportForms();
		assertEquals(Integer.valueOf(2), forms.getIntervalPeriodNum());
		assertEquals("week", forms.getIntervalPeriodUnit());
		assertEquals("ts1", forms.getDateDimensionFieldName());
		assertEquals("boolean1", forms.getRetentionMarkFieldName());

		IbmModuleData cross = new IbmModuleData();
		cross.setTabType("crosstab");
		cross.setReportForms(new CrossReportForms());
		// An empty cross form serializes to "{}". After the info is set back, clearing the form
		// still leaves getReportForms returning a CrossReportForms.
		assertEquals("{}", cross.getReportFormsInfo());
		cross.setReportFormsInfo(cross.getReportFormsInfo());
		cross.setReportForms(null);
		assertTrue(cross.getReportForms() instanceof CrossReportForms);
	}

	@Test
	public void retentionRatesAreRetainedOverAllUsersOfEachPeriod() {
		Timestamp first = Timestamp.valueOf("2020-01-01 00:00:00");
		Timestamp second = Timestamp.valueOf("2020-02-01 00:00:00");
		// Each rate is retained users over all users of that date and period. The first date,
		// period 1 has 1 retained of 2+1 users, giving 33.33%. Period 2 has 4 of 4, giving 100.0%.
		// The second date, period 1 has 0 of 5, giving 0.0%, and its period 2 has no rows, so the
		// cell is "".
		List<Map<String, Object>> datas = Arrays.asList(row(1, first, 0, 2), row(1, first, 1, 1), row(2, first, 1, 4), row(1, second, 0, 5));
		Map<String, Object> result = new RetentionRateReportForms().transformData(Arrays.asList(first, second), datas, "period", "retained", "date", "users");

		List<List<Object>> expected = new ArrayList<List<Object>>();
		// The header row is a fixed label followed by the period numbers found in the data.
		expected.add(Arrays.<Object>asList("期数", 1, 2));
		expected.add(Arrays.<Object>asList(first, "33.33%", "100.0%"));
		expected.add(Arrays.<Object>asList(second, "0.0%", ""));
		assertEquals(expected, result.get("datas"));
		assertEquals(1, result.get("lineHeaderSize"));
	}

	@Test
	public void unknownTabTypesAreRefused() throws Exception {
		try {
			// Any tab type outside the allowed set throws with a message that lists them.
			new IbmModuleData().setTabType("pivot");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("tabType must be in"));
		}
		try {
			// "row" is not an accepted tab field type and throws.
			new IbmModuleDataField().setTabFieldType("row");
			fail();
		} catch (Exception e) {
			// refused
		}
		IbmModuleDataField field = new IbmModuleDataField();
		field.setTabFieldType("line");
		// An empty tab field type is ignored and leaves the earlier "line" in place.
		field.setTabFieldType("");
		assertEquals("line", field.getTabFieldType());
	}

}
