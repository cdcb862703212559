/*
 * Extends SqlExpression with a Long columnId. Its constructors pass straight to the parent's, and
 * clone narrows the return type of the parent's copy.
 */
package com.ibm.conf.domain.table.expression;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;

import java.util.UUID;

/** 
 * 列形成公式实体类
 */
public class ColumnExpression extends SqlExpression{

	private static final long serialVersionUID = -1752285319214242414L;
	public static final String prefix = "47";
	
	private Long columnId;
	
	public ColumnExpression() {
		
	}
	
	public ColumnExpression(UUID uuid) {
		super(uuid);
	}
	
	public ColumnExpression(IbmFtable<? extends IbmFcolumn>  parentObject,UUID uuid) {
		super(parentObject, uuid);
	}

	public Long getColumnId() {
		return columnId;
	}

	public void setColumnId(Long columnId) {
		this.columnId = columnId;
	}
	
	@Override
	public ColumnExpression clone() throws CloneNotSupportedException{
		// The parent clone already replaces the parameter list with copies, and columnId is an
		// immutable Long, so the shallow copy needs nothing more.
		ColumnExpression expression = (ColumnExpression) super.clone();
		return expression;
	}
}
