/*
 * Declares listing, lookup by id, single and batch inserts, map-driven update and delete,
 * table-scoped delete, recycle-bin moves and a public lookup for IbmBaseTable records. Trash and
 * undo take the IbmBaseTable object itself.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.base.IbmBaseTable;

import java.util.List;
import java.util.Map;

public interface IIbmBaseTableService {

	public List<IbmBaseTable> selectIbmTables(Map<String, Object> paramsMap);
	
	/**
	 * Single-record lookup by Long id, alongside the map-filtered list query.
	 */
	public IbmBaseTable selectIbmTable(Long id);
	
	public Integer insertIbmTable(IbmBaseTable ibmBaseTable);
	
	public Integer insertIbmTables(List<IbmBaseTable> ibmBaseTables);
	
	public Integer updateIbmTable(Map<String, Object> paramsMap);
	
	public Integer deleteIbmTable(Map<String, Object> paramsMap);
	
	/**
	 * Scoped by a CustomizedTable, unlike deleteIbmTable, which takes a map.
	 */
	public Integer deleteTables(CustomizedTable customizedTable);
	
	// 放入回收站
	public Integer trashTable(IbmBaseTable ibmBaseTable);
	
	// 移出回收站
	public Integer undoTable(IbmBaseTable ibmBaseTable);
	
	public List<IbmBaseTable> selectPublicTables();
}
