/*
 * Exercises how base, file, aggregate and relation tables turn their columns into SQL fragments
 * and build physical table names. The fixture orders table is aliased tab0, and its fields str1,
 * lon1 and doub1 hold the columns city, qty and amount. Further tests cover allocating field names
 * to new columns, sorting and filtering columns for a search, moving conditions between a table
 * and its condition groups, and the errors raised for bad input.
 */
package com.ibm.conf.domain.table;

import static com.ibm.conf.Fixtures.column;
import static com.ibm.conf.Fixtures.condition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.conf.Fixtures;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.aggregation.IbmAggregateColumn;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;
import com.ibm.conf.domain.table.base.IbmBaseColumn;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.expression.ColumnClassify;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.domain.table.file.IbmFileColumn;
import com.ibm.conf.domain.table.file.IbmFileTable;
import com.ibm.conf.domain.table.relation.IbmRelationColumn;
import com.ibm.conf.domain.table.relation.IbmRelationTable;
import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.conf.domain.visualization.table.IbmModuleDataField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TableSqlTest {

	private static List<String> fieldNames(List<? extends IbmFcolumn> columns) {
		List<String> names = new ArrayList<String>();
		for (IbmFcolumn column : columns) {
			names.add(column.getFieldName());
		}
		return names;
	}

	@Test
	public void baseAndFileTablesBuildColumnSqlAndTableNames() throws Exception {
		IbmBaseTable table = Fixtures.orders();
		// A plain column renders as alias dot column name.
		assertEquals("tab0.city", table.getColumnSql(table.getColumn("str1")));

		// In an expression column each "table[0].field" is replaced by that field's alias and
		// column name and the whole formula is wrapped in parentheses: doub1*lon1 becomes
		// (tab0.amount*tab0.qty).
		IbmBaseColumn total = column(new IbmBaseColumn(), 2605L, "table[0].doub1*table[0].lon1", "Double", "doub2");
		total.setType("expression");
		assertEquals("(tab0.amount*tab0.qty)", table.getColumnSql(total));

		// The placeholder E1 in the formula is replaced by the ColumnExpression stored under that
		// key. Its [x] is column id 2602, which renders as tab0.amount, and its [y] is the number
		// 2, giving ROUND(tab0.amount,2). The trailing +1 and the outer parentheses come from the
		// formula.
		ColumnExpression round = new ColumnExpression();
		round.setExpressionType("mathematical");
		round.setExpressionName("ROUND([x],[y])");
		round.setExpressionParameter("x", "column", "2602");
		round.setExpressionParameter("y", "number", "2");
		IbmBaseColumn rounded = column(new IbmBaseColumn(), 2606L, "E1+1", "Double", "doub3");
		rounded.setType("expression");
		rounded.getColumnExpressions().put("E1", round);
		assertEquals("(ROUND(tab0.amount,2)+1)", table.getColumnSql(rounded));

		// Group 1601 has the expression "1503", so condition 1503 (doub1 more than "100") becomes
		// the WHEN clause, and its Double type renders the value as 100.0. The group's text is
		// quoted with its single quote doubled. With no entry under key 0 the ELSE branch is null.
		IbmConditionGroup big = new IbmConditionGroup();
		big.setGroupConditionId(1601L);
		big.setConditionExpression("1503");
		IbmCondition more = condition(1503L, "more", "doub1", "Double", "100");
		more.setModuleType("columnClassify");
		big.getConditions().add(more);
		ColumnClassify classify = new ColumnClassify();
		classify.getConditionGroups().add(big);
		classify.getClassifyContentMap().put(1601L, "Joe's");
		IbmBaseColumn level = column(new IbmBaseColumn(), 2607L, "amount", "String", "str2");
		level.setType("classify");
		level.setColumnClassify(classify);
		assertEquals(" CASE  WHEN  tab0.amount > 100.0 THEN 'Joe''s'  ELSE null END ", table.getColumnSql(level));
		// An entry under key 0 supplies the ELSE text in place of null.
		classify.getClassifyContentMap().put(0L, "小单");
		assertTrue(table.getColumnSql(level).endsWith(" ELSE '小单' END "));

		// With the fixture's own data source the name is database dot table. sqlserver adds "dbo"
		// between them, oracle quotes the table name, and no data source gives the bare table
		// name.
		assertEquals("shop.orders", table.makeTableName());
		table.setDataSource(Fixtures.dataSource("sqlserver"));
		assertEquals("shop.dbo.orders", table.makeTableName());
		table.setDataSource(Fixtures.dataSource("oracle"));
		assertEquals("shop.\"orders\"", table.makeTableName());
		table.setDataSource(null);
		assertEquals("orders", table.makeTableName());

		// File table columns render the same way as base columns. The concat fixture joins column
		// 3301 with a literal whose single quote is doubled.
		IbmFileTable file = new IbmFileTable(1L, 32001L);
		file.setTableName("upload_1");
		file.setAliasName("tab1");
		file.setColumns(new ArrayList<IbmFileColumn>(Arrays.asList(column(new IbmFileColumn(), 3301L, "name", "String", "str1"))));
		assertEquals("tab1.name", file.getColumnSql(file.getColumn("str1")));
		assertEquals("(CONCAT(tab1.name,'O''Neil'))", file.getColumnSql(Fixtures.concat(new IbmFileColumn(), 3302L, "str2", 3301L, "O'Neil")));
		file.setDataSource(Fixtures.dataSource("mysql"));
		// File tables take a fixed database name rather than the one in their data source, and
		// sqlserver again adds "dbo".
		assertEquals("trend_bi_file_data.upload_1", file.makeTableName());
		file.setDataSource(Fixtures.dataSource("sqlserver"));
		assertEquals("trend_bi_file_data.dbo.upload_1", file.makeTableName());
	}

	@Test
	public void aggregateTableAggregatesTheColumnsOfItsBaseTable() throws Exception {
		// Each aggregate column's columnName names a field of the referenced table, so doub1
		// resolves to tab0.amount before the aggregate function wraps it.
		IbmAggregateTable aggregate = new IbmAggregateTable(1L, 25001L);
		aggregate.setRefTable(Fixtures.orders());
		IbmAggregateColumn sum = column(new IbmAggregateColumn(), 2401L, "doub1", "Double", "doub1");
		sum.setAggregateType("sum");
		IbmAggregateColumn cities = column(new IbmAggregateColumn(), 2402L, "str1", "Long", "lon1");
		cities.setAggregateType("countdistinct");
		IbmAggregateColumn named = Fixtures.concat(new IbmAggregateColumn(), 2403L, "str1", 2402L, "O'Neil");
		aggregate.setColumns(new ArrayList<IbmAggregateColumn>(Arrays.asList(sum, cities, named)));

		// Aggregate fragments end in a trailing space. countdistinct renders as
		// count(distinct(...)).
		assertEquals("sum(tab0.amount) ", aggregate.getColumnSql(sum));
		assertEquals("count(distinct(tab0.city)) ", aggregate.getColumnSql(cities));
		// A concat that refers to aggregate column 2402 embeds that column's whole aggregate
		// fragment, trailing space included, and then adds its own trailing space.
		assertEquals("(CONCAT(count(distinct(tab0.city)) ,'O''Neil')) ", aggregate.getColumnSql(named));
		// The aggregate's description is the referenced table's description followed by a fixed
		// bracketed suffix.
		aggregate.getRefTable().setTableDesc("订单");
		assertEquals("订单[统计]", aggregate.getTableDesc());
		// Cloning with no referenced table keeps it null instead of failing.
		aggregate.setRefTable(null);
		assertEquals(null, aggregate.clone().getRefTable());
	}

	@Test
	public void relationTableTakesColumnsFromItsLeftAndRightTables() throws Exception {
		// Each relation column's belongs value picks the side. Its columnName is a field of that
		// side's table, rendered with that side's alias and column name: left str1 gives tab1.city
		// and right doub1 gives tab2.price.
		IbmRelationTable relation = new IbmRelationTable(1L, 31001L);
		relation.setLeftTableType("base");
		relation.setRightTableType("base");
		relation.setLeftTable(Fixtures.baseTable(27001L, 0L, "tab1", column(new IbmBaseColumn(), 2601L, "city", "String", "str1")));
		relation.setRightTable(Fixtures.baseTable(27002L, 1L, "tab2", column(new IbmBaseColumn(), 2611L, "price", "Double", "doub1")));
		IbmRelationColumn left = column(new IbmRelationColumn(), 3001L, "str1", "String", "str1");
		left.setBelongs("left");
		IbmRelationColumn right = column(new IbmRelationColumn(), 3002L, "doub1", "Double", "doub1");
		right.setBelongs("right");

		assertEquals("tab1.city", relation.getColumnSql(left));
		assertEquals("tab2.price", relation.getColumnSql(right));
	}

	@Test
	public void columnsAreNamedOrderedAndFilteredByTheTable() throws Exception {
		// After str1 is renamed to str3, new columns get the next free number for their type's
		// prefix. String becomes str4 because str3 is the highest, Double becomes doub2, and Date
		// becomes date1 because the table has no date field yet.
		IbmBaseTable table = Fixtures.orders();
		table.getColumn("str1").setFieldName("str3");
		List<IbmBaseColumn> added = Arrays.asList(column(new IbmBaseColumn(), 1L, "a", "String", null),
				column(new IbmBaseColumn(), 2L, "b", "Double", null), column(new IbmBaseColumn(), 3L, "c", "Date", null));
		table.makeColumnFieldName(added);
		assertEquals(Arrays.asList("str4", "doub2", "date1"), fieldNames(added));

		List<IbmBaseColumn> columns = new ArrayList<IbmBaseColumn>(table.getColumns());
		// The columns' natural order puts the fixture's fields as str3, lon1, doub1, ts1.
		Collections.sort(columns);
		assertEquals(Arrays.asList("str3", "lon1", "doub1", "ts1"), fieldNames(columns));

		// The module fields reach doub1 through its aggregate field name, str3 directly, and lon1
		// through count_lon1. The condition adds ts1. Together they cover all four columns, which
		// come back in table order.
		IbmModuleDataField sum = new IbmModuleDataField();
		sum.setFieldName("sum_doub1");
		sum.setAggregateType("sum");
		sum.setAggregateFieldName("doub1");
		IbmModuleDataField city = new IbmModuleDataField();
		city.setFieldName("str3");
		IbmModuleDataField count = new IbmModuleDataField();
		count.setFieldName("count_lon1");
		count.setAggregateFieldName("lon1");
		List<IbmModuleField> fields = Arrays.<IbmModuleField>asList(sum, city, count);
		List<IbmCondition> conditions = Arrays.asList(condition(1501L, "equal", "ts1", "Timestamp", "2020-01-01"));
		assertEquals(Arrays.asList("str3", "lon1", "doub1", "ts1"), fieldNames(table.filterSearchFields(fields, conditions)));
		// Null fields still give all four columns, and the result holds copies rather than the
		// table's own column instances.
		List<IbmBaseColumn> all = table.filterSearchFields(null, conditions);
		assertEquals(Arrays.asList("str3", "lon1", "doub1", "ts1"), fieldNames(all));
		assertTrue(all.get(0) != table.getColumn("str3"));

		table.removeColumn(table.getColumn("lon1"));
		assertEquals(Arrays.asList("str3", "doub1", "ts1"), fieldNames(table.getColumns()));
	}

	@Test
	public void tableKeepsItsConditionsAndMovesThemIntoItsGroups() throws Exception {
		// Both conditions match in every respect except the table id, so keepMyConditions keeps
		// only the one whose tbId equals the fixture's 27001.
		IbmBaseTable table = Fixtures.orders();
		IbmCondition mine = condition(1501L, "equal", "lon1", "Long", "3");
		mine.setTableType("base");
		mine.setTbId(27001L);
		mine.setConditionTableBelongsTo("topTable");
		mine.setConditionTableIndex(0L);
		IbmCondition other = mine.clone();
		other.setTbId(27002L);
		assertEquals(Arrays.asList(mine), table.keepMyConditions(Arrays.asList(mine, other)));

		IbmCondition first = condition(1502L, "equal", "lon1", "Long", "1");
		IbmCondition second = condition(1503L, "equal", "lon1", "Long", "2");
		// The group's JSON lists condition ids 1502 and 1503, which are moved out of the table's
		// own list into the group.
		table.setConditions(new ArrayList<IbmCondition>(Arrays.asList(mine, first, second)));
		IbmConditionGroup group = new IbmConditionGroup();
		group.setConditionsJson("[1502,1503]");
		table.setConditionGroups(new ArrayList<IbmConditionGroup>(Arrays.asList(group)));

		// getConditions hands back the live list. resetConditionGroups is therefore seen through
		// the same list, which gets the grouped conditions appended back while the group is
		// emptied.
		List<IbmCondition> flat = table.getConditions();
		assertEquals(Arrays.asList(mine), flat);
		assertEquals(Arrays.asList(first, second), group.getConditions());
		table.resetConditionGroups();
		assertEquals(Arrays.asList(mine, first, second), flat);
		assertTrue(group.getConditions().isEmpty());

		// Id 1 in "1 or 11" must not match inside 11. The "$1" in the value must come through
		// unchanged, which a java.util.regex replacement string would otherwise read as a group
		// reference. Each condition renders with a leading space.
		IbmConditionGroup ids = new IbmConditionGroup();
		ids.setConditionExpression("1 or 11");
		ids.getConditions().add(condition(1L, "equal", "lon1", "Long", "11"));
		ids.getConditions().add(condition(11L, "equal", "str1", "String", "a$1"));
		assertEquals(" tab0.qty = 11 or  tab0.city = 'a$1'", table.getConditionGroupSql(ids));
	}

	@Test
	public void badColumnsAreRefused() throws Exception {
		IbmBaseTable table = Fixtures.orders();
		try {
			// An unknown column type is refused when field names are allocated.
			table.makeColumnFieldName(Arrays.asList(column(new IbmBaseColumn(), 1L, "x", "Xml", null)));
			fail();
		} catch (Exception e) {
			assertEquals("unknown columnType = Xml", e.getMessage());
		}
		try {
			// A String column refuses the change from dimension to measure, while the Double doub1
			// allows it and returns true.
			table.getColumn("str1").allowedChangeDimensionType(false);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("from dimension to measure"));
		}
		assertTrue(table.getColumn("doub1").allowedChangeDimensionType(false));
		try {
			// Looking up a field name the table lacks throws rather than returning null.
			table.getColumnNameByFieldName("str9");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("fieldName = str9 is not exist"));
		}
	}

}
