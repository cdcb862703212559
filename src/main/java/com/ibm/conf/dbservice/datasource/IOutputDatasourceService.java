/*
 * Declares table creation, map-filtered listing, single and batch inserts, and map-driven update
 * and delete for OutputDatasource records. Apart from the entity-typed inserts, each method takes
 * a String-keyed map whose expected keys this interface does not fix.
 */
package com.ibm.conf.dbservice.datasource;

import com.ibm.conf.domain.datasource.OutputDatasource;

import java.util.List;
import java.util.Map;

public interface IOutputDatasourceService {

	public Integer createTableOutputDatasource(Map<String, Object> paramsMap);
	
	public List<OutputDatasource> selectOutputDatasources(Map<String, Object> paramsMap);
	
	public Integer insertOutputDatasource(OutputDatasource outputDatasource);
	
	public Integer insertOutputDatasources(List<OutputDatasource> outputDatasources);
	
	public Integer updateOutputDatasource(Map<String, Object> paramsMap);
	
	public Integer deleteOutputDatasource(Map<String, Object> paramsMap);
}
