/*
 * Base for data-analysis settings: subclasses parse themselves from a JSON string, serialize
 * through JsonUtil and name their analysis type.
 */
package com.ibm.conf.domain.visualization.da;

import com.ibm.conf.util.JsonUtil;

public abstract class DataAnalysis {
	
	public String transformObjectToJson() {
		String json = JsonUtil.getJson(this);
		return json;
	}
	
	public abstract DataAnalysis transformDataAnalysis(String dataAnalysisInfoJson);
	
	/**
	 * 获取数据分析的类型
	 * @return 该数据分析对应的分析类型的值
	 */
	public abstract String getAnalysisType();
	
}
