/*
 * Round-trips the two analysis types through their JSON form and checks that the JSON records
 * which type it holds.
 */
package com.ibm.conf.domain.visualization.da;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataAnalysisTest {

	@Test
	public void analysesGoToJsonAndBack() {
		MonthOnMonth onMonth = new MonthOnMonth();
		onMonth.setDateDimensionFieldName("ts1");
		onMonth.setStatisticalPeriod("month");
		onMonth.setDataType("sum");
		// The JSON names the analysis type, and transformDataAnalysis reads it back into the same
		// type with its date field, period and data type intact.
		String json = onMonth.transformObjectToJson();
		assertTrue(json.contains("\"analysisType\":\"MonthOnMonth\""));
		MonthOnMonth readOn = onMonth.transformDataAnalysis(json);
		assertEquals("ts1", readOn.getDateDimensionFieldName());
		assertEquals("month", readOn.getStatisticalPeriod());
		assertEquals("sum", readOn.getDataType());

		MonthOverMonth overMonth = new MonthOverMonth();
		overMonth.setDateDimensionFieldName("ts2");
		overMonth.setStatisticalPeriod("year");
		overMonth.setDataType("avg");
		// The type read back also reports its own analysis type name.
		MonthOverMonth readOver = overMonth.transformDataAnalysis(overMonth.transformObjectToJson());
		assertEquals("ts2", readOver.getDateDimensionFieldName());
		assertEquals("year", readOver.getStatisticalPeriod());
		assertEquals("avg", readOver.getDataType());
		assertEquals("MonthOverMonth", readOver.getAnalysisType());
	}

}
