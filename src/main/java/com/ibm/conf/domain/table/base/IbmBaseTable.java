/*
 * Models a physical database table and renders its columns and qualified name as SQL fragments.
 * getColumnSql sends expression columns to getExpressionColumnSql, classify columns to
 * makeColumnClassifySql, and plain columns to alias.columnName, with no aggregation. makeTableName
 * qualifies the table name according to the data source type. clone deep-copies columns and
 * conditions so that the copy can change on its own.
 */
package com.ibm.conf.domain.table.base;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.util.NoUtil;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class IbmBaseTable extends IbmFtable<IbmBaseColumn> implements Serializable ,Cloneable{

	private static final long serialVersionUID = 7671715362772723479L;
	public static String prefix = "27";
	private String uniqueKeys;
	private String createSql;
	private String type;
	private String dataBaseName;
	private boolean trash;
	
	public IbmBaseTable() {
		super();
	}
	
	public IbmBaseTable(Long userId,Long tbId) {
		super(userId,tbId);
	}


	public String getUniqueKeys() {
		return uniqueKeys;
	}

	public void setUniqueKeys(String uniqueKeys) {
		this.uniqueKeys = uniqueKeys;
	}

	/**
	 * Replaces any table id already set with one generated by NoUtil from prefix.
	 */
	public void buildNo() {
		this.setTbId(NoUtil.getNoBySecond(prefix));
	}

	public String getCreateSql() {
		return createSql;
	}

	public void setCreateSql(String createSql) {
		this.createSql = createSql;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	@Override
	public String getTableType() {
		return SqlConstant.tableType_base;
	}

	@Override
	public String getColumnSql(IbmFcolumn column) throws Exception {
		String sql = "";
		if("expression".equals(column.getType()))
		{
			sql += this.getExpressionColumnSql((IbmBaseColumn) column);
		}else if("classify".equals(column.getType())){
			sql += this.makeColumnClassifySql(column.getColumnClassify());
		}else
		{
			sql += this.getAliasName()+"."+column.getColumnName();
		}
		return sql;
	}

	/**
	 * Returns an empty string for non-expression columns and otherwise wraps the result in
	 * parentheses, so callers can embed it directly in larger expressions.
	 */
	@Override
	public String getExpressionColumnSql(IbmBaseColumn column) throws Exception {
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
			List<String> expressionFieldNames = this.getFieldNamesByExpression(expression);
			for(String expressionFieldName : expressionFieldNames)
			{
				// Replaces each whole-word table[index].field reference with the name
				// getColumnNameByFieldName gives for that field, unaggregated; quoteReplacement
				// keeps $ and \ literal. Example with index 1: "table[1].qty*2" becomes "(" plus
				// qty's column name plus "*2)" once wrapped.
				expression = expression.replaceAll("table\\["+this.getTableIndex()+"\\]\\."+ expressionFieldName+"\\b", Matcher.quoteReplacement(getColumnNameByFieldName(expressionFieldName)));
			}
		}
		return "("+expression+ ")";
	}

	/**
	 * Substitutes each key of columnExpressions, read as a regular expression: column entries by
	 * that column's getColumnSql, other entries by their template with column, number and text
	 * parameter signs filled in.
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
				IbmBaseColumn  column = getColumn(columnId);
				result = result.replaceAll(key, Matcher.quoteReplacement(getColumnSql(column)));
			}else
			{
				String expressionName =new String(columnExpression.getExpressionName()) ;
				List<ExpressionParameter> parameters = columnExpression.getExpressionParameters();
				for(ExpressionParameter parameter:parameters)
				{
					if(parameter.getParameterType().equals("column"))
					{
						IbmBaseColumn  column = getColumn(Long.valueOf(parameter.getParameterValue()));
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), getColumnSql(column));
					}else if(parameter.getParameterType().equals("number"))
					{
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), parameter.getParameterValue());
					}else if(parameter.getParameterType().equals("text"))
					{
						// Text parameters become SQL string literals with embedded quotes doubled,
						// so it's becomes 'it''s'.
						expressionName = replaceExpressionColumnParameterSign(expressionName,parameter.getParameterSignInExpression(), "'"+parameter.getParameterValue().replace("'", "''")+"'");
					}
				}
				result = result.replaceAll(key, Matcher.quoteReplacement(expressionName));
			}
		}
		return result;
	}

	/**
	 * super.clone is shallow, so columns, columnMap and conditions are rebuilt from clones; the
	 * list and the map each get their own clone of a column held in both.
	 */
	@Override
	public IbmBaseTable clone() throws CloneNotSupportedException
	{
		@SuppressWarnings("unchecked")
		IbmBaseTable table = (IbmBaseTable) super.clone();
		List<IbmBaseColumn> columns = new ArrayList<IbmBaseColumn>();
		for(IbmBaseColumn column:getColumns())
		{
			columns.add(column.clone());
		}
		table.setColumns(columns);
		Map<String,IbmBaseColumn> columnMap = new HashMap<String, IbmBaseColumn>();
		for(IbmBaseColumn column:getColumnMap().values())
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
		
		table.setDataBaseName(dataBaseName);
		return table;
	}

	public String getDataBaseName() {
		return dataBaseName;
	} 

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}

	@Override
	public String makeTableName() {
		// Example with dataBaseName sales and table orders: sqlserver gives sales.dbo.orders,
		// oracle gives sales."orders", any other type gives sales.orders, and no data source gives
		// orders alone.
		if(this.getDataSource()!=null&&this.getDataSource().getType().equals("sqlserver"))
		{
			return dataBaseName+".dbo."+this.getTableName();
		}else if(this.getDataSource()!=null&&this.getDataSource().getType().equals("oracle")){
			return dataBaseName+".\""+this.getTableName()+"\"";
		}else if(this.getDataSource() != null)
		{
			return dataBaseName+"."+this.getTableName();
		}else
		{
			return this.getTableName();
		}
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String getTbIdPrefix() {
		return prefix;
	}
}
