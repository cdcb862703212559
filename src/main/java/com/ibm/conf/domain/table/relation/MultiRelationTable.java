/*
 * Models one table built by joining several member tables, and builds SQL fragments for its
 * columns. Member tables are held in an insertion-ordered set, and join relations are held both as
 * JSON text and as a parsed list, with each form derived lazily from the other. Column SQL comes
 * from resolving a column to its referenced member table and column, or from expanding expression
 * and classify definitions, which can recurse back through getColumnSql. Join helpers find the
 * table that starts the join chain and walk relations forward by table index.
 */
package com.ibm.conf.domain.table.relation;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.conf.util.SqlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import net.sf.json.JSONArray;

/**
 * <pre>
 * 多表关联
 * </pre>
 */
public class MultiRelationTable extends IbmFtable<MultiRelationColumn> {
	private static final long serialVersionUID = 584226469945374088L;
	/**
	 * Returned by getTbIdPrefix for every instance of this table type.
	 */
	public static String prefix = "36";

	/**
	 * Parsed join relations; when only the JSON text is set, this is filled on the first call to
	 * getJoinRelationList.
	 */
	private List<JoinRelation> joinRelationList;

	/**
	 * The LinkedHashSet keeps the order in which tables were added, which fixes the search order
	 * of the lookups below and the part order in getTableDesc.
	 */
	private Set<IbmFtable<? extends IbmFcolumn>> tables = new LinkedHashSet<IbmFtable<? extends IbmFcolumn>>();

	/**
	 * JSON text form of the join relations.
	 */
	private String joinRelations;

	public MultiRelationTable() {
		super();
	}

	public MultiRelationTable(Long userId, Long tbId) {
		super(userId, tbId);

	}

	@Override
	public String getTableType() {
		return SqlConstant.tableType_multi_relation;
	}

	@SuppressWarnings("unchecked")
	public List<JoinRelation> getJoinRelationList() {
		// With no JSON text, the list is returned as it stands, which can be null.
		if (joinRelations == null) {
			return joinRelationList;
		}
		// The text is parsed only while the list is null, so a later setJoinRelations does not
		// change an already parsed list.
		if (joinRelationList == null && joinRelations != null && !joinRelations.trim().equals("")) {

			JSONArray json = JSONArray.fromObject(joinRelations);
			joinRelationList = (List<JoinRelation>) JSONArray.toCollection(json, JoinRelation.class);

			// Each relation's column relations are converted again from their JSON form into
			// ColumnRelation objects.
			for (JoinRelation joinRelation : joinRelationList) {
				JSONArray json1 = JSONArray.fromObject(joinRelation.getColumnRelations());
				joinRelation.setColumnRelations((List<ColumnRelation>) JSONArray.toCollection(json1, ColumnRelation.class));
			}
		}
		return joinRelationList;
	}

	public void setJoinRelationList(List<JoinRelation> joinRelationList) {
		this.joinRelationList = joinRelationList;
	}

	public Set<IbmFtable<? extends IbmFcolumn>> getTables() {
		return tables;
	}

	public void setTables(Set<IbmFtable<? extends IbmFcolumn>> tables) {
		this.tables = tables;
	}

	/**
	 * Linear search by both tbId and table type; it throws rather than returning null when nothing
	 * matches.
	 */
	public IbmFtable<? extends IbmFcolumn> achieveTable(Long tbId, String tableType) throws Exception {
		for (IbmFtable<? extends IbmFcolumn> table : getTables()) {
			if (table.getTbId().equals(tbId) && table.getTableType().equals(tableType)) {
				return table;
			}
		}
		throw new Exception("tbId= [" + tbId + "], tableType=[" + tableType + "] is not found!~");
	}

	/**
	 * If a table matches but lacks the column, the search goes on to any later table with the same
	 * id and type before throwing.
	 */
	public IbmFcolumn achieveColumn(Long tbId, String tableType, Long columnId) throws Exception {
		for (IbmFtable<? extends IbmFcolumn> table : getTables()) {
			if (table.getTbId().equals(tbId) && table.getTableType().equals(tableType)) {
				List<? extends IbmFcolumn> columns = table.getColumns();
				for (IbmFcolumn column : columns) {
					if (column.getColumnId().equals(columnId)) {
						return column;
					}
				}
			}
		}

		throw new Exception("tbId= [" + tbId + "], tableType=[" + tableType + "], columnId = [" + columnId
				+ "] is not found!~");
	}

	/**
	 * Finds the table that starts the join chain: with one relation, its left table; otherwise the
	 * left table of the first relation whose left index is no relation's right index. For 0→1 and
	 * 1→2, index 0 is never a right index, so tbId1 of 0→1 is returned. An empty list, or a cycle
	 * where every left index is also a right index, ends in the exception.
	 */
	public IbmFtable<? extends IbmFcolumn> achieveFirstRelationTable() throws Exception {
		if (getJoinRelationList().size() == 1) {
			JoinRelation joinRelation = getJoinRelationList().get(0);
			return this.achieveTable(joinRelation.getTbId1(), joinRelation.getTableType1());
		} else {

			for (JoinRelation joinRelation : getJoinRelationList()) {
				boolean isFirstRelationTable = true;

				for (JoinRelation joinRelation1 : getJoinRelationList()) {
					if (joinRelation.getTableIndex1().equals(joinRelation1.getTableIndex2())) {
						isFirstRelationTable = false;
						break;
					}
				}

				if (isFirstRelationTable) {
					return this.achieveTable(joinRelation.getTbId1(), joinRelation.getTableType1());
				}
			}
		}
		throw new Exception("can't find FirstRelationTable!~");
	}

	/**
	 * Matches on tbId and table type of the left side, not on table index, and returns an empty
	 * list when nothing matches.
	 */
	public List<JoinRelation> achieveJoinRelations(IbmFtable<? extends IbmFcolumn> table) {

		List<JoinRelation> joinRelations = new ArrayList<JoinRelation>();
		for (JoinRelation joinRelation : this.getJoinRelationList()) {
			if (table.getTbId().equals(joinRelation.getTbId1())
					&& table.getTableType().equals(joinRelation.getTableType1())) {

				joinRelations.add(joinRelation);
			}
		}

		return joinRelations;
	}

	public String getJoinRelations() {
		// Serialises the list on each call without storing the text, so the field stays null.
		if (joinRelations == null && joinRelationList != null) {
			JSONArray json = JSONArray.fromObject(joinRelationList);
			return json.toString();
		}
		return joinRelations;
	}

	public void setJoinRelations(String joinRelations) {
		this.joinRelations = joinRelations;
	}

	@Override
	public String getColumnSql(IbmFcolumn column) throws Exception {

		String columnSql = "";

		// Callers must pass a MultiRelationColumn, or the cast throws ClassCastException.
		MultiRelationColumn multiColumn = (MultiRelationColumn) column;
		if ("expression".equals(multiColumn.getType())) {

			columnSql += this.getExpressionColumnSql(multiColumn);
		}else if ("classify".equals(column.getType())) {
			columnSql += makeColumnClassifySql(column.getColumnClassify());
		}


		else {
			// A plain column resolves to its referenced member table and column. For source-data
			// tables an expression or classify column is delegated to that table's own
			// getColumnSql, otherwise the result is alias.columnName (alias t1, column amount
			// gives "t1.amount"); other tables use alias.fieldName.
			IbmFtable<? extends IbmFcolumn> table = this.achieveTable(multiColumn.getRefTbId(),
					multiColumn.getRefTableType());
			IbmFcolumn column0 = this.achieveColumn(multiColumn.getRefTbId(), multiColumn.getRefTableType(),
					multiColumn.getRefColumnId());

			if (table.isSourceData()) {
				if("classify".equals(column0.getType()) ||  "expression".equals(column0.getType())){
					columnSql += table.getColumnSql(column0);
				}else{
					columnSql += table.getAliasName() + "." + column0.getColumnName();
				}
			} else {
				columnSql += table.getAliasName() + "." + column0.getFieldName();
			}

		}

		return columnSql;
	}

	@Override
	public String getExpressionColumnSql(MultiRelationColumn column) throws Exception {
		String expressionSql = "";

		// Only expression columns produce SQL here; any other type yields an empty string.
		if (!"expression".equals(column.getType())) {
			return "";
		}

		String expression = column.getColumnName();
		// Expressions come in two forms: a placeholder map resolved by getColumnExpresson, or raw
		// text holding table[i].field references resolved below.
		if (column.getColumnExpressions() != null && column.getColumnExpressions().size() > 0) {

			expression = getColumnExpresson(column.getColumnName(), column.getColumnExpressions());

		}

		else {
			List<String> fieldNames = this.getFieldNamesByExpression(expression);

			// Keyed on tbId alone, so the lookup at reFtable ignores table type.
			Map<Long, IbmFtable<? extends IbmFcolumn>> tableMap = DoMainUtil.changeDoMainListToMap(
					this.getTables(), "tbId");

			for (String fieldName : fieldNames) {

				MultiRelationColumn relationColumn = this.getColumnMap().get(fieldName);

				if ("expression".equals(relationColumn.getType())) {

					// The pattern matches references such as table[0].price, and \b keeps price
					// from also matching inside prices. quoteReplacement keeps any $ or \ in the
					// SQL literal. Nested expression columns are expanded through getColumnSql.
					expression = expression.replaceAll("table\\[" + column.getTableIndex() + "\\]\\." + fieldName + "\\b",
							Matcher.quoteReplacement(getColumnSql(relationColumn)));

				} else {

					IbmFtable<? extends IbmFcolumn> reFtable = tableMap.get(relationColumn.getRefTbId());

					// Source-data tables supply their own name for the column; otherwise this
					// table's getColumnNameByFieldName resolves the field.
					if (reFtable.isSourceData()) {
						expression = expression.replaceAll("table\\[" + column.getTableIndex() + "\\]\\." + fieldName + "\\b",
								Matcher.quoteReplacement(reFtable.getColumnNameByFieldName(relationColumn.getColumnName())));
					} else {

						String replaceName = this.getColumnNameByFieldName(fieldName);

						expression = expression.replaceAll("table\\[" + column.getTableIndex() + "\\]\\." + fieldName + "\\b",
								Matcher.quoteReplacement(replaceName));
					}

				}

			}

		}
		// The parentheses let the fragment sit safely inside a larger arithmetic expression, for
		// example "(t1.price*t1.qty) ".
		expressionSql += "(" + expression + ") ";

		return expressionSql;

	}

	/***
	 * 算出前面公式的值
	 * 
	 * @param expression
	 * @param columnExpressions
	 * @return
	 * @throws Exception
	 */
	private String getColumnExpresson(String expression, Map<String, ColumnExpression> columnExpressions)
			throws Exception {
		// Each key of the map is used as a regex pattern in replaceAll, so any regex
		// metacharacters in a key act as regex syntax.
		String result = new String(expression);
		for (String key : columnExpressions.keySet()) {
			ColumnExpression columnExpression = columnExpressions.get(key);

			// For "column" entries the whole placeholder becomes that column's SQL. Long.valueOf
			// throws NumberFormatException if the name is not numeric.
			if (columnExpression.getExpressionType().equals("column")) {
				// expressionName 是某个列的id
				Long columnId = Long.valueOf(columnExpression.getExpressionName());
				MultiRelationColumn column = this.getColumn(columnId);
				result = result.replaceAll(key, Matcher.quoteReplacement(getColumnSql(column)));

			} else {
				// 公式的值
				String expressionName = new String(columnExpression.getExpressionName());
				// Each parameter sign in the formula text is replaced by column SQL, a raw number,
				// or a quoted text literal. Parameters of any other type are left in place.
				List<ExpressionParameter> parameters = columnExpression.getExpressionParameters();
				for (ExpressionParameter parameter : parameters) {
					if (parameter.getParameterType().equals("column")) {
						// 列
						MultiRelationColumn column = this.getColumn(Long.valueOf(parameter.getParameterValue()));

						expressionName = replaceExpressionColumnParameterSign(expressionName,
								parameter.getParameterSignInExpression(), getColumnSql(column));
					} else if (parameter.getParameterType().equals("number")) {
						// 标量
						expressionName = replaceExpressionColumnParameterSign(expressionName,
								parameter.getParameterSignInExpression(), parameter.getParameterValue());
					} else if (parameter.getParameterType().equals("text")) {
						// 标量
						expressionName = replaceExpressionColumnParameterSign(expressionName,
								parameter.getParameterSignInExpression(), "'" + parameter.getParameterValue().replace("'", "''") + "'");
					}
				}

				result = result.replaceAll(key, Matcher.quoteReplacement(expressionName));

			}

		}

		return result;

	}

	@Override
	public String getColumnNameByFieldName(String fieldName) throws Exception {
		// Looks up by field name and throws when the field is missing, instead of returning null.
		MultiRelationColumn column = this.getColumnMap().get(fieldName);

		if (column == null) {
			throw new Exception(this.toString() + "  fieldName = " + fieldName + " is not exist!~");
		}

		if ("expression".equals(column.getType())) {
			String expression = this.getExpressionColumnSql(column);
			/** 公式中的内容是table[0].xxx的形式， */
			return expression;
		}else if ("classify".equals(column.getType())) {
			return makeColumnClassifySql(column.getColumnClassify());
		}

		// For base and file references, the member table's column map is looked up by this
		// column's columnName and that column's name is used; other reference types use this
		// column's name directly.
		IbmFtable<? extends IbmFcolumn> refTable = this.achieveTable(column.getRefTbId(), column.getRefTableType());

		if (column.getRefTableType().equals(SqlConstant.tableType_base)
				|| column.getRefTableType().equals(SqlConstant.tableType_file)) {
			return refTable.getAliasName() + "." + refTable.getColumnMap().get(column.getColumnName()).getColumnName();

		} else {

			return refTable.getAliasName() + "." + column.getColumnName();
		}

	}

	@Override
	public MultiRelationTable clone() throws CloneNotSupportedException {
		// The column list and column map are filled with separate clones, so the copy's list and
		// map do not share column objects with each other or with this table. Member tables,
		// conditions and condition groups are cloned one by one as well.
		MultiRelationTable table = (MultiRelationTable) super.clone();

		List<MultiRelationColumn> columns = new ArrayList<MultiRelationColumn>();

		for (MultiRelationColumn column : this.getColumns()) {
			columns.add(column.clone());
		}
		table.setColumns(columns);

		Map<String, MultiRelationColumn> columnMap = new HashMap<String, MultiRelationColumn>();

		for (MultiRelationColumn column : this.getColumnMap().values()) {
			columnMap.put(column.getFieldName(), column.clone());
		}
		table.setColumnMap(columnMap);

		Set<IbmFtable<? extends IbmFcolumn>> ftables = new LinkedHashSet<IbmFtable<? extends IbmFcolumn>>();

		for (IbmFtable<? extends IbmFcolumn> ftable : this.getTables()) {
			ftables.add(ftable.clone());
		}
		table.setTables(ftables);

		List<IbmCondition> conditions = new ArrayList<IbmCondition>();
		for (IbmCondition condition : this.getConditions()) {
			conditions.add(condition.clone());
		}
		table.setConditions(conditions);

		List<IbmConditionGroup> conditionGroups = new ArrayList<IbmConditionGroup>();
		for (IbmConditionGroup conditionGroup : this.getConditionGroups()) {
			conditionGroups.add(conditionGroup.clone());
		}
		table.setConditionGroups(conditionGroups);

		// This call can parse the JSON text into this instance as a side effect before the
		// relations are copied.
		if (this.getJoinRelationList() == null) {
			return table;
		}
		List<JoinRelation> joinRelations = new ArrayList<JoinRelation>();
		for (JoinRelation joinRelation : this.getJoinRelationList()) {
			joinRelations.add(joinRelation.clone());
		}
		table.setJoinRelationList(joinRelations);

		return table;

	}

	@Override
	public String getTbIdPrefix() {

		return prefix;
	}

	@Override
	public String makeTableName() {
		return null;
	}

	/**
	 * Same match as achieveTable on tbId and type, but it reads the field directly and throws a
	 * different message.
	 */
	public IbmFtable<? extends IbmFcolumn> getTable(Long tbId, String tableType) throws Exception {

		for (IbmFtable<? extends IbmFcolumn> table : tables) {
			if (table.getTbId().equals(tbId) && table.getTableType().equals(tableType)) {
				return table;
			}
		}

		throw new Exception("table [tbId='" + tbId + "',tableType='" + tableType + "'] is not exist");
	}

	/**
	 * Matches on table index alone and returns the first such table.
	 */
	public IbmFtable<? extends IbmFcolumn> getTable(Long tableIndex) throws Exception {

		for (IbmFtable<? extends IbmFcolumn> table : tables) {
			if (table.getTableIndex().equals(tableIndex)) {
				return table;
			}
		}

		throw new Exception("table [tableIndex='" + tableIndex + "'] is not exist");
	}

	/**
	 * Without an explicit description, the member descriptions are joined with dashes in set
	 * order, so two tables described Orders and Customers give "Orders-Customers".
	 */
	@Override
	public String getTableDesc() {
		if (this.getTables().size() == 0) {
			return super.getTableDesc();
		}
		if (super.getTableDesc() == null) {
			String desc = "";
			for (IbmFtable<? extends IbmFcolumn> table : this.getTables()) {
				desc += table.getTableDesc() + "-";
			}
			// Drops the trailing dash; the size check above ensures at least one part exists.
			return desc.substring(0, desc.length() - 1);
		} else {
			return super.getTableDesc();
		}
	}

	/**
	 * Returns the relations whose left table index equals tableIndex, in list order.
	 */
	public List<JoinRelation> getNextJoinRelations(Long tableIndex) {
		List<JoinRelation> joinRelations = new ArrayList<JoinRelation>();
		for (JoinRelation joinRelation : this.getJoinRelationList()) {
			if (!joinRelation.getTableIndex1().equals(tableIndex)) {
				continue;
			}
			joinRelations.add(joinRelation);
		}
		return joinRelations;
	}

	/**
	 * 通过递归查询后续的关联条件，没有严格的判断，关联成环时可能是死循环
	 */
	public List<JoinRelation> getNextJoinRelationsUseRecursion(Long tableIndex, JoinRelation stopJoinRelation) {

		// Collects depth first: the direct relations come first, then all relations reached from
		// their right tables. The same stopJoinRelation is removed at every level. From index 0
		// with relations 0→1 and 1→2 and a null stop, the result is [0→1, 1→2].
		List<JoinRelation> joinRelations = getNextJoinRelations(tableIndex);
		// 删除上一步的循环条件
		joinRelations.remove(stopJoinRelation);
		List<JoinRelation> nextJoinRelations = new ArrayList<JoinRelation>();
		for (JoinRelation joinRelation : joinRelations) {
			nextJoinRelations.addAll(getNextJoinRelationsUseRecursion(joinRelation.getTableIndex2(), stopJoinRelation));
		}
		joinRelations.addAll(nextJoinRelations);

		return joinRelations;

	}

}
