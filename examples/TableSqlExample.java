/*
 * Builds one MySQL base table in memory and prints three SQL pieces made from it: its table name,
 * the SQL text of a condition group, and the CASE text of a classify column. main sets up the data
 * source, table and columns first and aliases the table before asking for its name. It then builds
 * the conditions, and attaches the classify to its column before getColumnSql reads it. The two
 * private helpers only fill beans.
 */
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.base.IbmBaseColumn;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.expression.ColumnClassify;
import com.ibm.conf.util.SqlConditionUtil;
import com.ibm.conf.util.TableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 示例：一张mysql基础表的表名、条件组SQL和分类列的CASE SQL
 */
public class TableSqlExample {

	public static void main(String[] args) throws Exception {
		IbmDataSource dataSource = new IbmDataSource();
		dataSource.setType("mysql");

		// Second argument is the table id, the same place Fixtures.baseTable passes its tbId.
		IbmBaseTable table = new IbmBaseTable(1L, 27001L);
		table.setDataSource(dataSource);
		table.setDataBaseName("shop");
		table.setTableName("orders");
		List<IbmBaseColumn> columns = new ArrayList<IbmBaseColumn>();
		columns.add(column("city", "String", "str1", null));
		columns.add(column("amount", "Double", "doub1", null));
		// Kept in a variable because its classify is attached at the end and it is the column
		// handed to getColumnSql; it names the same source column as the Double column but is
		// stored under field str2 with type classify.
		IbmBaseColumn level = column("amount", "String", "str2", "classify");
		columns.add(level);
		table.setColumns(columns);
		TableUtil.aliasTableName(0, table);

		System.out.println("table name : " + table.makeTableName());

		IbmConditionGroup group = new IbmConditionGroup();
		// The expression refers to conditions by id, so 1501 and 1502 must match the ids of the
		// conditions added next.
		group.setConditionExpression("1501 and 1502");
		group.getConditions().add(condition(1501L, "in", "str1", "String", "北京,上海"));
		group.getConditions().add(condition(1502L, "between", "doub1", "Double", "5,10"));
		System.out.println("condition  : " + SqlConditionUtil.getConditionGroupSql(table, group));

		IbmConditionGroup bigOrder = new IbmConditionGroup();
		// 1601 is the key the classify content map uses for this group's label.
		bigOrder.setGroupConditionId(1601L);
		bigOrder.setConditionExpression("1503");
		IbmCondition more = condition(1503L, "more", "doub1", "Double", "100");
		// Replaces the table module type the helper sets, marking this condition as part of a
		// column classify.
		more.setModuleType("columnClassify");
		bigOrder.getConditions().add(more);
		ColumnClassify classify = new ColumnClassify();
		classify.getConditionGroups().add(bigOrder);
		classify.getClassifyContentMap().put(1601L, "大单");
		// Key 0 holds a second label that matches no condition group id.
		classify.getClassifyContentMap().put(0L, "小单");
		level.setColumnClassify(classify);
		System.out.println("classify   : " + table.getColumnSql(level));
	}

	private static IbmBaseColumn column(String columnName, String columnType, String fieldName, String type) {
		IbmBaseColumn column = new IbmBaseColumn();
		column.setColumnName(columnName);
		column.setColumnType(columnType);
		column.setFieldName(fieldName);
		column.setType(type);
		return column;
	}

	private static IbmCondition condition(Long conditionId, String conditionType, String fieldName, String fieldType, String value) {
		IbmCondition condition = new IbmCondition();
		condition.setConditionId(conditionId);
		condition.setConditionType(conditionType);
		condition.setFieldName(fieldName);
		condition.setFieldType(fieldType);
		condition.setFieldTitle(fieldName);
		condition.setValue(value);
		condition.setModuleType("table");
		return condition;
	}

}
