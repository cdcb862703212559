/*
 * Declares listing, insert, update, delete and recycle-bin moves for CustomizedTable records.
 * Unlike several sibling contracts, it declares no table-creation method. The trash and undo
 * operations take the whole CustomizedTable object.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;

import java.util.List;
import java.util.Map;

public interface ICustomizedTableService {

	public List<CustomizedTable> selectCustomizedTables(Map<String, Object> paramsMap);

	public Integer insertCustomizedTable(CustomizedTable customizedTable);
	
	public Integer insertCustomizedTables(List<CustomizedTable> customizedTables);
	
	public Integer updateCustomizedTable(Map<String, Object> paramsMap);
	
	/**
	 * Map-based delete; the overload below takes the entity instead.
	 */
	public Integer deleteCustomizedTable(Map<String, Object> paramsMap);
	
	/**
	 * Overloads deleteCustomizedTable. A bare null argument matches both Map and CustomizedTable,
	 * so the call is ambiguous and needs a cast to choose one.
	 */
	public Integer deleteCustomizedTable(CustomizedTable customizedTable);
	
	// 放入回收站
	public Integer trashCustomizedTable(CustomizedTable customizedTable);
	
	// 移出回收站
	public Integer undoCustomizedTable(CustomizedTable customizedTable);
	
	/**
	 * Takes no arguments and returns CustomizedTable entries.
	 */
	public List<CustomizedTable> selectPublicTables();
}
