/*
 * Declares table creation, map-filtered listing, single and batch inserts, and map-driven update
 * and delete for ColumnClassify records. It also declares a delete scoped to a whole
 * CustomizedTable and a no-argument lookup of public entries.
 */
package com.ibm.conf.dbservice.table;

import com.ibm.conf.domain.table.CustomizedTable;
import com.ibm.conf.domain.table.expression.ColumnClassify;

import java.util.List;
import java.util.Map;

public interface IColumnClassifyService {

	public Integer createTableColumnClassify(Map<String, Object> paramsMap);
	
	public List<ColumnClassify> selectColumnClassifys(Map<String, Object> paramsMap);

	public Integer insertColumnClassify(ColumnClassify columnClassify);
	
	public Integer insertColumnClassifys(List<ColumnClassify> columnClassifys);
	
	public Integer updateColumnClassify(Map<String, Object> paramsMap);
	
	public Integer deleteColumnClassify(Map<String, Object> paramsMap);
	
	/**
	 * Accepts a whole CustomizedTable instead of the map used by deleteColumnClassify.
	 */
	public Integer deleteColumnClassifies(CustomizedTable customizedTable);
	
	/**
	 * Takes no filter arguments, so callers cannot narrow the result.
	 */
	public List<ColumnClassify> selectPublicColumnClassifys();
}
