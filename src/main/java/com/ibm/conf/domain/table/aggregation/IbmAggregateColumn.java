/*
 * Describes one output column of an aggregation table: it keeps the id of a referenced column and
 * an aggregate type, and reports the aggregation table type. IbmAggregateTable turns the aggregate
 * type into SQL.
 */
package com.ibm.conf.domain.table.aggregation;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.util.SqlConstant;

public class IbmAggregateColumn extends IbmFcolumn {

	private static final long serialVersionUID = 5599725139495990663L;
	public static String prefix = "24";
	private Long refColumnId;
	/**
	 * Read by IbmAggregateTable.getColumnSql: countdistinct, group, any other non-blank function
	 * name, or blank for no aggregate.
	 */
	private String aggregateType;
	
	public IbmAggregateColumn() {
		super();
	}
	
	public IbmAggregateColumn(Long userId,Long tbId,Long columnId) {
		super(userId,tbId,columnId);
	}

	public Long getRefColumnId() {
		return refColumnId;
	}

	public void setRefColumnId(Long refColumnId) {
		this.refColumnId = refColumnId;
	}

	public String getAggregateType() {
		return aggregateType;
	}

	public void setAggregateType(String aggregateType) {
		this.aggregateType = aggregateType;
	}
	
	@Override
	public IbmAggregateColumn clone() throws CloneNotSupportedException
	{
		return (IbmAggregateColumn) super.clone();
	}

	@Override
	public String getTableType() {
		return SqlConstant.tableType_aggregation;
	}
	
	

}
