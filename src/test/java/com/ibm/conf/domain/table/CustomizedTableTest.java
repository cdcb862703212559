/*
 * Checks that a per-user customized table set built from a joined multi-relation table and three
 * base tables nests the base tables under the relation that references them. It also checks that a
 * table can be found by its table index anywhere in that nesting, that a nested table can be
 * copied with fresh indexes and ids, and that it can be removed again. A second test checks that
 * aliasing gives every nested table and its columns a distinct "tab" alias. The fixtures come from
 * MultiRelationTableTest, so its numbering (base tables at indexes 1 to 3, the joined table at 4)
 * drives every expected number here.
 */
package com.ibm.conf.domain.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.domain.authority.IbmSubUser;
import com.ibm.conf.domain.table.aggregation.IbmAggregateColumn;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.relation.IbmRelationTable;
import com.ibm.conf.domain.table.relation.JoinRelation;
import com.ibm.conf.domain.table.relation.MultiRelationColumn;
import com.ibm.conf.domain.table.relation.MultiRelationTable;
import com.ibm.conf.domain.table.relation.MultiRelationTableTest;
import com.ibm.conf.util.TableUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CustomizedTableTest {

	/**
	 * JUnit 4 makes a new test instance for each test method, so each test gets fresh fixture
	 * tables rather than ones changed by another test.
	 */
	private IbmBaseTable[] tables = MultiRelationTableTest.tables();

	/**
	 * The joined table goes in without nested tables and the base tables go in flat beside it.
	 * initTableByRelation is then expected to move the three base tables inside the joined table,
	 * which is why the first test finds a single top-level entry holding three tables.
	 */
	private CustomizedTable customized() {
		IbmSubUser user = new IbmSubUser();
		user.setUserId(101L);
		user.setParentUserId(1L);
		CustomizedTable customized = new CustomizedTable(user);
		customized.getTableList().add(MultiRelationTableTest.joined());
		customized.getTableList().addAll(Arrays.asList(tables));
		customized.initTableByRelation();
		return customized;
	}

	/**
	 * Keeps the list order so the caller can compare the traversal order of TableUtil.getTalbes.
	 */
	private static List<Long> indexes(List<IbmFtable<? extends IbmFcolumn>> tables) {
		List<Long> indexes = new ArrayList<Long>();
		for (IbmFtable<? extends IbmFcolumn> table : tables) {
			indexes.add(table.getTableIndex());
		}
		return indexes;
	}

	@Test
	public void tablesNestUnderTheirRelationAndCanBeCopied() throws Exception {
		CustomizedTable customized = customized();
		assertEquals(Long.valueOf(101L), customized.getUserId());
		assertTrue(customized.getTbId().toString().startsWith(CustomizedTable.prefix));
		assertEquals(1, customized.getTableList().size());
		MultiRelationTable multi = (MultiRelationTable) customized.getTableList().get(0);
		assertEquals(3, multi.getTables().size());
		// Index 2 is found inside the joined table and the same instance comes back, so the lookup
		// walks nested tables without copying them.
		assertSame(tables[1], customized.getTable(2L));
		assertSame(multi, customized.getTable(4L));
		assertEquals(Long.valueOf(4L), customized.getMaxTableIndex());
		// The traversal puts the parent first, then its nested tables as 2, 3, 1, not in the
		// fixture array order 1, 2, 3.
		assertEquals(Arrays.asList(4L, 2L, 3L, 1L), indexes(TableUtil.getTalbes(multi)));

		// With the highest index at 4, the nested copies are expected to take indexes from 5 up (5
		// and 6 are checked) and the copied relation itself index 8.
		MultiRelationTable copy = (MultiRelationTable) customized.copyTable(4L);
		assertEquals(Long.valueOf(8L), copy.getTableIndex());
		IbmFtable<? extends IbmFcolumn> orders = copy.getTable(5L);
		// Copied nested tables get new table ids handed out in sequence, so the table at index 6
		// has the id of the table at index 5 plus one.
		assertEquals(Long.valueOf(orders.getTbId() + 1), copy.getTable(6L).getTbId());
		// The second join originally linked index 1 to 2; in the copy it must point at 5 and 6 and
		// at the copied tables' ids, so index 1 maps to 5 and 2 maps to 6.
		JoinRelation join = copy.getJoinRelationList().get(1);
		assertEquals(Long.valueOf(5L), join.getTableIndex1());
		assertEquals(orders.getTbId(), join.getTbId1());
		assertEquals(Long.valueOf(6L), join.getTableIndex2());
		MultiRelationColumn city = copy.getColumn("str1");
		assertEquals(Long.valueOf(5L), city.getRefTableIndex());
		assertEquals(orders.getTbId(), city.getRefTbId());
		// Copying leaves the original tables at their old indexes.
		assertEquals(Long.valueOf(1L), customized.getTable(1L).getTableIndex());
		// The top-level list still holds one entry, so copyTable returns the copy without adding
		// it to the list.
		assertEquals(1, customized.clone().getTableList().size());

		// Removing index 4 drops the relation with all its nested tables. A second removal of the
		// same index throws instead of returning false.
		assertTrue(customized.removeTableFromList(4L));
		assertTrue(customized.getTableList().isEmpty());
		try {
			customized.removeTableFromList(4L);
			fail();
		} catch (Exception e) {
			assertEquals("tableIndex = 4 is not exist !~", e.getMessage());
		}

		// This relation is added straight to the list without initTableByRelation, so the lookup
		// of index 2 must reach the right-side table through the relation's own left and right
		// tables.
		IbmRelationTable relation = new IbmRelationTable(1L, 31001L);
		relation.setTableIndex(3L);
		relation.setLeftTable(tables[0]);
		relation.setRightTable(tables[1]);
		customized.getTableList().add(relation);
		assertSame(tables[1], customized.getTable(2L));
	}

	@Test
	public void aliasesNameEveryNestedTable() throws Exception {
		// Aliasing from 0 gives the top table and its columns "tab0". The nested tables, in list
		// order, get "tab2" to "tab4", and each alias is also stamped on that table's first
		// column.
		MultiRelationTable multi = (MultiRelationTable) customized().getTableList().get(0);
		TableUtil.aliasTableName(0, multi);
		assertEquals("tab0", multi.getAliasName());
		assertEquals("tab0", multi.getColumn("str1").getTableAlias());
		List<String> aliases = new ArrayList<String>();
		for (IbmFtable<? extends IbmFcolumn> table : multi.getTables()) {
			aliases.add(table.getAliasName() + "/" + table.getColumns().get(0).getTableAlias());
		}
		assertEquals(Arrays.asList("tab2/tab2", "tab3/tab3", "tab4/tab4"), aliases);

		// This aggregate has no columns of its own and wraps tables[0]. The traversal must produce
		// five distinct aliases, one more than the four tables added directly, so it also reaches
		// the aggregate's referenced table.
		IbmAggregateTable aggregate = new IbmAggregateTable(1L, 25001L);
		aggregate.setColumns(new ArrayList<IbmAggregateColumn>());
		aggregate.setRefTable(tables[0]);
		multi = MultiRelationTableTest.joined();
		multi.getTables().add(aggregate);
		multi.getTables().addAll(Arrays.asList(tables[1], tables[2]));
		TableUtil.aliasTableName(0, multi);
		List<IbmFtable<? extends IbmFcolumn>> nested = TableUtil.getTalbes(multi);
		aliases.clear();
		for (IbmFtable<? extends IbmFcolumn> table : nested) {
			aliases.add(table.getAliasName());
		}
		assertEquals(5, new HashSet<String>(aliases).size());
	}

}
