/*
 * Month-over-month analysis settings with the same three string fields as the month-on-month type;
 * the two differ only in the analysis type tag "MonthOverMonth".
 */
package com.ibm.conf.domain.visualization.da;

import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;
import java.util.Map;

public class MonthOverMonth extends DataAnalysis implements Serializable {
	
	private static final long serialVersionUID = -1503320278114362634L;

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
	public MonthOverMonth transformDataAnalysis(String dataAnalysisInfoJson) {
		MonthOverMonth monthOverMonth = new MonthOverMonth();
		
		Map<String, Object> analysisInfo = JsonUtil.parseJSON2Map(dataAnalysisInfoJson);
		
		monthOverMonth.setDataType(  analysisInfo.get("dataType").toString()  );
		
		monthOverMonth.setDateDimensionFieldName(  analysisInfo.get("dateDimensionFieldName").toString()  );
		monthOverMonth.setStatisticalPeriod(  analysisInfo.get("statisticalPeriod").toString()  );
		
		return monthOverMonth;
	}

	@Override
	public String getAnalysisType() {
		return "MonthOverMonth";
	}
	
}
