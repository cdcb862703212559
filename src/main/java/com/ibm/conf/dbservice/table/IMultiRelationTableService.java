/*
 * Declares table creation, listing, inserts, update, three delete forms and a public lookup for
 * MultiRelationTable records. Listing can be driven by a parameter map or by an acting IbmUser
 * with an id. The single insert declares a checked Exception, while the batch insert does not.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.relation.MultiRelationTable;

import java.util.List;
import java.util.Map;

public interface IMultiRelationTableService {

	public Integer createTableMultiRelationTable(Map<String, Object> paramsMap);
	
	public List<MultiRelationTable> selectMultiRelationTables(Map<String, Object> paramsMap);
	
	/**
	 * Overloads selectMultiRelationTables with two arguments, so it never clashes with the
	 * single-map version even for null arguments.
	 */
	public List<MultiRelationTable> selectMultiRelationTables(IbmUser ibmUser, Long id);
	
	/**
	 * Declares throws Exception, so callers must handle it; insertMultiRelationTables below
	 * declares no checked exception.
	 */
	public Integer insertMultiRelationTable(MultiRelationTable multiRelationTable) throws Exception;
	
	public Integer insertMultiRelationTables(List<MultiRelationTable> multiRelationTables);
	
	public Integer updateMultiRelationTable(Map<String, Object> paramsMap);
	
	public Integer deleteMultiRelationTable(Map<String, Object> paramsMap);
	
	/**
	 * Keyed by a Long id and a name string instead of a parameter map.
	 */
	public Integer deleteMultiRelationTables(Long id, String name);
	
	public Integer deleteTables(CustomizedTable customizedTable);
	
	public List<MultiRelationTable> selectPublicTables();
}
