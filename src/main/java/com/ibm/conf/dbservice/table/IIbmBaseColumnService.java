/*
 * Declares listing, inserts, update, deletes and public lookup for IbmBaseColumn records, plus
 * addNewIbmColumn, which takes names and a type as strings. Both updateIbmColumn and
 * addNewIbmColumn declare a checked Exception that callers must handle.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.base.IbmBaseColumn;

import java.util.List;
import java.util.Map;

public interface IIbmBaseColumnService {

	public List<IbmBaseColumn> selectIbmColumns(Map<String, Object> paramsMap);
	
	/**
	 * Overloads selectIbmColumns. A bare null argument matches both Map and Long, so it will not
	 * compile without a cast.
	 */
	public List<IbmBaseColumn> selectIbmColumns(Long tableId);
	
	public Integer insertIbmColumn(IbmBaseColumn ibmBaseColumn);
	
	public Integer insertIbmColumns(List<IbmBaseColumn> ibmBaseColumns);
	
	/**
	 * Unlike most update methods in this package, this one declares throws Exception.
	 */
	public Integer updateIbmColumn(Map<String, Object> paramsMap) throws Exception;
	
	/**
	 * Three Long arguments in the order id, tableId, columnId; swapping them still compiles.
	 */
	public Integer deleteIbmColumn(Long id, Long tableId, Long columnId);
	
	/**
	 * Four String arguments in the order tableName, columnName, nodeName, columnType, so argument
	 * order is not type-checked.
	 */
	public Integer addNewIbmColumn(String tableName, String columnName, String nodeName, String columnType) throws Exception;
	
	public Integer deleteColumns(CustomizedTable customizedTable);
	
	public List<IbmBaseColumn> selectPublicTableColumns();
}
