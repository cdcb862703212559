/*
 * Holds one table's definition and turns its columns and conditions into SQL fragments. A field
 * name is resolved through getColumnNameByFieldName, which picks one of three forms: expression
 * SQL from the subclass, a CASE built from a classify column's condition groups, or a column
 * reference qualified by table name or alias. Conditions and condition groups share one flat list:
 * reading either list first moves grouped conditions out of the flat list into their groups, and
 * resetConditionGroups moves them back. New columns get field names made of a type prefix and the
 * next index after the highest one already used for that type.
 */
package com.ibm.conf.domain.table;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.datasource.IbmDataSource;
import com.ibm.conf.domain.table.expression.ColumnClassify;
import com.ibm.conf.domain.task.IbmTableTask;
import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.conf.util.ConstantRegex;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.conf.util.NoUtil;
import com.ibm.conf.util.SqlConditionUtil;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses fix T by extending IbmFtable with a concrete column class directly, and addColumn and
 * removeColumn read that type argument by reflection.
 */
public abstract class  IbmFtable<T extends IbmFcolumn> implements Serializable,Cloneable{

	private static final long serialVersionUID = -7321541348523962254L;
	
	private Long id;
	private Long parentUserId;
	private Long userId;											// owner of this table
	private Long customizedTbId ;
	private Long tbId;
	private String tableName;
	private String tableDesc;
	private String mark;
	private List<T> columns;										// column list of this table
	private String aliasName;									// table alias
	private Integer aliasIndex;								// table alias index
	private String tableType;
	private Boolean canBeVisual;
	private String tableBelongsTo;							// defaults to "topTable" when unset
	private Long tableIndex ;
	private Long dataSourceId;
	private Timestamp createTime;								// create time
	private Timestamp modifyTime;
	private Map<String,List<IbmFcolumn>> classificationColumns;
	private IbmDataSource dataSource;
	private Integer columnNum;
	
	/**
	 * Replaced on every getColumnMap call, so a map passed to setColumnMap lasts only until the
	 * next read.
	 */
	private Map<String,T> columnMap;	
	private Long taskId;
	private IbmTableTask tableTask;
	
	/**
	 * Conditions whose ids a group lists are moved from here into that group by
	 * treatConditionGroupAndCondition.
	 */
	private List<IbmCondition> conditions = new ArrayList<>();
	private List<IbmConditionGroup> conditionGroups = new ArrayList<>();
	
	private Long offset ;
	private Long rows ;
	private String sort ;
	private String order ;
	private String conditionFilterType; // defaults to "all" when blank
	
	/**
	 * Throws if no column has this field name; the message includes toString. Expression and
	 * classify columns return generated SQL. Any other column is qualified with the table name
	 * when the data source type is "PD", and with the alias otherwise (alias "t1", column "price"
	 * gives "t1.price"). That last step needs a data source to be set.
	 */
	public String getColumnNameByFieldName(String fieldName) throws Exception {
		T column = getColumnMap().get(fieldName) ;
		if(column==null) {
			throw new Exception(toString()+"  fieldName = "+fieldName+" is not exist!~");
		}
		if("expression".equals(column.getType())) {
			String expression = getExpressionColumnSql(column);
			return expression;
		}
		if("classify".equals(column.getType())) {
			return makeColumnClassifySql(column.getColumnClassify());
		}
		
		if(getDataSource().getType().equals("PD")) {
			return getTableName()+"."+column.getColumnName();
		}
		return getAliasName()+"."+column.getColumnName();
	}
	
	/**
	 * Called by getColumnNameByFieldName for columns whose type is "expression".
	 */
	public abstract String getExpressionColumnSql(T c) throws Exception ;
	
	public String getCustomExpressionSql(String expression) {
		if(expression.contains("cumulation(")) {
			
		}
		
		return null;
	}
	
	/**
	 * True only for an expression column whose column name text contains "cumulation(".
	 */
	public boolean isCustomExpression(T c) {
		if(!"expression".equals(c.getType())) {
			return false;
		}
		String expression = c.getColumnName();
		if(expression.contains("cumulation(")) {
			return true;
		}
		return false;
	}
	
	public IbmFtable() {
	}
	
	/**
	 * Finished means the task exists, has create, start and finish times, and finished no earlier
	 * than it last started; equal start and finish times count as finished.
	 */
	public boolean hasTableTaskFinished() {
		return tableTask != null
				&& tableTask.getCreateTime()!=null
				&& tableTask.getLastFinishTime()!=null
				&& tableTask.getLastStartTime()!=null
				&& tableTask.getLastFinishTime().getTime() >= tableTask.getLastStartTime().getTime() 
				? true:false;
	}
	
	public IbmFtable(Long userId, Long tbId) {
		super();
		this.userId = userId;
		this.tbId = tbId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public abstract  String makeTableName() ;

	public String getTableDesc() {
		return tableDesc;
	}

	public void setTableDesc(String tableDesc) {
		this.tableDesc = tableDesc;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public List<T> getColumns() {
		return columns;
	}

	public void setColumns(List<T> columns) {
		this.columns = columns;
	}

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	/**
	 * Starts with this table's own conditions, read through getConditions so grouped ones are left
	 * out, and then appends incoming conditions that match on table type, tbId, belongs-to and
	 * index. The defaults "topTable" and 0 take part in that match. Each incoming condition needs
	 * non-null values for those four properties, since equals is called on them. A null argument
	 * returns only the table's own conditions.
	 */
	public  List<IbmCondition>  keepMyConditions(List<IbmCondition> conditions) {
		List<IbmCondition> myConditions = new ArrayList<IbmCondition>();
		myConditions.addAll(getConditions());
		if(conditions==null) {
			return myConditions;
		}
		for(IbmCondition condition:conditions) {
			if(condition.getTableType().equals(getTableType())
				&& condition.getTbId().equals(getTbId())
				&& condition.getConditionTableBelongsTo().equals(getTableBelongsTo())
				&& condition.getConditionTableIndex().equals(getTableIndex())) {
				myConditions.add(condition);
			}
		}
		return myConditions;
	}
	
	/**
	 * Same matching as keepMyConditions, applied to condition groups.
	 */
	public  List<IbmConditionGroup>  keepMyConditionGroups(List<IbmConditionGroup> conditionGroups ) {
		List<IbmConditionGroup> myConditionGroups = new ArrayList<IbmConditionGroup>();
		myConditionGroups.addAll(getConditionGroups());
		if(conditionGroups==null) {
			return myConditionGroups;
		}
		for(IbmConditionGroup conditionGroup:conditionGroups) {
			if(conditionGroup.getTableType().equals(getTableType())
				&& conditionGroup.getTbId().equals(getTbId())
				&& conditionGroup.getConditionTableBelongsTo().equals(getTableBelongsTo())
				&& conditionGroup.getConditionTableIndex().equals(getTableIndex())) {
				myConditionGroups.add(conditionGroup);
			}
		}
		return myConditionGroups;
	}
	
	

	/**
	 * With no fields, returns sorted clones of every column. Otherwise each field adds one column
	 * (the same instance, not a clone) found by its field name or its aggregate field name, and
	 * then each condition whose field is still missing adds its column. Duplicates are tracked by
	 * field.getFieldName() even when the aggregate column was the one chosen. In this path
	 * conditions must be non-null. The result is sorted by T's natural order.
	 */
	public List<T> filterSearchFields(List<? extends IbmModuleField> fields, List<IbmCondition> conditions)
			throws CloneNotSupportedException {
		List<T> searchColumns = new ArrayList<T>();
		Map<String, T> columnMap = DoMainUtil.changeDoMainListToMap(getColumns(), "fieldName");
		if (fields == null || fields.size() == 0) {
			for (T column : getColumns()) {
				searchColumns.add((T) column.clone());
			}
			Collections.sort(searchColumns);
			return searchColumns;
		}
		List<String> needToSearchFieldNames = new ArrayList<>();
		for (IbmModuleField field : fields) {
			if (!columnMap.containsKey(field.getFieldName())&&!columnMap.containsKey(field.getAggregateFieldName())) {
				continue;
			}
			if (needToSearchFieldNames.contains(field.getFieldName())) {
				continue;
			}
			// No aggregate, or the first aggregate type, prefers the plain field name; any other
			// aggregate prefers the aggregate field name. For example, fieldName "str1" with
			// aggregateFieldName "lon2" under a sum-style aggregate picks the lon2 column if the
			// table has one.
			if (field.getAggregateType() == null
					|| SqlConstant.aggregateTypes[0].equals(field.getAggregateType())) {
				searchColumns.add(columnMap.get(columnMap.containsKey(field.getFieldName()) ? field.getFieldName() : field.getAggregateFieldName()));
			}else {
				searchColumns.add(columnMap.get(columnMap.containsKey(field.getAggregateFieldName()) ? field.getAggregateFieldName() : field.getFieldName()));
			}
			
			needToSearchFieldNames.add(field.getFieldName());
		}

		for (IbmCondition condition : conditions) {
			if (!columnMap.containsKey(condition.getFieldName())) {
				continue;
			}
			if (needToSearchFieldNames.contains(condition.getFieldName())) {
				continue;
			}

			searchColumns.add(columnMap.get(condition.getFieldName()));
			needToSearchFieldNames.add(condition.getFieldName());
		}
		Collections.sort(searchColumns);
		return searchColumns;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	/**
	 * Object.clone copies field references, so the clone shares its columns, conditions and groups
	 * lists with this table.
	 */
	@Override
	public IbmFtable<T> clone() throws CloneNotSupportedException {
		return (IbmFtable<T>) super.clone();
	}

	public Boolean getCanBeVisual() {
		return canBeVisual;
	}

	public void setCanBeVisual(Boolean canBeVisual) {
		this.canBeVisual = canBeVisual;
	}

	public Map<String, List<IbmFcolumn>> getClassificationColumns() {
		return classificationColumns;
	}

	public void setClassificationColumns(Map<String, List<IbmFcolumn>> classificationColumns) {
		this.classificationColumns = classificationColumns;
	}

	/**
	 * Equal means the same runtime class with matching userId, tbId and tableIndex. The other
	 * table needs non-null userId and tbId, and a null index compares as 0 through getTableIndex.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj==null) {
			return false;
		}
		if(!obj.getClass().equals(this.getClass())) {
			return false;
		}
		@SuppressWarnings("unchecked")
		IbmFtable<? extends IbmFcolumn> table = (IbmFtable<? extends IbmFcolumn>) obj;
		if(table.getUserId()==null||table.getTbId()==null) {
			return false;
		}
		if(table.getUserId().equals(this.getUserId())
			&& table.getTbId().equals(this.getTbId())) {
			if(!table.getTableIndex().equals(this.getTableIndex())) {
				return false;
			}
			return true;
		}else {
			return false;
		}
	}

	public String getTableBelongsTo() {
		if(tableBelongsTo==null) {
			return "topTable";
		}
		return tableBelongsTo;
	}

	public void setTableBelongsTo(String tableBelongsTo) {
		this.tableBelongsTo = tableBelongsTo;
	}

	public Long getCustomizedTbId() {
		return customizedTbId;
	}

	public void setCustomizedTbId(Long customizedTbId) {
		this.customizedTbId = customizedTbId;
	}

	public Long getTableIndex() {
		if(tableIndex==null) {
			return 0L;
		}
		return tableIndex;
	}

	public void setTableIndex(Long tableIndex) {
		this.tableIndex = tableIndex;
	}

	public Long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public IbmDataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(IbmDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public Timestamp getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Timestamp modifyTime) {
		this.modifyTime = modifyTime;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal tables in one bucket whatever their ids.
		return 1;
	}

	@Override
	public String toString() {
		return "parent-user-id="+getParentUserId()+";user-id="+getUserId()+";table-type="+getTableType()+";tb-id="+getTbId();
	}
	
	/**
	 * Keeps the second dot-separated piece of each regex match, so a match "t1.str3" gives "str3".
	 * A match without a dot would throw.
	 */
	public List<String> getFieldNamesByExpression(String expression){
		List<String> fieldNames = new ArrayList<>();
		Pattern pattern = Pattern.compile(ConstantRegex.tableFieldNameRegex);
		Matcher matcher = pattern.matcher(expression);
		while(matcher.find()){
			fieldNames.add(matcher.group().split("\\.")[1]);
		}
		return fieldNames;
	}

	/**
	 * Builds the map keyed by fieldName from the current columns list each time, so later list
	 * changes show up on the next call.
	 */
	public Map<String, T> getColumnMap() {
		columnMap= DoMainUtil.changeDoMainListToMap(columns, "fieldName");
		return columnMap;
	}

	public void setColumnMap(Map<String, T> columnMap) {
		this.columnMap = columnMap;
	}

	public Integer getColumnNum() {
		return columnNum;
	}

	public void setColumnNum(Integer columnNum) {
		this.columnNum = columnNum;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	
	/**
	 * True only for the base and file table types.
	 */
	public boolean isSourceData() {
		if(!SqlConstant.tableType_base.equals(this.getTableType())
			&& !SqlConstant.tableType_file.equals(this.getTableType())) {
			return false;
		}
		return true;
	}
	
	/**
	 * Strips the type's prefix from each matching field name and parses the rest as an int. For
	 * example, String columns str1 and str4 give 4, and no matching columns give 0. The prefix is
	 * looked up only when a matching column exists, so an unknown type with no columns returns 0
	 * without throwing. A suffix that is not digits throws NumberFormatException.
	 */
	public int getMaxFieldIndex(String columnType) throws Exception {
		int fieldIndex = 0;
		if(columns == null) {
			return fieldIndex;
		}
		for(T t:columns) {
			if(!t.getColumnType().equals(columnType)) {
				continue;
			}
			String fieldPrex = getFieldPrefixByColumnType(columnType);
			int thisIndex = Integer.valueOf(t.getFieldName().substring(fieldPrex.length()));
			if(thisIndex > fieldIndex) {
				fieldIndex = thisIndex ;
			}
		}
		return fieldIndex;
	}
	
	
	
	
	
	/**
	 * These prefixes must match the ones makeColumnFieldName writes, or getMaxFieldIndex parses
	 * the wrong substring.
	 */
	public String getFieldPrefixByColumnType(String columnType) throws Exception{
		if("Timestamp".equals(columnType)) {
			return "ts" ;
		}else if("String".equals(columnType)) {
			return "str";
		}else if("Long".equals(columnType)) {
			return "lon";
		}else if("Double".equals(columnType)) {
			return "doub";
		}else if("Enum".equals(columnType)) {
			return "enum";
		}else if("Boolean".equals(columnType)) {
			return "boolean";
		}else if("Time".equals(columnType)) {
			return "time";
		}else if("Date".equals(columnType)) {
			return "date";
		}else if("Integer".equals(columnType)) {
			return "integer";
		}else if("BigInteger".equals(columnType)) {
			return "bigInteger";
		}else if("Float".equals(columnType)) {
			return "float";
		}else if("byteArr".equals(columnType)) {
			return "byteArr";
		}else if("BigDecimal".equals(columnType)) {
			return "bigDecimal";
		}
		throw new Exception("columnType = ["+columnType+"] is not defined");
	}
	
	/**
	 * Counters start one past the highest index among this table's current columns. With str1 and
	 * str4 present, two new String columns become str5 and str6. An unknown type throws partway
	 * through, after earlier columns in the list have already been renamed.
	 */
	public void makeColumnFieldName(List<T> columns) throws Exception{
		int enumNum = getMaxFieldIndex("Enum")+1;
		int strNum = getMaxFieldIndex("String")+1;
		int lonNum = getMaxFieldIndex("Long")+1;
		int tsNum = getMaxFieldIndex("Timestamp")+1;
		int doubNum = getMaxFieldIndex("Double")+1;
		int booleanNum = getMaxFieldIndex("Boolean")+1;
		int timeNum = getMaxFieldIndex("Time")+1;
		int dateNum = getMaxFieldIndex("Date")+1;
		int byteArrNum = getMaxFieldIndex("byteArr")+1;
		int floatNum = getMaxFieldIndex("Float")+1;
		int integerNum = getMaxFieldIndex("Integer")+1;
		int bigIntegerNum = getMaxFieldIndex("BigInteger")+1;
		int bigDecimalNum = getMaxFieldIndex("BigDecimal")+1;
		for(T column: columns) {
			if(column.getColumnType().equals("String")) {
				column.setFieldName("str"+(strNum++));
			}else if(column.getColumnType().equals("Long")) {
				column.setFieldName("lon"+(lonNum++));
			}else if(column.getColumnType().equals("Double")) {
				column.setFieldName("doub"+(doubNum++));
			}else if(column.getColumnType().equals("Timestamp")) {
				column.setFieldName("ts"+(tsNum++));
			}else if(column.getColumnType().equals("Enum")) {
				column.setFieldName("enum"+(enumNum++));
			}else if(column.getColumnType().equals("Boolean")) {
				column.setFieldName("boolean"+(booleanNum++));
			}else if(column.getColumnType().equals("Time")) {
				column.setFieldName("time"+(timeNum++));
			}else if(column.getColumnType().equals("Date")) {
				column.setFieldName("date"+(dateNum++));
			}else if(column.getColumnType().equals("Integer")) {
				column.setFieldName("integer"+(integerNum++));
			}else if(column.getColumnType().equals("Float")) {
				column.setFieldName("float"+(floatNum++));
			}else if(column.getColumnType().equals("BigDecimal")) {
				column.setFieldName("bigDecimal"+(bigDecimalNum++));
			}else if(column.getColumnType().equals("BigInteger")) {
				column.setFieldName("bigInteger"+(bigIntegerNum++));
			}else if(column.getColumnType().equals("byteArr")) {
				column.setFieldName("byteArr"+(byteArrNum++));
			}else {
				throw new Exception("unknown columnType = "+column.getColumnType());
			}
		}
	
	}

	public IbmTableTask getTableTask() {
		return tableTask;
	}

	public void setTableTask(IbmTableTask tableTask) {
		this.tableTask = tableTask;
	}
	

	/**
	 * Builds a fresh map by fieldName on each call; costs one pass over the columns.
	 */
	public T getColumn(String fieldName) {
		Map<String,T> columnMap = DoMainUtil.changeDoMainListToMap(getColumns(), "fieldName");
		return columnMap.get(fieldName);
	}
	
	
	public T getColumnByColumnName(String columnName) {
		Map<String,T> columnMap = DoMainUtil.changeDoMainListToMap(getColumns(), "columnName");
		return columnMap.get(columnName);
	}
	
	public T getColumn(Long columnId) {
		Map<Long,T> columnMap = DoMainUtil.changeDoMainListToMap(getColumns(), "columnId");
		return columnMap.get(columnId);
	}
	
	public abstract String getColumnSql(IbmFcolumn column )throws Exception ;
	
	public abstract String getTbIdPrefix();
	
	/**
	 * Delegates to NoUtil with the subclass's prefix.
	 */
	public Long buildTbId() {
		return NoUtil.getNoByMillisecond(getTbIdPrefix());
	}

	public List<IbmCondition> getConditions() {
		// Grouping runs first, so the list returned no longer holds conditions that a group has
		// claimed.
		treatConditionGroupAndCondition();
		return conditions;
	}

	public void setConditions(List<IbmCondition> conditions) {
		this.conditions = conditions;
	}

	public List<IbmConditionGroup> getConditionGroups() {
		treatConditionGroupAndCondition();
		return conditionGroups;
	}
	
	public void setConditionGroups(List<IbmConditionGroup> conditionGroups) {
		this.conditionGroups = conditionGroups;
	}

	/**
	 * Does nothing without groups. Groups that already hold conditions are skipped, so repeated
	 * calls do not add duplicates. The id map is built before any removal, so a condition listed
	 * by two groups goes into both. Example: with flat conditions 1, 2 and 3 and a group listing
	 * [1, 3], the group gets 1 and 3 and the flat list keeps 2. Ids with no match add nothing.
	 */
	public void treatConditionGroupAndCondition() {
		if(conditionGroups==null||conditionGroups.size()<=0) {
			return ;
		}
		Map<Long,IbmCondition> conditionMap = DoMainUtil.changeDoMainListToMap(conditions, "conditionId");
		for(IbmConditionGroup conditionGroup:conditionGroups) {
			if(conditionGroup.getConditions().size()>0) {
				continue;
			}
			for(Long conditonId:conditionGroup.getConditionIds()) {
				if(conditionMap.get(conditonId)!=null) {
					conditionGroup.getConditions().add(conditionMap.get(conditonId));
				}
				conditions.remove(conditionMap.get(conditonId));
			}
		}
	}
	
	/*
	 *  moves the conditions held by each group back into the flat condition list
	 * */
	public void resetConditionGroups() {
		for(IbmConditionGroup conditionGroup:conditionGroups) {
			// Emptying each group lets the next getConditions call regroup from the flat list.
			if(conditionGroup.getConditions().size()==0) {
				continue;
			}
			conditions.addAll(conditionGroup.getConditions());
			conditionGroup.setConditions(new ArrayList<>());
		}
	}

	public Long getOffset() {
		return offset;
	}

	public void setOffset(Long offset) {
		this.offset = offset;
	}

	public Long getRows() {
		return rows;
	}

	public void setRows(Long rows) {
		this.rows = rows;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setAliasIndex(Integer aliasIndex) {
		this.aliasIndex = aliasIndex;
	}

	public Integer getAliasIndex() {
		return aliasIndex;
	}
	
	
	public String getConditionFilterType() {
		if(conditionFilterType==null||conditionFilterType.trim().equals("")) {
			return "all";
		}
		return conditionFilterType;
	
	}

	public void setConditionFilterType(String conditionFilterType) {
		this.conditionFilterType = conditionFilterType;
	}

	
	@SuppressWarnings("unchecked")
	public void addColumn(IbmFcolumn column) {
		// Only a class that directly extends IbmFtable with a type argument passes this check. A
		// column whose runtime class differs from that argument, including a subclass of it, is
		// silently ignored.
		Type genericSuperclass = this.getClass().getGenericSuperclass();
		if(genericSuperclass instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
			Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
			if(!column.getClass().equals(actualTypeArguments[0])) {
				return ;
			}
			// Requires a non-null columns list. The map put lasts only until getColumnMap
			// rebuilds.
			getColumns().add((T) column);
			getColumnMap().put(column.getFieldName(), (T) column);
			return ;
		}
	}
	
	@SuppressWarnings("unchecked")
	public void removeColumn(IbmFcolumn column) {
		// Same type check as addColumn. Removal from the list uses the column's equals.
		Type genericSuperclass = this.getClass().getGenericSuperclass();
		if(genericSuperclass instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) genericSuperclass;
			Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
			if(!column.getClass().equals(actualTypeArguments[0])) {
				return ;
			}
			getColumns().remove((T) column);
			getColumnMap().remove(column.getFieldName());
			return ;
		}
	}
	
	
	/**
	 * Builds " CASE WHEN <group SQL> THEN '<label>' ... ELSE ... END". Each label is looked up by
	 * the group's groupConditionId, and key 0L holds the ELSE label; without it the ELSE branch is
	 * a bare null. Groups with no conditions are left out. For example, groups 7 and 8 labelled
	 * High and Low, with 0L mapped to Other, give two WHEN branches and ELSE 'Other'.
	 */
	public  String makeColumnClassifySql(ColumnClassify columnClassify) throws Exception {
		List<IbmConditionGroup> conditionGroups = columnClassify.getConditionGroups() ;
		String classifySql = " CASE ";
		for(IbmConditionGroup conditionGroup:conditionGroups ) {
			if(conditionGroup.getConditions().size()==0) {
				continue;
			}
			classifySql+=" WHEN "+getConditionGroupSql(conditionGroup)+ " THEN '" +
							escapeSqlText(columnClassify.getClassifyContentMap().get(conditionGroup.getGroupConditionId()))+"' ";
		}
		classifySql+=" ELSE " +
					(columnClassify.getClassifyContentMap().get(0L)!=null?"'"+ escapeSqlText(columnClassify.getClassifyContentMap().get(0L))+"'":null)+" END ";
		return classifySql; 
	}
	
	// doubles single quotes so the text stays inside its SQL string literal
	private static String escapeSqlText(Object text) {
		return String.valueOf(text).replace("'", "''");
	}
	
	/**
	 * The group's expression refers to its conditions by id. Each condition is rendered to SQL,
	 * keyed by its id as a string, and then substituted into the expression. An empty group
	 * returns an empty string, and null entries are skipped.
	 */
	public String getConditionGroupSql(IbmConditionGroup conditionGroup) throws Exception{
		String conditionGroupSql = conditionGroup.getConditionExpression() ;
		Map<String,String> conditionSqls = new HashMap<>();
		List<IbmCondition> conditions = conditionGroup.getConditions();
		if(conditions.size()==0) {
			System.out.println(getClass()+" : conditionGroup of condition size is zero!~");
			return "";
		}
		for(IbmCondition condition:conditions) {
			System.out.println(condition);
			if(condition==null){
				continue;
			}
			String conditionSql = SqlConditionUtil.getConditionSql(this,condition);
			conditionSqls.put(condition.getConditionId()+"", conditionSql);
		}
		conditionGroupSql = SqlConditionUtil.replaceConditionIds(conditionGroupSql, conditionSqls);
		return conditionGroupSql ;
	} 
	
	/**
	 * Tries the delimited forms in order, and only the first one found is replaced, in every place
	 * it occurs. The bracket form drops its brackets; the other forms keep their delimiters. The
	 * sign goes into the regex unquoted, while quoteReplacement keeps any $ or \ in the
	 * replacement literal. Example: "sum([p])+p2" with sign "p" and replacement "t1.lon1" gives
	 * "sum(t1.lon1)+p2".
	 */
	public String replaceExpressionColumnParameterSign(String expression,String parameterSignInExpression,String replacement) {
		replacement = Matcher.quoteReplacement(replacement);
		if(expression.contains("["+parameterSignInExpression+"]")) {
			return expression.replaceAll("\\["+parameterSignInExpression+"]",replacement) ;
		}
		
		if(expression.contains("("+parameterSignInExpression+")")) {
			return expression.replaceAll("\\("+parameterSignInExpression+"\\)","("+replacement+")") ;
		}
		
		if(expression.contains(","+parameterSignInExpression+",")) {
			return expression.replaceAll(","+parameterSignInExpression+",",","+replacement+",") ;
		}
		
		if(expression.contains("("+parameterSignInExpression+",")) {
			return expression.replaceAll("\\("+parameterSignInExpression+",","("+replacement+",") ;
		}
		
		if(expression.contains(","+parameterSignInExpression+")")) {
			return expression.replaceAll(","+parameterSignInExpression+"\\)","," +replacement+")") ;
		}
		
		if(expression.contains(" "+parameterSignInExpression+" ")) {
			return expression.replaceAll(" "+parameterSignInExpression+" "," " +replacement+" ") ;
		}
		
		if(expression.contains(" "+parameterSignInExpression+")")) {
			return expression.replaceAll(" "+parameterSignInExpression+"\\)"," " +replacement+")") ;
		}
		
		// Fallback when no delimited form appears: every raw match of the sign is replaced,
		// including matches inside longer names.
		return expression.replaceAll(parameterSignInExpression,replacement) ;
	
	}
	
}
