/*
 * Declares map-filtered listing, single and batch inserts, map-driven update, an id-keyed delete,
 * a table-scoped delete and a no-argument public lookup for IbmAggregateColumn records.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.aggregation.IbmAggregateColumn;

import java.util.List;
import java.util.Map;

public interface IIbmAggregateColumnService {

	public List<IbmAggregateColumn> selectIbmAggregateColumns(Map<String, Object> paramsMap);
	
	public Integer insertIbmAggregateColumn(IbmAggregateColumn ibmAggregateColumn);
	
	public Integer insertIbmAggregateColumns(List<IbmAggregateColumn> ibmAggregateColumns);
	
	public Integer updateIbmAggregateColumn(Map<String, Object> paramsMap);
	
	/**
	 * Takes three Long ids in the order id, tableId, columnId. Because they share a type, swapped
	 * arguments still compile.
	 */
	public Integer deleteIbmAggregateColumn(Long id, Long tableId, Long columnId);
	
	/**
	 * Scoped by a whole CustomizedTable rather than by individual ids.
	 */
	public Integer deleteColumns(CustomizedTable customizedTable);
	
	public List<IbmAggregateColumn> selectPublicTableColumns();
}
