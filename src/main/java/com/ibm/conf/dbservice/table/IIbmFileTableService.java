/*
 * Declares listing, inserts, update, delete, recycle-bin moves and a public lookup for
 * IbmFileTable records. Delete takes the entity and declares a checked Exception. Trash and undo
 * also take the IbmFileTable object.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.file.IbmFileTable;

import java.util.List;
import java.util.Map;

public interface IIbmFileTableService {

	public List<IbmFileTable> selectIbmFileTables(Map<String, Object> paramsMap);

	public Integer insertIbmFileTable(IbmFileTable ibmFileTable);
	
	public Integer insertIbmFileTables(List<IbmFileTable> ibmFileTables);
	
	public Integer updateIbmFileTable(Map<String, Object> paramsMap);
	
	/**
	 * Declares throws Exception, so callers must catch or propagate it, unlike deleteTables below.
	 */
	public Integer deleteIbmFileTable(IbmFileTable ibmFileTable) throws Exception;
	
	public Integer deleteTables(CustomizedTable customizedTable);
	
	// 放入回收站
	public Integer trashTable(IbmFileTable ibmFileTable);
	
	// 移出回收站
	public Integer undoTable(IbmFileTable ibmFileTable);
	
	public List<IbmFileTable> selectPublicTables();
}
