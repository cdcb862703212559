/*
 * Declares table creation, map-filtered listing, single and batch inserts, map-driven update and
 * delete, a CustomizedTable-scoped delete and a no-argument public lookup for MultiRelationColumn
 * records.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.relation.MultiRelationColumn;

import java.util.List;
import java.util.Map;

public interface IMultiRelationColumnService {

	public Integer createTableMultiRelationColumn(Map<String, Object> paramsMap);
	
	public List<MultiRelationColumn> selectMultiRelationColumns(Map<String, Object> paramsMap);

	public Integer insertMultiRelationColumn(MultiRelationColumn multiRelationColumn);
	
	public Integer insertMultiRelationColumns(List<MultiRelationColumn> multiRelationColumns);
	
	public Integer updateMultiRelationColumn(Map<String, Object> paramsMap);
	
	public Integer deleteMultiRelationColumn(Map<String, Object> paramsMap);
	
	/**
	 * Scoped by a CustomizedTable rather than by the parameter map that deleteMultiRelationColumn
	 * takes.
	 */
	public Integer deleteColumns(CustomizedTable customizedTable);
	
	public List<MultiRelationColumn> selectPublicTableColumns();
}
