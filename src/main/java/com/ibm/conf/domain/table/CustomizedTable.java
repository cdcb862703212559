/*
 * Holds a user's customized table as a list of table trees, where an aggregation table points to
 * one table, a relation table to a left and a right table, and a multi-relation table to a set of
 * tables, with every node identified by its tableIndex. initTableByRelation turns a flat list into
 * these trees by linking tables through their stored indices and dropping linked children from the
 * list. getTable and removeTableFromList look nodes up by index, and clone deep-copies the tables.
 * copyTable clones one subtree and shifts its indices and ids past the current maximum so the copy
 * can sit beside the original.
 */
package com.ibm.conf.domain.table;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.aggregation.IbmAggregateTable;
import com.ibm.conf.domain.table.base.IbmBaseTable;
import com.ibm.conf.domain.table.expression.ColumnClassify;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.domain.table.relation.IbmRelationTable;
import com.ibm.conf.domain.table.relation.JoinRelation;
import com.ibm.conf.domain.table.relation.MultiRelationColumn;
import com.ibm.conf.domain.table.relation.MultiRelationTable;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.conf.util.NoUtil;
import com.ibm.conf.util.SqlConstant;
import com.ibm.conf.util.TableUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

public class CustomizedTable implements Serializable ,Cloneable{

	/**
	 * Passed to NoUtil.getNoByMillisecond to generate tbId, both in the constructors and for every
	 * copied subtree.
	 */
	public static final String prefix = "66";
	
	private static final long serialVersionUID = -620184536024951172L;
	private Long id;
	private Long parentUserId;
	private Long userId;
	private Long dataSourceId;
	private  Long tbId;	
	private String name;  //中文名称
	private String tableJson;
	private IbmFtable<? extends IbmFcolumn> table;//表字段
	
	private String tableStructureHtml;

	private Timestamp operateTime; // 最近操作时间

    private boolean trash; // 是否在回收站

    private Long analysisModelId; // 分析模型ID

	public Long getAnalysisModelId() {
		return analysisModelId;
	}

	public void setAnalysisModelId(Long analysisModelId) {
		this.analysisModelId = analysisModelId;
	}

	/**
	 * Root table trees; after initTableByRelation, a table linked as the child of another is
	 * removed from here, so a nested table is reached only through its parent.
	 */
	private List<IbmFtable<? extends IbmFcolumn>> tableList = new ArrayList<IbmFtable<? extends IbmFcolumn>>();


	public CustomizedTable(){}
	
	/**
	 * user must be non-null; a new tbId is generated from the prefix.
	 */
	public CustomizedTable(IbmUser user) {
		this.userId = user.getUserId();
		this.parentUserId = user.getParentUserId();
		
		tbId = NoUtil.getNoByMillisecond(prefix);
	}

	
	public CustomizedTable(IbmUser user, IbmFtable<? extends IbmFcolumn> table) {
		this.userId = user.getUserId();
		this.parentUserId = user.getParentUserId();

		this.table = table;
		tbId = NoUtil.getNoByMillisecond(prefix);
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

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	
	public Long getTbId() {
		return tbId;
	}

	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTableJson() {
		return tableJson;
	}

	public void setTableJson(String tableJson) {
		this.tableJson = tableJson;
	}

	public Long getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public IbmFtable<? extends IbmFcolumn> getTable() {
		return table;
	}

	public void setTable(IbmFtable<? extends IbmFcolumn> table) {
		this.table = table;
	}

	
	
	public Timestamp getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(Timestamp operateTime) {
		this.operateTime = operateTime;
	}

	public boolean isTrash() {
		return trash;
	}

	public void setTrash(boolean trash) {
		this.trash = trash;
	}

	/**
	 * Builds an empty IbmBaseTable and prints its json-lib serialization to standard output.
	 */
	public static void main(String[] args) {
		IbmBaseTable table = new IbmBaseTable();
		JSONObject jObject = JSONObject.fromObject(table);
		System.out.println(jObject.toString());
	}

	public List<IbmFtable<? extends IbmFcolumn>> getTableList() {
		return tableList;
	}
	
	/**
	 * Scans every table that TableUtil.getTalbes returns for each root, not only the roots, and
	 * returns the largest tableIndex; an empty list gives 0. copyTable adds this value to the
	 * copied indices so they land above all existing ones.
	 */
	public Long getMaxTableIndex()
	{
		Long index = 0L;
		for(IbmFtable<? extends IbmFcolumn> table : tableList)
		{
			List<IbmFtable<? extends IbmFcolumn>>  tables = TableUtil.getTalbes(table);
			for(IbmFtable<? extends IbmFcolumn> table1 : tables)
			{
				if(index < table1.getTableIndex())
					index = table1.getTableIndex();
			}
			
		}
		
		return index;
	}
	private Long makeMaxTableIndex(IbmFtable<? extends IbmFcolumn> table, Long index)
	{
		
		if(index < table.getTableIndex())
			index = new Long(table.getTableIndex().longValue());

		if(table.getTableType().equals(SqlConstant.tableType_aggregation))
		{
			IbmAggregateTable atable = (IbmAggregateTable)table;
			makeMaxTableIndex(atable.getRefTable(), index);
		}
		else if(table.getTableType().equals(SqlConstant.tableType_relation))
		{
			IbmRelationTable rtable = (IbmRelationTable) table;
			makeMaxTableIndex(rtable.getLeftTable(), index);
			makeMaxTableIndex(rtable.getRightTable(), index);
		}
		else if(table.getTableType().equals(SqlConstant.tableType_multi_relation))
		{
			MultiRelationTable rtable = (MultiRelationTable) table;
			Set<IbmFtable<? extends IbmFcolumn>> tables = rtable.getTables();
			for(IbmFtable<? extends IbmFcolumn> table1 : tables)
			{
				makeMaxTableIndex(table1, index);
			}		
		}
		
		return index;
		
	}
	
	/**
	 * Searches each root tree through the private overload and returns the first node whose
	 * tableIndex matches; unlike that overload, a miss throws instead of returning null.
	 */
	public IbmFtable<? extends IbmFcolumn> getTable(Long tableIndex) throws Exception 
	{
		for(IbmFtable<? extends IbmFcolumn> table : getTableList())
		{
			IbmFtable<? extends IbmFcolumn> table1 = getTable(table, tableIndex);
			if(table1 != null)
				return table1;
		}
		throw new Exception("tableIndex = "+ tableIndex + " is not exist !~");
	}

	/**
	 * Only roots are compared, so the index of a nested table counts as missing and throws.
	 * Returning right after remove ends the loop before the iterator steps over the changed list.
	 */
	public boolean removeTableFromList(Long tableIndex) throws Exception
	{
		for(IbmFtable<? extends IbmFcolumn> table : tableList)
		{
			if(table.getTableIndex().equals(tableIndex))
			{
				tableList.remove(table);
				return true;
			}
		}
		
		throw new Exception("tableIndex = "+ tableIndex + " is not exist !~");

	}
	/**
	 * Checks the node itself, then recurses by type: an aggregation into its non-null refTable, a
	 * multi-relation into each table of its set, a relation into its left table and, only if that
	 * found nothing, its right. Other types and misses return null.
	 */
	private IbmFtable<? extends IbmFcolumn> getTable(IbmFtable<? extends IbmFcolumn> table, Long tableIndex) throws Exception
	{
		if(table.getTableIndex().equals(tableIndex))
			return table;
		
		IbmFtable<? extends IbmFcolumn> table1 = null;
		if(table.getTableType().equals(SqlConstant.tableType_aggregation) && ((IbmAggregateTable)table).getRefTable() != null)
		{
			table1 = getTable(((IbmAggregateTable)table).getRefTable(), tableIndex);
			if(table1 != null)
				return table1;
		}
		else if(table.getTableType().equals(SqlConstant.tableType_multi_relation))
		{
			Set<IbmFtable<? extends IbmFcolumn>> tables = ((MultiRelationTable)table).getTables();
			for(IbmFtable<? extends IbmFcolumn> table3 : tables)
			{
				table1 = getTable(table3,tableIndex);
				if(table1 != null)
					return table1;
			}
		}
		else if(table.getTableType().equals(SqlConstant.tableType_relation))
		{
			IbmRelationTable rtable = (IbmRelationTable)table;
			if(rtable.getLeftTable() != null)
				table1 = getTable(rtable.getLeftTable(), tableIndex);
			if(table1 == null && rtable.getRightTable() != null)
				table1 = getTable(rtable.getRightTable(), tableIndex);
		}
		return table1;	
	}

	public String getTableStructureHtml() {
		return tableStructureHtml;
	}

	public void setTableStructureHtml(String tableStructureHtml) {
		this.tableStructureHtml = tableStructureHtml;
	}

	public void setTableList(List<IbmFtable<? extends IbmFcolumn>> tableList) {
		this.tableList = tableList;
	}
	
	   @Override  
	    public CustomizedTable clone() throws CloneNotSupportedException
	    {  
	      // super.clone copies fields shallowly, so the list and table are replaced below: each
	      // table of tableList is cloned into a new list, and table is cloned when non-null, so
	      // changes to the copy's tables stay off the original. Other references, such as
	      // operateTime, stay shared.
	      CustomizedTable table = (CustomizedTable)super.clone();
	      List<IbmFtable<? extends IbmFcolumn>> newTables = new ArrayList<IbmFtable<? extends IbmFcolumn>>();
	      for(IbmFtable<? extends IbmFcolumn> t : getTableList())
	      {
	    	  newTables.add(t.clone());
	      }
	      table.setTableList(new ArrayList<IbmFtable<? extends IbmFcolumn>>());
	      table.getTableList().addAll(newTables);
	      
	      table.setTable(getTable() == null ? null : getTable().clone());
	      return table;  
	    }
	   
	   /**
		 * 表初始化---基于关系
		 */
	public void initTableByRelation() {
		// With zero or one table there is nothing to link.
		if (tableList.size() <= 1)
			return;
		// The map is keyed by tableIndex and is a separate collection, so removing children from
		// tableList inside the loop does not disturb this iteration, and every table, root or
		// child, is processed.
		Map<Long, IbmFtable<? extends IbmFcolumn>> tableMap = DoMainUtil
				.changeDoMainListToMap(tableList, "tableIndex");
		for (IbmFtable<? extends IbmFcolumn> table : tableMap.values()) {
			setTableRelation(tableMap, table);
		}
	}
	
	/**
	 * 设置表关系
	 * 
	 * @param tableMap
	 * @param table
	 */
	public void setTableRelation(Map<Long, IbmFtable<? extends IbmFcolumn>> tableMap,
			IbmFtable<? extends IbmFcolumn> table) {
		// The type is chosen by exact class, so subclasses of these three fall through unlinked.
		// Each branch finds its children by their stored indices, recurses into a child first so
		// that the child's own children are linked, then removes it from tableList. Every
		// referenced index must be in tableMap: a missing one passes null to the recursive call,
		// which then throws NullPointerException at getClass.
		if (table.getClass().equals(MultiRelationTable.class)) {
			MultiRelationTable mTable = (MultiRelationTable) table;
			List<JoinRelation> joinRelations = mTable.getJoinRelationList();
			for (JoinRelation joinRelation : joinRelations) {
				IbmFtable<? extends IbmFcolumn> leftTable = tableMap.get(joinRelation.getTableIndex1());
				IbmFtable<? extends IbmFcolumn> rightTable = tableMap.get(joinRelation.getTableIndex2());

					// The contains check keeps a table named by several join relations from being
					// recursed into or added more than once.
					if (!mTable.getTables().contains(leftTable)) {
						setTableRelation(tableMap, leftTable);
						mTable.getTables().add(leftTable);
						tableList.remove(leftTable);
					}
					if (!mTable.getTables().contains(rightTable)) {
						setTableRelation(tableMap, rightTable);
						mTable.getTables().add(rightTable);
						tableList.remove(rightTable);
					}
				

			}

		} else if (table.getClass().equals(IbmAggregateTable.class)) {
			IbmAggregateTable aTable = (IbmAggregateTable) table;
			IbmFtable<? extends IbmFcolumn> refTable = tableMap.get(aTable.getRefTableIndex());
			setTableRelation(tableMap, refTable);
			aTable.setRefTable(refTable);
			tableList.remove(refTable);
		} else if (table.getClass().equals(IbmRelationTable.class)) {
			IbmRelationTable rTable = (IbmRelationTable) table;
			IbmFtable<? extends IbmFcolumn> leftTable = tableMap.get(rTable.getLeftTableIndex());
			setTableRelation(tableMap, leftTable);
			rTable.setLeftTable(leftTable);
			tableList.remove(leftTable);
			IbmFtable<? extends IbmFcolumn> rightTable = tableMap.get(rTable
					.getRightTableIndex());
			setTableRelation(tableMap, rightTable);
			rTable.setRightTable(rightTable);
			tableList.remove(rightTable);
		}
	}

	public boolean isOvert() {
		return overt;
	}

	public void setOvert(boolean overt) {
		this.overt = overt;
	}

    private boolean overt; // 是否公用
    
    
    /**
     * Clones the subtree at tableIndex and renumbers it; the clone is returned, not added to
     * tableList. For example, with an existing maximum of 3, a cloned relation whose nodes are 1,
     * 2 and 3 comes back as 4, 5 and 6.
     */
    public IbmFtable<? extends IbmFcolumn> copyTable(Long tableIndex) throws Exception
    {
    	IbmFtable<? extends IbmFcolumn> table = getTable(tableIndex).clone();
    	// The maximum is read before any change, so it reflects only the existing tables.
    	Long maxTableIndex = getMaxTableIndex();
		changeTableIndexWhenCopy(table, maxTableIndex);
    	return table;
    }
    
    /**
     * Works in two passes over every node of the copy: the first gives each node, its columns and
     * its conditions new indices and ids, and the second rewrites references between nodes, which
     * needs the first pass done so that linked nodes already hold their new values.
     */
    private void changeTableIndexWhenCopy(IbmFtable<? extends IbmFcolumn> table, Long maxTableIndex)
	{
    	Long copyTbId = NoUtil.getNoByMillisecond(prefix);

		// i rises after every id generated, so each NoUtil.getNoBySecond call in one copy gets a
		// different second argument.
		int i = 1;
		List<IbmFtable<? extends IbmFcolumn>> tables = TableUtil.getTalbes(table);
        for(IbmFtable<? extends IbmFcolumn> table1 :tables)
		{
			// tbId is set before the index shifts, so it uses the old index: with copyTbId N, old
			// index 2 and maximum 3, the node gets tbId N+2 and index 5.
			table1.setTbId(copyTbId + table1.getTableIndex());
			table1.setTableIndex(table1.getTableIndex() + maxTableIndex);
			
			for(IbmFcolumn column :table1.getColumns())
			{
				column.setTbId(table1.getTbId());
				column.setTableIndex(table1.getTableIndex());
				
				if(column.getType() !=null && column.getType().equals("classify"))
				{
					ColumnClassify classify = column.getColumnClassify();
					classify.setCustomizedTbId(copyTbId);
					classify.setTableIndex(table1.getTableIndex());
					classify.setTbId(table1.getTbId());
					
				      for(IbmConditionGroup  conditionGroup : classify.getConditionGroups())
				        {
				        	conditionGroup.setModuleId(table1.getTableIndex());
				        	
				        	Long conditionId = conditionGroup.getGroupConditionId();
				        	conditionGroup.setGroupConditionId(NoUtil.getNoBySecond(IbmConditionGroup.prefix, i));
				        	// The old group id is replaced only as a whole word, so with old id 12
				        	// the text "12 and 123" changes only its first number; the content map
				        	// entry then moves from the old key to the new one.
				        	classify.setClassifyContent(classify.getClassifyContent().replaceAll("\\b" + conditionId + "\\b", conditionGroup.getGroupConditionId().toString()));
				        	classify.getClassifyContentMap().put(conditionGroup.getGroupConditionId(), classify.getClassifyContentMap().get(conditionId));
				        	classify.getClassifyContentMap().remove(conditionId);
				        	i++;
				        	for(IbmCondition condition : conditionGroup.getConditions())
				        	{
				        		condition.setModuleId(table1.getTableIndex());
				        		
				        		// Each condition's old id is kept so its occurrences in the
				        		// group's JSON and expression text can be rewritten, again as
				        		// whole words. moduleId ends up as the group id, since the later
				        		// setter replaces the table index.
				        		Long conditionId2 =new Long(condition.getConditionId().longValue());
				        		condition.setConditionId(NoUtil.getNoBySecond(IbmCondition.prefix, i));
				        		condition.setModuleId(conditionGroup.getGroupConditionId());
				        		conditionGroup.setConditionsJson(conditionGroup.getConditionsJson().replaceAll("\\b" + conditionId2 + "\\b", condition.getConditionId().toString()));
				        		conditionGroup.setConditionExpression(conditionGroup.getConditionExpression().replaceAll("\\b" + conditionId2 + "\\b", condition.getConditionId().toString()));
				        	    i++;
				        	}
				        }
					
					
				}
				else if(column.getType() !=null && column.getType().equals("expression"))
				{
					// Expression columns only take the node's new tableIndex and tbId.
					for(ColumnExpression expression : column.getColumnExpressions().values())
					{
						expression.setTableIndex(table1.getTableIndex());
						expression.setTbId(table1.getTbId());
					}
				}
				
				
			}
			
			// Conditions held directly by the table get new ids and moduleId; no text is rewritten
			// for them.
			for(IbmCondition condition : table1.getConditions())
			{
				condition.setModuleId(table1.getTableIndex());
				condition.setConditionId(NoUtil.getNoBySecond(IbmCondition.prefix, i));
        	    i++;
			}
			
			// Table-level groups get new ids but, unlike classify groups, have no content map to
			// update; their conditions' old ids are still rewritten in the group's JSON and
			// expression text.
			for(IbmConditionGroup  conditionGroup : table1.getConditionGroups())
	        {
	        	conditionGroup.setModuleId(table1.getTableIndex());
	        	conditionGroup.setGroupConditionId(NoUtil.getNoBySecond(IbmConditionGroup.prefix, i));
	        	i++;
	        	for(IbmCondition condition : conditionGroup.getConditions())
	        	{
	        		condition.setModuleId(table1.getTableIndex());
	        		
	        		Long conditionId =new Long(condition.getConditionId().longValue());
	        		condition.setConditionId(NoUtil.getNoBySecond(IbmCondition.prefix, i));
	        		condition.setModuleId(conditionGroup.getGroupConditionId());
	        		conditionGroup.setConditionsJson(conditionGroup.getConditionsJson().replaceAll("\\b" + conditionId + "\\b", condition.getConditionId().toString()));
	        		conditionGroup.setConditionExpression(conditionGroup.getConditionExpression().replaceAll("\\b" + conditionId + "\\b", condition.getConditionId().toString()));
	        	    i++;
	        	}
	        }
		}
		// Built from the renumbered nodes, so every lookup below uses new indices.
		Map<Long, IbmFtable<? extends IbmFcolumn>> tableMap = DoMainUtil
				.changeDoMainListToMap(tables, "tableIndex");
        
        for(IbmFtable<? extends IbmFcolumn> table1 :tables)
        {
			if(table1.getTableType().equals(SqlConstant.tableType_aggregation))
			{
				IbmAggregateTable  aTable = (IbmAggregateTable)table1;
				IbmFtable<? extends IbmFcolumn> reFtable =  aTable.getRefTable();
				// The aggregation copies ids from its linked refTable object, which the first pass
				// already renumbered.
				aTable.setRefTbId(reFtable.getTbId());
				aTable.setRefTableIndex(reFtable.getTableIndex());
			}
			else if(table1.getTableType().equals(SqlConstant.tableType_multi_relation))
			{
				MultiRelationTable multiTable = (MultiRelationTable)table1;
				List<JoinRelation> joinRelations = new  ArrayList<JoinRelation>();
				for(JoinRelation joinRelation : multiTable.getJoinRelationList())
				{
					// Join indices still hold old values and are shifted by the same maximum; the
					// lookup must find them among the copied nodes, so each joined table has to
					// lie inside the copied subtree.
					joinRelation.setTableIndex1(joinRelation.getTableIndex1() + maxTableIndex);
					joinRelation.setTbId1(tableMap.get(joinRelation.getTableIndex1()).getTbId());
					joinRelation.setTableIndex2(joinRelation.getTableIndex2() + maxTableIndex);
					joinRelation.setTbId2(tableMap.get(joinRelation.getTableIndex2()).getTbId());
					joinRelations.add(joinRelation);
				}
				
				for(MultiRelationColumn column : multiTable.getColumns())
				{
					// A column with no referenced table has its refTbId cleared and is not
					// shifted.
					if(column.getRefTableIndex() == null)
					{
						column.setRefTbId(null);
						continue;
					}
					
					column.setRefTableIndex(column.getRefTableIndex() + maxTableIndex);
					column.setRefTbId(tableMap.get(column.getRefTableIndex()).getTbId());
				}
				
				// The old join relations are cleared, and the rebuilt list, holding the same
				// updated objects, is set in their place.
				multiTable.setJoinRelations(null);
				multiTable.setJoinRelationList(joinRelations);
			}		
        }

	}
    
}
