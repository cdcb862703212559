/*
 * Declares table creation, map-filtered listing, id lookup, inserts, update and three delete forms
 * (by map, by id with a table name, by CustomizedTable) for IbmRelationTable records. The
 * interface is marked deprecated.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.relation.IbmRelationTable;

import java.util.List;
import java.util.Map;

/**
 * Any use of this type outside deprecated code draws a compiler deprecation warning.
 */
@Deprecated
public interface IIbmRelationTableService {

	public Integer createTableIbmRelationTable(Map<String, Object> paramsMap);
	
	public List<IbmRelationTable> selectIbmRelationTables(Map<String, Object> paramsMap);
	
	public IbmRelationTable selectIbmRelationTable(Long id);
	
	public Integer insertIbmRelationTable(IbmRelationTable ibmRelationTable);
	
	public Integer insertIbmRelationTables(List<IbmRelationTable> ibmRelationTables);
	
	public Integer updateIbmRelationTable(Map<String, Object> paramsMap);
	
	public Integer deleteIbmRelationTable(Map<String, Object> paramsMap);
	
	/**
	 * Keyed by a Long id and a table name string rather than by a parameter map.
	 */
	public Integer deleteIbmRelationTables(Long id, String tablename);
	
	public Integer deleteTables(CustomizedTable customizedTable);
}
