/*
 * Month-on-month analysis settings holding a date dimension field name, a statistical period and a
 * data type, all as strings, with the analysis type tag "MonthOnMonth".
 */
package com.ibm.conf.domain.visualization.da;

import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;
import java.util.Map;

public class MonthOnMonth extends DataAnalysis implements Serializable {

	private static final long serialVersionUID = 1386848346927354266L;
	
	// 时间维度字段
	private String dateDimensionFieldName;
	
	// 统计周期
	private String statisticalPeriod;
	
	// 取数的数据类型
	private String dataType;

	public String getDateDimensionFieldName() {
		return dateDimensionFieldName;
	}

	public void setDateDimensionFieldName(String dateDimensionFieldName) {
		this.dateDimensionFieldName = dateDimensionFieldName;
	}

	public String getStatisticalPeriod() {
		return statisticalPeriod;
	}

	public void setStatisticalPeriod(String statisticalPeriod) {
		this.statisticalPeriod = statisticalPeriod;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	@Override
	public MonthOnMonth transformDataAnalysis(String dataAnalysisInfoJson) {
		MonthOnMonth monthOnMonth = new MonthOnMonth();
		
		Map<String, Object> analysisInfo = JsonUtil.parseJSON2Map(dataAnalysisInfoJson);
		
		monthOnMonth.setDataType(  analysisInfo.get("dataType").toString()  );
		
		monthOnMonth.setDateDimensionFieldName(  analysisInfo.get("dateDimensionFieldName").toString()  );
		monthOnMonth.setStatisticalPeriod(  analysisInfo.get("statisticalPeriod").toString()  );
		return monthOnMonth;
	}

	@Override
	public String getAnalysisType() {
		return "MonthOnMonth";
	}
	
}
