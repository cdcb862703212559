/*
 * Describes one column of a base table, adding a referenced field name and an alias table name to
 * the shared column fields and reporting the base table type. buildNo assigns a new column id
 * generated from the class prefix.
 */
package com.ibm.conf.domain.table.base;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.util.NoUtil;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;

public class IbmBaseColumn extends IbmFcolumn implements Serializable,Cloneable {
	
	private static final long serialVersionUID = 2227683996594772574L;
	public static String prefix = "26";
	private String refFieldName;
	private String aliasTableName;
	
	public IbmBaseColumn() {
		super();
	}
	
	public IbmBaseColumn(Long userId,Long tbId,Long columnId) {
		super(userId,tbId,columnId);
	}

	public String getRefFieldName() {
		return refFieldName;
	}

	public void setRefFieldName(String refFieldName) {
		this.refFieldName = refFieldName;
	}

	/**
	 * Replaces any column id already set, so call it only when creating a new column.
	 */
	public void buildNo() {
		this.setColumnId(NoUtil.getNoByMillisecond(prefix));
	}

	public String getAliasTableName() {
		return aliasTableName;
	}

	public void setAliasTableName(String aliasTableName) {
		this.aliasTableName = aliasTableName;
	}

	@Override
	public IbmBaseColumn clone() throws CloneNotSupportedException
	{
		return (IbmBaseColumn) super.clone();
	}

	@Override
	public String getTableType() {
		return SqlConstant.tableType_base;
	}
}
