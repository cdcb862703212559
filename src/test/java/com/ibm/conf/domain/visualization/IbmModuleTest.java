/*
 * Checks how a data module sorts its conditions by value type and fills variable conditions from
 * request values, and how result rows are rewritten with field meanings. It also covers
 * IbmModuleUtil: reading field names and aggregate types from aliased names, finding descriptions,
 * and building the chart class named in a module.
 */
package com.ibm.conf.domain.visualization;

import static com.ibm.conf.Fixtures.condition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.conf.chart.Echart;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.visualization.chart.IbmModuleChart;
import com.ibm.conf.domain.visualization.table.IbmModuleData;
import com.ibm.conf.domain.visualization.table.IbmModuleDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.Test;

public class IbmModuleTest {

	/** a caller's own chart class, named in IbmModuleChart.chartName */
	public static class BarChart extends Echart {
		private static final long serialVersionUID = 1L;

		/**
		 * IbmModuleUtil.transformEchart is expected to return one of these, carrying the title
		 * from chartInfo, once chartName holds this class's name.
		 */
		@Override
		public Echart transformEchart(String jsonStr) {
			BarChart chart = new BarChart();
			chart.setTitle(JSONObject.fromObject(jsonStr).getString("title"));
			return chart;
		}
	}

	/**
	 * Every condition is an "in" on str1 with no value, so only the value type tells them apart.
	 */
	private static IbmCondition valued(Long conditionId, String valueType) {
		IbmCondition condition = condition(conditionId, "in", "str1", "String", null);
		condition.setValueType(valueType);
		return condition;
	}

	private static IbmModuleDataField field(String fieldName, String aggregateType, String aggregateFieldName) {
		IbmModuleDataField field = new IbmModuleDataField();
		field.setFieldName(fieldName);
		field.setAggregateType(aggregateType);
		field.setAggregateFieldName(aggregateFieldName);
		return field;
	}

	@Test
	public void conditionsAreSortedByValueTypeAndTakeRequestValues() throws Exception {
		IbmModuleData module = new IbmModuleData(101L, 17001L);
		IbmCondition constant = valued(1501L, "constant");
		IbmCondition variable = valued(1502L, "variable");
		variable.setSwitchMeanings("1=男;2=女");
		IbmCondition individuation = valued(1503L, "individuation");
		// addCondition puts each condition into the list for its value type.
		for (IbmCondition condition : Arrays.asList(constant, variable, individuation)) {
			module.addCondition(condition);
		}
		assertEquals(Arrays.asList(constant), module.getConstantConditions());
		assertEquals(Arrays.asList(variable), module.getVariableConditions());
		assertEquals(Arrays.asList(individuation), module.getIndividuationConditions());
		// The setter keeps only constant conditions, so the variable one passed in is dropped.
		module.setConstantConditions(Arrays.asList(constant, variable));
		assertEquals(Arrays.asList(constant), module.getConstantConditions());

		// Only variable conditions with a request entry are returned, so 1501, a constant, is
		// ignored. The value is the request text. Each comma-separated item is translated through
		// "1=...;2=..." and an unmatched 3 is kept as it is.
		Map<Long, String> request = new HashMap<Long, String>();
		request.put(1502L, "1,3");
		request.put(1501L, "x");
		List<IbmCondition> asked = module.getVariableConditions(request);
		assertEquals(1, asked.size());
		assertEquals("1,3", asked.get(0).getValue());
		assertEquals("男,3", asked.get(0).getValueMeaning());
		// The module's own condition keeps a null value, so the returned condition is a copy.
		assertNull(variable.getValue());
	}

	@Test
	public void resultRowsTakeTheFieldMeanings() {
		// transformMeaning rewrites each row in place. 1 becomes the mapped text. The "null=0"
		// entry turns a null into Long 0, 9 becomes Long 99 because the field type is Long, and
		// the unmapped 4 stays.
		IbmModuleData module = new IbmModuleData();
		IbmModuleDataField gender = field("lon1", null, null);
		gender.setFieldType("Long");
		gender.setNeedToSwitche(true);
		gender.setSwitcheMeanings("1=男;null=0;9=99");
		module.setFields(Arrays.asList(gender));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Object value : Arrays.asList(1L, null, 9L, 4L)) {
			rows.add(new HashMap<String, Object>(Collections.singletonMap("lon1", value)));
		}
		module.transformMeaning(rows);
		List<Object> values = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			values.add(row.get("lon1"));
		}
		assertEquals(Arrays.<Object>asList("男", 0L, 99L, 4L), values);
	}

	@Test
	public void moduleUtilReadsAliasedFieldNamesAndMakesTheCallersChart() throws Exception {
		// Only known aggregate prefixes are stripped: sum_doub1 gives doub1 and max_order_no gives
		// order_no. order_no keeps its name and reports "normal" because "order" is not an
		// aggregate.
		assertEquals("doub1", IbmModuleUtil.getFieldName("sum_doub1"));
		assertEquals("str1", IbmModuleUtil.getFieldName("str1"));
		assertEquals("doub1,str1", IbmModuleUtil.getFieldNames("sum_doub1,str1"));
		assertEquals("str1", IbmModuleUtil.getFieldNames("str1"));
		// sum_doub1 matches the field doub1 with aggregate type sum, so its aggregateFieldName
		// sumAmount is used. str1 has none and stays str1, and max_lon1 matches no field and falls
		// back to lon1. An empty list behaves as if no fields were given.
		List<IbmModuleDataField> fields = Arrays.asList(field("doub1", "sum", "sumAmount"), field("str1", "normal", null));
		assertEquals("sumAmount,str1,lon1", IbmModuleUtil.getFieldNames("sum_doub1,str1,max_lon1", fields));
		assertEquals("doub1,str1", IbmModuleUtil.getFieldNames("sum_doub1,str1", new ArrayList<IbmModuleDataField>()));
		assertEquals("sum", IbmModuleUtil.getAggregateType("sum_doub1"));
		assertEquals("normal", IbmModuleUtil.getAggregateType("str1"));
		assertEquals("order_no", IbmModuleUtil.getFieldName("max_order_no"));
		assertEquals("order_no", IbmModuleUtil.getFieldName("order_no"));
		assertEquals("normal", IbmModuleUtil.getAggregateType("order_no"));
		// The description replaces the name where one is set; otherwise the field name is used.
		fields.get(0).setFieldDesc("金额合计");
		assertEquals("金额合计,str1", IbmModuleUtil.getFieldDescs("sum_doub1,str1", fields));

		IbmModuleChart module = new IbmModuleChart();
		// Without a chart name no chart is built and the result is null.
		assertNull(IbmModuleUtil.transformEchart(module));
		module.setChartName(BarChart.class.getName());
		module.setChartInfo("{\"title\":\"销量\"}");
		Echart chart = IbmModuleUtil.transformEchart(module);
		assertTrue(chart instanceof BarChart);
		assertEquals("销量", chart.getTitle());
	}

}
