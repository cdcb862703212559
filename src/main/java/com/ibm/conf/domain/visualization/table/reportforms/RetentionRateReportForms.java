/*
 * Retention-rate report form that stores an interval unit and count plus two field names, parses
 * them from JSON, and turns grouped query rows into a retention table. transformData groups rows
 * by period number, then by date, then by churn mark, and passes the nested map to treatData.
 * treatData lays out a square grid with one row per start time and one column per period, and each
 * filled cell shows retained users over retained plus churned users.
 */
package com.ibm.conf.domain.visualization.table.reportforms;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class RetentionRateReportForms extends ReportForms {

	private static final long serialVersionUID = 7176162508248575583L;
	public static String[] intervalPeriodUnits = { "day", "week", "month", "quarter", "year"};

	private String intervalPeriodUnit;			// 时间间隔单位
	private Integer intervalPeriodNum;			// 时间间隔数值
	private String dateDimensionFieldName;		// 时间轴字段名
	private String retentionMarkFieldName;		// 留存标记字段名

	public RetentionRateReportForms() { }

	public RetentionRateReportForms(Integer intervalPeriodNum, String intervalPeriodUnit, String dateDimensionFieldName, String retentionMarkFieldName) {
		super();
		this.dateDimensionFieldName = dateDimensionFieldName;
		this.intervalPeriodNum = intervalPeriodNum;
		this.intervalPeriodUnit = intervalPeriodUnit;
		this.retentionMarkFieldName = retentionMarkFieldName;
	}

	public String getIntervalPeriodUnit() {
		return intervalPeriodUnit;
	}

	public void setIntervalPeriodUnit(String intervalPeriodUnit) {
		this.intervalPeriodUnit = intervalPeriodUnit;
	}

	public Integer getIntervalPeriodNum() {
		return intervalPeriodNum;
	}

	public void setIntervalPeriodNum(Integer intervalPeriodNum) {
		this.intervalPeriodNum = intervalPeriodNum;
	}

	public String getDateDimensionFieldName() {
		return dateDimensionFieldName;
	}

	public void setDateDimensionFieldName(String dateDimensionFieldName) {
		this.dateDimensionFieldName = dateDimensionFieldName;
	}

	public String getRetentionMarkFieldName() {
		return retentionMarkFieldName;
	}

	public void setRetentionMarkFieldName(String retentionMarkFieldName) {
		this.retentionMarkFieldName = retentionMarkFieldName;
	}

	@Override
	public RetentionRateReportForms transformReportforms(String reportformsInfo) {
		RetentionRateReportForms retentionRateReportForms = new RetentionRateReportForms();
		JSONObject jsonObject = JSONObject.fromObject(reportformsInfo);
		retentionRateReportForms.setDateDimensionFieldName(jsonObject.getString("dateDimensionFieldName"));
		retentionRateReportForms.setIntervalPeriodNum(jsonObject.getInt("intervalPeriodNum"));
		retentionRateReportForms.setIntervalPeriodUnit(jsonObject.getString("intervalPeriodUnit"));
		retentionRateReportForms.setRetentionMarkFieldName(jsonObject.getString("retentionMarkFieldName"));
		return retentionRateReportForms;
	}

	/**
	 * 处理留存率-透视表的查询数据
	 * @param timeList 表行（开始时间列）的值（时间值）
	 * @param datas 表的数据内容
	 * @param periodFieldName 周期字段名
	 * @param typeFieldName 流失/未流失标记字段名
	 * @param dateFieldName 最新活跃字段名
	 * @param userNumFieldName 用户数量字段名
	 * @return 内容：转换处理后用户填写的报表信息：<br/>
	 * 		{<br/>
	 * 			"lineHeaderSize":透视表的行表头部分的单元格行列大小,<br/>
	 * 			"listHeaderSize":透视表的列表头部分的单元格行列大小,<br/>
	 * 			"datas":数据内容
	 * 		}<br/>
	 * 
	 */
	public Map<String, Object> transformData(List<Timestamp> timeList, List<Map<String, Object>> datas, String periodFieldName, String typeFieldName, String dateFieldName, String userNumFieldName) {
		// 处理查询数据, 返回表格的数据表信息
		/*
			数据按 周期数 分组
				按 最新活跃 分组
					按 流失标记 分组
		 */
		// 按 周期数 分组
		Map<Object, List<Map<String,Object>>> dataMap = divideIntoGroups(datas, periodFieldName); 
		
		/**
		 * 周期数 -> 最新活跃 -> 按流失情况分组（流失-0，未流失-1） -> 数据
		 */
		// 按 最新活跃 -> 分组
		Map<Object, Map<Object, List<Map<String,Object>>>> dataMap2 = new LinkedHashMap<Object, Map<Object, List<Map<String,Object>>>>();
		// Second level: the rows of each period group are split by the latest-active date field,
		// keeping first-seen order.
		for (Object periodNum : dataMap.keySet()) {
			Map<Object, List<Map<String, Object>>> dataMap1 = divideIntoGroups(dataMap.get(periodNum), dateFieldName);
			dataMap2.put(periodNum, dataMap1);
		}
		
		// 按 流失标记 分组，流失-0，未流失-1
		Map<Object, Map<Object, Map<Object, List<Map<String,Object>>>>> dataMap3 = new LinkedHashMap<Object, Map<Object, Map<Object, List<Map<String,Object>>>>>();
		// Third level: each date group is split by the churn mark. treatData later looks these
		// groups up with the Long keys 0 and 1, so the mark values must be Long to match.
		for (Object periodNum : dataMap2.keySet()) {
			dataMap3.put(periodNum, new LinkedHashMap<Object, Map<Object, List<Map<String,Object>>>>());
			for (Object date : dataMap2.get(periodNum).keySet()) {
				Map<Object, List<Map<String, Object>>> dataMap1 = divideIntoGroups(dataMap2.get(periodNum).get(date), typeFieldName);
				dataMap3.get(periodNum).put(date, dataMap1);
			}
		}
		
		Map<String, Object> result = new HashMap<String, Object>();
		// Both header sizes are one: a single header row of period numbers and a single header
		// column of dates.
		result.put("lineHeaderSize", 1);
		result.put("listHeaderSize", 1);
		result.put("datas", treatData(dataMap3, timeList, userNumFieldName));
		return result;
	}

	/**
	 * Builds a list of rows. Row 0 holds the label "期数" followed by 1..n, where n is
	 * timeList.size(). Row i+1 holds timeList[i] followed by n cells for periods 1..n. Lookups use
	 * Long period keys and the Timestamp itself as the date key, so grouped values must be equal
	 * objects of those types or the cell stays blank.
	 */
	private List<List<Object>> treatData(Map<Object, Map<Object, Map<Object, List<Map<String, Object>>>>> dataMap, List<Timestamp> timeList, String userNumFieldName) {
		List<List<Object>> dataList = new ArrayList<List<Object>>();
		// 按留存率公式： 期初留存用户数 / （期初留存用户数 + 期初流失用户数）
		// 先拼凑表头第一行数据
		dataList.add(new ArrayList<Object>());
		dataList.get(0).add("期数");
		for (int i = 0; i < timeList.size(); i++) {
			dataList.get(0).add(i + 1);
			Timestamp date = timeList.get(i);
			
			// 再拼凑每行数据： 日期 + 留存率
			dataList.add(new ArrayList<Object>());
			dataList.get(i+1).add(date);
			for (int j = 0; j < timeList.size(); j++) {
				Long qishu = j + 1L;
				long liucunUserNum = 0L, feiLiucunUserNum = 0L;
				// A missing period or date group gives an empty cell, not 0%.
				if (dataMap.get(qishu) != null &&
					dataMap.get(qishu).get(date) != null) {
					
					List<Map<String, Object>> feiLiucunUser = dataMap.get(qishu).get(date).get(0L); // 流失
					List<Map<String, Object>> liucunUser = dataMap.get(qishu).get(date).get(1L);  // 未流失
					
					// 流失用户数
					if (feiLiucunUser != null && feiLiucunUser.size() > 0 && feiLiucunUser.get(0).get(userNumFieldName) != null) {
						feiLiucunUserNum += (Long) feiLiucunUser.get(0).get(userNumFieldName);
					}
					// 留存用户数
					if (liucunUser != null && liucunUser.size() > 0 && liucunUser.get(0).get(userNumFieldName) != null) {
						liucunUserNum += (Long) liucunUser.get(0).get(userNumFieldName);
					}
					// Example: 3 retained and 1 churned give 3*10000/4 = 7500 by long division,
					// then 7500/100 = 75.0, so "75.0%". 1 and 2 give 10000/3 = 3333, so "33.33%".
					// When both counts are zero the cell is an empty string, which avoids dividing
					// by zero.
					dataList.get(i+1).add(liucunUserNum + feiLiucunUserNum == 0 ? "" : (Math.floor((liucunUserNum * 10000) / (liucunUserNum + feiLiucunUserNum)) / 100) + "%");
				} else {
					dataList.get(i+1).add("");
				}
			}
		}

		return dataList;
	}

	/**
	 * Groups rows by their value of fieldName in a LinkedHashMap, so groups come out in first-seen
	 * order. Rows lacking the field, or holding null in it, all fall into the group under the null
	 * key.
	 */
	private Map<Object, List<Map<String, Object>>> divideIntoGroups(List<Map<String, Object>> datas, String fieldName) {
		Map<Object, List<Map<String, Object>>> dataMap = new LinkedHashMap<Object, List<Map<String,Object>>>();
		for (Map<String, Object> data : datas) {
			if (!dataMap.containsKey(data.get(fieldName))) dataMap.put(data.get(fieldName), new ArrayList<Map<String,Object>>());
			dataMap.get(data.get(fieldName)).add(data);
		}
		return dataMap;
	}

}
