/*
 * Walks a tree of tables whose aggregate, relation and multi-relation nodes hold child tables,
 * either flattening it into a list or numbering each node with a tab alias. Both methods match the
 * exact runtime class, so a subclass does not take its parent's branch.
 */
package com.ibm.conf.util;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.file.IbmFileTable;
import com.ibm.conf.domain.table.relation.IbmRelationTable;
import com.ibm.conf.domain.table.relation.MultiRelationTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TableUtil {

	/**
	 * Lists the table itself first, then its subtree depth first; for a relation the right side
	 * comes before the left.
	 */
	public static List<IbmFtable<? extends IbmFcolumn>> getTalbes(IbmFtable<? extends IbmFcolumn> table) {
		List<IbmFtable<? extends IbmFcolumn>> tables = new ArrayList<IbmFtable<? extends IbmFcolumn>>();
		if (table.getClass().equals(IbmBaseTable.class) || table.getClass().equals(IbmFileTable.class)) {
			tables.add(table);
		} else if (table.getClass().equals(IbmAggregateTable.class)) {
			tables.add(table);
			tables.addAll(getTalbes(((IbmAggregateTable) table).getRefTable()));
		} else if (table.getClass().equals(MultiRelationTable.class)) {
			tables.add(table);
			for (IbmFtable<? extends IbmFcolumn> relaitonTable:((MultiRelationTable) table).getTables()) {
				tables.addAll(getTalbes(relaitonTable));
			}
		} else {
			// Any class not matched above is cast to IbmRelationTable.
			tables.add(table);
			tables.addAll(getTalbes(((IbmRelationTable) table).getRightTable()));
			tables.addAll(getTalbes(((IbmRelationTable) table).getLeftTable()));
		}
		return tables;
	}

	/**
	 * 给表及其下的各表起别名 tab+序号
	 * @return 用过的最大序号，兄弟表从它之后编号
	 */
	public static Integer aliasTableName(Integer index, IbmFtable<?> table) throws Exception {
		if (table == null)
			return index;
		table.setAliasName("tab" + index);
		// The counter moves past this table's number here, so a leaf reaching the final return
		// gives back the number it used: called with 2, it sets tab2 and returns 2.
		table.setAliasIndex(++index);
		List<? extends IbmFcolumn> columns = table.getColumns();
		for (IbmFcolumn column : columns) {
			column.setTableAlias(table.getAliasName());
		}
		if (table.getClass().equals(IbmAggregateTable.class)) {
			IbmAggregateTable aggregateTable = (IbmAggregateTable) table;
			if (aggregateTable.getRefTable() != null) {
				// The child is replaced by its clone before renaming, so the object it was cloned
				// from keeps its old alias.
				aggregateTable.setRefTable(aggregateTable.getRefTable().clone());
				aggregateTable.getRefTable().setTableBelongsTo(aggregateTable.toString());
			}
			return aliasTableName(++index, aggregateTable.getRefTable());
		} else if (table.getClass().equals(IbmRelationTable.class)) {
			IbmRelationTable relationTable = (IbmRelationTable) table;
			if (relationTable.getLeftTable() != null) {
				relationTable.setLeftTable(relationTable.getLeftTable().clone());
				relationTable.getLeftTable().setTableBelongsTo(relationTable.toString());
			}
			if (relationTable.getRightTable() != null) {
				relationTable.setRightTable(relationTable.getRightTable().clone());
				relationTable.getRightTable().setTableBelongsTo(relationTable.toString());
			}
			// Each child starts one past the previous result, leaving gaps: a relation given 0
			// becomes tab0, with a leaf left child as tab2 and a leaf right child as tab3, and
			// returns 3.
			index = aliasTableName(++index, relationTable.getLeftTable());
			return aliasTableName(++index, relationTable.getRightTable());
		} else if (table.getClass().equals(MultiRelationTable.class)) {
			MultiRelationTable multiRelationTable = (MultiRelationTable) table;
			Set<IbmFtable<? extends IbmFcolumn>> tables = multiRelationTable.getTables();
			// Members are numbered in the set's iteration order and, unlike in the other branches,
			// are neither cloned nor given an owner.
			for (IbmFtable<? extends IbmFcolumn> rtable : tables) {
				index = aliasTableName(++index, rtable);
			}
			return index;
		}
		return index - 1;
	}

}
