/*
 * Models a table whose columns aggregate the columns of a referenced table, and renders each
 * column as an SQL fragment. getColumnSql picks a form by column type: expression columns go
 * through getColumnNameByFieldName and getExpressionColumnSql, classify columns through
 * makeColumnClassifySql, and plain columns are wrapped in the aggregate function the column names.
 * Plain column names resolve through the referenced table when it is source data, and through this
 * table's alias otherwise. clone deep-copies columns, conditions and the referenced table so that
 * the copy can change on its own.
 */
package com.ibm.conf.domain.table.aggregation;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class IbmAggregateTable extends IbmFtable<IbmAggregateColumn> implements Serializable,Cloneable {
	
	private static final long serialVersionUID = -2693509685668828415L;
	public static String prefix = "25";
	private Long refTbId;
	private String refTableType;
	private Long refTableIndex;
	/**
	 * Table the aggregated columns are read from; getColumnNameByFieldName dereferences it for
	 * plain columns, so it must be set before SQL is built for them.
	 */
	private IbmFtable<? extends IbmFcolumn> refTable;
	
	public IbmAggregateTable() {
		super();
	}
	
	public IbmAggregateTable(Long userId,Long tbId) {
		super(userId,tbId);
	}

	public Long getRefTbId() {
		return refTbId;
	}

	public void setRefTbId(Long refTbId) {
		this.refTbId = refTbId;
	}

	public String getRefTableType() {
		return refTableType;
	}

	public void setRefTableType(String refTableType) {
		this.refTableType = refTableType;
	}

	public IbmFtable<? extends IbmFcolumn> getRefTable() {
		return refTable;
	}

	public void setRefTable(IbmFtable<? extends IbmFcolumn> refTable) {
		this.refTable = refTable;
	}
	
	public Long getRefTableIndex() {
		return refTableIndex;
	}

	public void setRefTableIndex(Long refTableIndex) {
		this.refTableIndex = refTableIndex;
	}

	@Override
	public String getTableType() {
		return SqlConstant.tableType_aggregation;
	}
	
	/**
	 * super.clone is shallow, so each list and map is rebuilt from cloned elements; without this,
	 * edits to the copy's columns or conditions would show in the original. The columns list and
	 * columnMap are cloned separately, so a column held in both becomes two distinct objects in
	 * the copy, and a null reference table stays null.
	 */
	@Override
	public IbmAggregateTable clone() throws CloneNotSupportedException
	{
		@SuppressWarnings("unchecked")
		IbmAggregateTable table = (IbmAggregateTable) super.clone();
		
		List<IbmAggregateColumn> columns = new ArrayList<IbmAggregateColumn>();
		for(IbmAggregateColumn column:getColumns())
		{
			columns.add(column.clone());
		}
		table.setColumns(columns);
		
		Map<String,IbmAggregateColumn> columnMap = new HashMap<String, IbmAggregateColumn>();
		for(IbmAggregateColumn column:getColumnMap().values())
		{
			columnMap.put(column.getFieldName(), column.clone());
		}
		table.setColumnMap(columnMap);
		
		List<IbmCondition> conditions = new ArrayList<IbmCondition>();
		for(IbmCondition condition:getConditions())
		{
			conditions.add(condition.clone());
		}
		
		table.setConditions(conditions);
		
		List<IbmConditionGroup> conditionGroups = new ArrayList<IbmConditionGroup>();
		for(IbmConditionGroup conditionGroup:getConditionGroups())
		{
			conditionGroups.add(conditionGroup.clone());
		}
		
		table.setConditionGroups(conditionGroups);
		
		IbmFtable<? extends IbmFcolumn> reFtable = getRefTable() == null ? null : getRefTable().clone();
		
		 table.setRefTable(reFtable);
		
		 return table;
	}

	@Override
	public String getColumnSql(IbmFcolumn column) throws Exception{
		String columnSql = "";
		// Expression columns are wrapped in parentheses so their operators bind before any
		// surrounding SQL.
		if("expression".equals(column.getType()))
		{
			String expression = getColumnNameByFieldName(column.getFieldName());
			columnSql+="("+expression+") ";
		}else  if("classify".equals(column.getType()))
		{
			columnSql+=this.makeColumnClassifySql(column.getColumnClassify());
		}else
		{
			columnSql+=getColumnSql(((IbmAggregateColumn)column).getAggregateType(),getColumnNameByFieldName(column.getFieldName()));
		}
		
		return columnSql;
	}

	/**
	 * Example with column x.a: countdistinct gives "count(distinct(x.a)) ", group gives "MAX(x.a)
	 * ", sum gives "sum(x.a) ", and a null or blank type returns x.a unchanged, without the
	 * trailing space.
	 */
	public String getColumnSql(String aggregateType,String columnName) throws Exception{
		if("countdistinct".equals(aggregateType))
		{
			return "count(distinct("+columnName+")) ";
		}else if("group".equals(aggregateType)) {
			return "MAX("+columnName+") ";
		}
		return (aggregateType!=null&&!aggregateType.trim().equals(""))?aggregateType+"("+columnName+") ":columnName;
	}
	
	@Override
	public String getColumnNameByFieldName(String fieldName) throws Exception{
		IbmAggregateColumn column = this.getColumnMap().get(fieldName);
		
		// An unknown field name raises an exception instead of yielding an empty fragment, so SQL
		// building stops on a bad reference.
		if(column ==null)
		{
			throw new Exception(this.toString()+"  fieldName = "+fieldName + " is not exist!~");
		}
		
		if("expression".equals(column.getType()))
		{
			return getExpressionColumnSql(column);
		}else if("classify".equals(column.getType()))
		{
			return this.makeColumnClassifySql(column.getColumnClassify());
		}
		else if(this.getRefTable().isSourceData())
		{
			return this.getRefTable().getColumnNameByFieldName(column.getColumnName());
		}
		else {
			return this.getAliasName()+"."+column.getColumnName();
		}
	}

	@Override
	public String getExpressionColumnSql(IbmAggregateColumn column) throws Exception {
		if(!"expression".equals(column.getType()))
		{
			return "";
		}
		String expression = column.getColumnName();
		if(column.getColumnExpressions() != null && column.getColumnExpressions().size()>0)
		{
			expression = getColumnExpresson(column.getColumnName(), column.getColumnExpressions());
		}else
		{
			List<String> expressionFields = this.getFieldNamesByExpression(expression);
			for(String expressionField : expressionFields)
			{
				// Each whole-word table[index].field reference is replaced by that field's
				// aggregated SQL; \b stops f1 from matching inside f10, and quoteReplacement keeps
				// $ or \ in the SQL from being read as group references. Example with index 0 and
				// f1 summing x.a: "table[0].f1+1" becomes "sum(x.a) +1".
				expression = expression.replaceAll("table\\["+this.getTableIndex()+"\\]\\."+ expressionField+"\\b", Matcher.quoteReplacement(getColumnSql(this.getColumnMap().get(expressionField).getAggregateType(), getColumnNameByFieldName(expressionField))));
			}
		}
		return expression;
	}

	/**
	 * Each key of columnExpressions is replaced in the text, read as a regular expression: a
	 * column entry by that column's SQL, any other entry by its expression name with each
	 * parameter sign filled in.
	 */
	@SuppressWarnings("rawtypes")
	private String getColumnExpresson(String expression,Map<String,ColumnExpression> columnExpressions) throws Exception {
		String result = new String(expression);
		for(String key:columnExpressions.keySet())
		{
			ColumnExpression columnExpression = columnExpressions.get(key);
			if(columnExpression.getExpressionType().equals("column"))
			{
				Long columnId = Long.valueOf(columnExpression.getExpressionName());
				IbmAggregateColumn  column = getColumn(columnId);
				result = result.replaceAll(key, Matcher.quoteReplacement(getColumnSql(column)));
			}else
			{
				String expressionName =new String(columnExpression.getExpressionName()) ;
				List<ExpressionParameter> parameters = columnExpression.getExpressionParameters();
				for(ExpressionParameter parameter:parameters)
				{
					if(parameter.getParameterType().equals("column"))
					{
						IbmAggregateColumn  column = getColumn(Long.valueOf(parameter.getParameterValue()));
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), getColumnSql(column));
					}else if(parameter.getParameterType().equals("number"))
					{
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), parameter.getParameterValue());
					}else if(parameter.getParameterType().equals("text"))
					{
						// Text values become quoted literals with inner single quotes doubled, so
						// O'Neil becomes 'O''Neil'; parameter types other than column, number and
						// text leave their sign in place.
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), "'"+parameter.getParameterValue().replace("'", "''")+"'");
					}
				}
				result = result.replaceAll(key, Matcher.quoteReplacement(expressionName));
			}
		}
		return result;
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
	 * Uses the reference table's description plus a fixed suffix only when a reference table
	 * exists and no description of its own is set.
	 */
	@Override
	public String getTableDesc() {
		if(refTable ==null)
		{
			return super.getTableDesc();
		}
		if(super.getTableDesc()==null)
		{
			return getRefTable().getTableDesc()+"[统计]";
		}else {
			return super.getTableDesc();
		}
	}

}
