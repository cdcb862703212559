/*
 * Declares table creation, listing by map or by table id, inserts, update, an id-keyed delete and
 * a table-scoped delete for IbmRelationColumn records. The whole interface is marked deprecated.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.relation.IbmRelationColumn;

import java.util.List;
import java.util.Map;

/**
 * The annotation makes javac warn wherever this type is used outside deprecated code.
 */
@Deprecated
public interface IIbmRelationColumnService {

	public Integer createTableIbmRelationColumn(Map<String, Object> paramsMap);
	
	public List<IbmRelationColumn> selectIbmRelationColumns(Map<String, Object> paramsMap);
	
	/**
	 * Overloads selectIbmRelationColumns. A bare null argument matches both Map and Long, so a
	 * cast is required.
	 */
	public List<IbmRelationColumn> selectIbmRelationColumns(Long tableId);

	public Integer insertIbmRelationColumn(IbmRelationColumn ibmRelationColumn);
	
	public Integer insertIbmRelationColumns(List<IbmRelationColumn> ibmRelationColumns);
	
	public Integer updateIbmRelationColumn(Map<String, Object> paramsMap);
	
	/**
	 * Three Long arguments in the order id, tableId, columnId; the compiler cannot catch a swapped
	 * order.
	 */
	public Integer deleteIbmRelationColumn(Long id, Long tableId, Long columnId);
	
	public Integer deleteColumns(CustomizedTable customizedTable);
}
