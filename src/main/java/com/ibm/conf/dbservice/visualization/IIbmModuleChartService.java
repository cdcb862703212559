/*
 * Declares IbmModuleChart persistence: map-driven creation, selection and update, plus user-scoped
 * insert and delete calls.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.visualization.chart.IbmModuleChart;

import java.util.List;
import java.util.Map;

public interface IIbmModuleChartService {

	public Integer createTableIbmModuleChart(Map<String, Object> paramsMap);

	public List<IbmModuleChart> selectIbmModuleCharts(Map<String, Object> params);
	
	public Integer insertIbmModuleChart(IbmUser user, IbmModuleChart ibmModuleChart);
	
	public Integer insertIbmModuleCharts(List<IbmModuleChart> ibmModuleCharts);
	
	public Integer updateIbmModuleChart(Map<String, Object> params);

	/**
	 * Deletes take the acting IbmUser with a chart or page id.
	 */
	public Integer deleteIbmModuleChart(IbmUser user, Long id);
	
	public Integer deletePageModules(IbmUser user, Long pageId);
	
	/**
	 * Deletion keyed by data source id and table name, not by module id.
	 */
	public Integer deleteModuleByRefTable(Long dsId, String tableName);

}
