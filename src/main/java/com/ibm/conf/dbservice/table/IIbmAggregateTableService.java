/*
 * Declares listing, single and batch inserts, update, map-based delete, id lookup, id-and-name
 * delete, table-scoped delete and public lookup for IbmAggregateTable records. The methods named
 * with Function still take and return IbmAggregateTable. Deletion comes in three forms: by map, by
 * id with a table name, and by CustomizedTable.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;

import java.util.List;
import java.util.Map;

public interface IIbmAggregateTableService {

	public List<IbmAggregateTable> selectIbmAggregateFunctions(Map<String, Object> paramsMap);

	public Integer insertIbmAggregateFunction(IbmAggregateTable ibmAggregateTable);
	
	public Integer insertIbmAggregateFunctions(List<IbmAggregateTable> ibmAggregateTables);
	
	public Integer updateIbmAggregateFunction(Map<String, Object> paramsMap);
	
	public Integer deleteIbmAggregateFunction(Map<String, Object> paramsMap);
	
	/**
	 * Single-record lookup by id, alongside the list query above.
	 */
	public IbmAggregateTable selectIbmAggregateFunction(Long id);
	/**
	 * Keyed by a Long id together with a table name string, not by a parameter map.
	 */
	public Integer deleteIbmAggregateFunctions(Long id, String tablename);
	
	public Integer deleteTables(CustomizedTable customizedTable);
	
	public List<IbmAggregateTable> selectPublicTables();
}
