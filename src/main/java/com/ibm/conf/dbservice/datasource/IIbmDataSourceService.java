/*
 * Declares the contract for IbmDataSource records: create the backing table, list the records for
 * an IbmUser, fetch one by id, insert one or a batch, and update or delete using a String-keyed
 * parameter map.
 */
package com.ibm.conf.dbservice.datasource;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.datasource.IbmDataSource;

import java.util.List;
import java.util.Map;

public interface IIbmDataSourceService {

	public Integer createTableIbmDataSource(Map<String, Object> paramsMap);
	
	/**
	 * Filters by an IbmUser object rather than by a parameter map, unlike selectOutputDatasources
	 * in the sibling output-datasource contract.
	 */
	public List<IbmDataSource> selectIbmDataSources(IbmUser user);
	
	public IbmDataSource selectIbmDataSource(Long id);
	
	public Integer insertIbmDataSource(IbmDataSource ibmDataSource);
	
	public Integer insertIbmDataSources(List<IbmDataSource> ibmDataSources);
	
	public Integer updateIbmDataSource(Map<String, Object> paramsMap);
	
	public Integer deleteIbmDataSource(Map<String, Object> paramsMap);
}
