/*
 * Declares persistence operations for IbmModuleChartField records; table creation, selection,
 * update and delete each take a parameter map, while inserts accept either one field object or a
 * list for batch insertion.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.visualization.chart.IbmModuleChartField;

import java.util.List;
import java.util.Map;

public interface IIbmModuleChartFieldService {

	public Integer createTableIbmModuleChartField(Map<String, Object> paramsMap);

	public List<IbmModuleChartField> selectIbmModuleChartFields(Map<String, Object> params);
	
	public Integer insertIbmModuleChartField(IbmModuleChartField ibmModuleChartField);
	
	public Integer insertIbmModuleChartFields(List<IbmModuleChartField> ibmModuleChartFields);
	
	public Integer updateIbmModuleChartField(Map<String, Object> params);

	public Integer deleteIbmModuleChartField(Map<String, Object> params);


}
