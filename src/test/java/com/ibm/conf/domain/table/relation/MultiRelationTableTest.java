/*
 * Provides the shared fixtures, three base tables and a multi-relation table that joins them,
 * which CustomizedTableTest also uses. The tests check how the join relations are parsed and
 * written, how reference columns and expressions render through their referenced tables, and the
 * errors raised for an unknown table or relation sign.
 */
package com.ibm.conf.domain.table.relation;

import static com.ibm.conf.Fixtures.baseTable;
import static com.ibm.conf.Fixtures.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.Fixtures;
import com.ibm.conf.domain.table.base.IbmBaseColumn;
import com.ibm.conf.domain.table.base.IbmBaseTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MultiRelationTableTest {

	/**
	 * Two joins: a leftJoin from index 2 to 3 on columns 2611 = 2621, then an innerJoin from index
	 * 1 to 2 on 2601 >= 2611. Tests read the second entry as the 1 to 2 join, so the order
	 * matters.
	 */
	public static final String JOINS = "[{\"tbId1\":27002,\"tableType1\":\"base\",\"tableIndex1\":2,\"tbId2\":27003,\"tableType2\":\"base\",\"tableIndex2\":3,"
			+ "\"relationType\":\"leftJoin\",\"columnRelations\":[{\"columnId1\":2611,\"columnId2\":2621,\"relationSign\":\"=\"}]},"
			+ "{\"tbId1\":27001,\"tableType1\":\"base\",\"tableIndex1\":1,\"tbId2\":27002,\"tableType2\":\"base\",\"tableIndex2\":2,"
			+ "\"relationType\":\"innerJoin\",\"columnRelations\":[{\"columnId1\":2601,\"columnId2\":2611,\"relationSign\":\">=\"}]}]";

	/**
	 * The column's own id is the referenced id plus 1000, so the reference to 2601 becomes column
	 * 3601, which the concat at 504 relies on. Field name and column name both take the given
	 * field name.
	 */
	public static MultiRelationColumn refColumn(String fieldName, Long refTbId, Long refTableIndex, Long refColumnId) {
		MultiRelationColumn column = column(new MultiRelationColumn(), refColumnId + 1000, fieldName, "String", fieldName);
		column.setRefTableType("base");
		column.setRefTbId(refTbId);
		column.setRefTableIndex(refTableIndex);
		column.setRefColumnId(refColumnId);
		return column;
	}

	/** orders(1) -> customers(2) -> regions(3), joined by JOINS, as table index 4 */
	public static MultiRelationTable joined(IbmBaseTable... tables) {
		// The nested tables are added only when passed in. Called with none, as
		// CustomizedTableTest does, the table depends on initTableByRelation to fill them.
		MultiRelationTable multi = new MultiRelationTable(1L, 36001L);
		multi.setTableIndex(4L);
		multi.setJoinRelations(JOINS);
		multi.setColumns(new ArrayList<MultiRelationColumn>(Arrays.asList(refColumn("str1", 27001L, 1L, 2601L),
				refColumn("str2", 27002L, 2L, 2611L))));
		multi.getTables().addAll(Arrays.asList(tables));
		return multi;
	}

	/**
	 * Indexes 1 to 3 and aliases tab1 to tab3. Each table has one str1 column, with ids 2601, 2611
	 * and 2621 that match the column pairs in JOINS.
	 */
	public static IbmBaseTable[] tables() {
		return new IbmBaseTable[] { baseTable(27001L, 1L, "tab1", column(new IbmBaseColumn(), 2601L, "city", "String", "str1")),
				baseTable(27002L, 2L, "tab2", column(new IbmBaseColumn(), 2611L, "name", "String", "str1")),
				baseTable(27003L, 3L, "tab3", column(new IbmBaseColumn(), 2621L, "region", "String", "str1")) };
	}

	@Test
	public void joinedTablesGiveRelationsColumnsAndTheFirstTable() throws Exception {
		IbmBaseTable[] tables = tables();
		assertSame(tables[0], joined(tables).achieveFirstRelationTable());
		assertEquals(1, joined(tables).achieveJoinRelations(tables[0]).size());
		MultiRelationTable multi = joined(tables);

		List<JoinRelation> relations = multi.getJoinRelationList();
		assertEquals(2, relations.size());
		JoinRelation second = relations.get(1);
		assertEquals(Long.valueOf(27001L), second.getTbId1());
		assertEquals(Long.valueOf(2L), second.getTableIndex2());
		assertEquals("innerJoin", second.getRelationType());
		assertEquals(Long.valueOf(2601L), second.getColumnRelations().get(0).getColumnId1());
		assertEquals(">=", second.getColumnRelations().get(0).getRelationSign());

		// str1 refers to index 1, column 2601, rendering tab1.city. str2 refers to index 2, column
		// 2611, rendering tab2.name.
		assertEquals("tab1.city", multi.getColumnSql(multi.getColumn("str1")));
		assertEquals("tab2.name", multi.getColumnSql(multi.getColumn("str2")));
		// str10 refers to column 2611 at index 2 with column name "str1". The expression resolves
		// each field through its own referenced table, giving (tab1.city||tab2.name) plus a
		// trailing space.
		MultiRelationColumn name = refColumn("str10", 27002L, 2L, 2611L);
		name.setColumnName("str1");
		MultiRelationColumn both = column(new MultiRelationColumn(), 3401L, "table[0].str1||table[0].str10", "String", "str11");
		both.setType("expression");
		// Column 3601 is the id of str1 at 470, so the concat renders tab1.city.
		MultiRelationColumn named = Fixtures.concat(new MultiRelationColumn(), 3402L, "str12", 3601L, "O'Neil");
		multi.getColumns().addAll(Arrays.asList(name, both, named));
		assertEquals("(tab1.city||tab2.name) ", multi.getColumnSql(both));
		assertEquals("(CONCAT(tab1.city,'O''Neil')) ", multi.getColumnSql(named));
		assertSame(tables[0], multi.achieveFirstRelationTable());
		assertEquals(Arrays.asList(second), multi.achieveJoinRelations(tables[0]));

		// The list written out as JSON and read into another table must compare equal to the
		// original relations, including the >= sign.
		MultiRelationTable copy = new MultiRelationTable();
		copy.setJoinRelationList(relations);
		MultiRelationTable read = new MultiRelationTable();
		read.setJoinRelations(copy.getJoinRelations());
		assertEquals(relations, read.getJoinRelationList());
		assertEquals(">=", read.getJoinRelationList().get(1).getColumnRelations().get(0).getRelationSign());
	}

	@Test
	public void missingTablesAndSignsAreRefused() throws Exception {
		MultiRelationTable multi = joined(tables());
		try {
			// A table id that is not among the nested tables throws.
			multi.achieveTable(27009L, "base");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("tbId= [27009], tableType=[base] is not found"));
		}
		try {
			// Only known relation signs are accepted, and a new ColumnRelation defaults to "=".
			new ColumnRelation().setRelationSign("<>");
			fail();
		} catch (Exception e) {
			assertEquals("relationSign = [<>] is not defined!~", e.getMessage());
		}
		assertEquals("=", new ColumnRelation().getRelationSign());
	}

}
