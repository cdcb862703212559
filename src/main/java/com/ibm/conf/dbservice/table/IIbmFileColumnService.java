/*
 * Declares map-filtered listing, single and batch inserts, map-driven update and delete, a delete
 * scoped to a CustomizedTable, and a no-argument public lookup for IbmFileColumn records.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.file.IbmFileColumn;

import java.util.List;
import java.util.Map;

public interface IIbmFileColumnService {

	public List<IbmFileColumn> selectIbmFileColumns(Map<String, Object> paramsMap);
	
	public Integer insertIbmFileColumn(IbmFileColumn ibmFileColumn);
	
	public Integer insertIbmFileColumns(List<IbmFileColumn> ibmFileColumns);
	
	public Integer updateIbmFileColumn(Map<String, Object> paramsMap);
	
	public Integer deleteIbmFileColumn(Map<String, Object> paramsMap);
	
	/**
	 * Takes a whole CustomizedTable instead of the parameter map used by deleteIbmFileColumn.
	 */
	public Integer deleteColumns(CustomizedTable customizedTable);
	
	public List<IbmFileColumn> selectPublicTableColumns();
}
