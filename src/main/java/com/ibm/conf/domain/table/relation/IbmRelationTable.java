/*
 * Deprecated join of a left and a right table that renders its own columns as SQL by delegating to
 * the side each column belongs to. Each side keeps an id, an index, a type string and the nested
 * table object. getColumnSql checks the stored type strings, while getExpressionColumnSql checks
 * each nested table's own getTableType; both ask a "base" side's table for the column name. Search
 * condition elements are kept as one key=value;... string and split into pairs when asked for.
 * clone deep-copies the columns, both nested tables and the conditions, so the nested tables must
 * be set before cloning.
 */
package com.ibm.conf.domain.table.relation;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.commons.lang3.tuple.MutablePair;

@Deprecated
public class IbmRelationTable extends IbmFtable<IbmRelationColumn> implements Serializable, Cloneable {

    private static final long serialVersionUID = 4554895345611464960L;

    public static String                     prefix                    = "31";

    /**
     * Stored and returned as is; no method in this class builds or reads it.
     */
    private String                           relationSql;

    private String                           reqParamJson;

    private Long                             leftTableId;

    /**
     * Stored only; expression expansion here uses the fixed index 0 for left and 1 for right
     * instead.
     */
    private Long                             leftTableIndex;

    private IbmFtable<? extends IbmFcolumn> leftTable;

    private String                           leftTableType;

    private Long                             rightTableId;

    private Long                             rightTableIndex;

    private IbmFtable<? extends IbmFcolumn> rightTable;

    private String                           rightTableType;

    private String                           relationType;

    /**
     * Kept as a raw string; this class does not parse it.
     */
    private String                           relationColumns;

    // 查询条件元素(key1=value1;key2=value2;...)
    private String                           searchConditionElements;

    public IbmRelationTable(){
    }

    public IbmRelationTable(Long userId, Long tbId){
        super(userId, tbId);
    }

    public String getRelationSql() {
        return relationSql;
    }

    public void setRelationSql(String relationSql) {
        this.relationSql = relationSql;
    }

    public String getReqParamJson() {
        return reqParamJson;
    }

    public void setReqParamJson(String reqParamJson) {
        this.reqParamJson = reqParamJson;
    }

    public String getSearchConditionElements() {
        return searchConditionElements;
    }

    public Long getLeftTableId() {
        return leftTableId;
    }

    public void setLeftTableId(Long leftTableId) {
        this.leftTableId = leftTableId;
    }

    public String getLeftTableType() {
        return leftTableType;
    }

    public void setLeftTableType(String leftTableType) {
        this.leftTableType = leftTableType;
    }

    public Long getRightTableId() {
        return rightTableId;
    }

    public void setRightTableId(Long rightTableId) {
        this.rightTableId = rightTableId;
    }

    public String getRightTableType() {
        return rightTableType;
    }

    public void setRightTableType(String rightTableType) {
        this.rightTableType = rightTableType;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getRelationColumns() {
        return relationColumns;
    }

    public void setRelationColumns(String relationColumns) {
        this.relationColumns = relationColumns;
    }

    public IbmFtable<? extends IbmFcolumn> getLeftTable() {
        return leftTable;
    }

    public void setLeftTable(IbmFtable<? extends IbmFcolumn> leftTable) {
        this.leftTable = leftTable;
    }

    public IbmFtable<? extends IbmFcolumn> getRightTable() {
        return rightTable;
    }

    public void setRightTable(IbmFtable<? extends IbmFcolumn> rightTable) {
        this.rightTable = rightTable;
    }

    /**
     * Parses searchConditionElements into key/value pairs: "a=1;b=2" gives (a,1) and (b,2). A
     * segment is kept only if splitting on "=" yields exactly two parts, so "c", "a=" and "d=1=2"
     * are dropped, and keys and values are not trimmed. Null or blank input gives an empty list,
     * and a new list is built on every call.
     */
    public List<Map.Entry<String, String>> getSearchConditionElementList() {
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>();

        if ((searchConditionElements == null) || searchConditionElements.trim().equals("")) {
            return list;
        }

        String[] searchConditionElementsArr = searchConditionElements.split(";");

        for (String searchConditionElement : searchConditionElementsArr) {
            String[] searchConditionElementArr = searchConditionElement.split("=");

            if (searchConditionElementArr.length == 2) {
                MutablePair<String, String> entry = new MutablePair<String, String>();

                entry.setLeft(searchConditionElementArr[0]);
                // On MutablePair, setValue sets the right element, so the pair reads as (key,
                // value).
                entry.setValue(searchConditionElementArr[1]);

                list.add(entry);
            }
        }

        return list;
    }

    public void setSearchConditionElements(String searchConditionElements) {
        this.searchConditionElements = searchConditionElements;
    }

    @Override
    public String makeTableName() {
        return null;
    }

    @Override
    public String getTableType() {
        return SqlConstant.tableType_relation;
    }

    /**
     * For a non-expression column, at most one branch adds text, chosen by belongs. A "base" side
     * asks that table to map the column name through getColumnNameByFieldName. Any other side type
     * gives alias.columnName: for example, alias b and column c1 give b.c1. If belongs is neither
     * "left" nor "right", the result is an empty string. The cast requires the column to be an
     * IbmRelationColumn.
     */
    @Override
    public String getColumnSql(IbmFcolumn column) throws Exception {
        String columnSql = "";

        IbmRelationColumn relationColumn = (IbmRelationColumn) column;

        if (!"expression".equals(column.getType())) {
            if("base".equals(getLeftTableType())) {
                if ("left".equals(relationColumn.getBelongs())) {
                    columnSql += getLeftTable().getColumnNameByFieldName(column.getColumnName());
                }
            } else {
                if ("left".equals(relationColumn.getBelongs())) {
                    columnSql += getLeftTable().getAliasName() + "." + column.getColumnName();
                }
            }

            if("base".equals(getRightTableType())) {
                if ("right".equals(relationColumn.getBelongs())) {
                    columnSql += getRightTable().getColumnNameByFieldName(column.getColumnName());
                }
            } else {
                if ("right".equals(relationColumn.getBelongs())) {
                    columnSql += getRightTable().getAliasName() + "." + column.getColumnName();
                }
            }
        } else {
            columnSql += getExpressionColumnSql(relationColumn);
        }

        return columnSql;
    }

    /**
     * Replaces table[1].field references for right-side fields and table[0].field for all others.
     * Every referenced field must be in the column map, and a reference whose index doesn't match
     * the field's side is left unchanged. A "base" side resolves the column's stored name through
     * that side's getColumnNameByFieldName; otherwise this table's own field-to-column mapping is
     * used. For example, table[1].f2 * 2 with f2 on a base right side becomes (x * 2) plus a
     * trailing space, where x is what the right table returns.
     */
    @Override
    public String getExpressionColumnSql(IbmRelationColumn column) throws Exception {
        String expressionSql = "";

        if (!"expression".equals(column.getType())) {
            return "";
        }

        String expression = column.getColumnName();

        List<String> fieldNames = getFieldNamesByExpression(expression);
        for (String fieldName : fieldNames) {
            IbmRelationColumn relationColumn = getColumnMap().get(fieldName);
            if ("right".equals(relationColumn.getBelongs())) {
                expression = expression.replaceAll(
                    "table\\[1\\]\\." + fieldName + "\\b",
                    Matcher.quoteReplacement(getRightTable().getTableType().equals("base") ? getRightTable().getColumnNameByFieldName(
                        relationColumn.getColumnName()) : getColumnNameByFieldName(fieldName)));
            } else {
                expression = expression.replaceAll(
                    "table\\[0\\]\\." + fieldName + "\\b",
                    Matcher.quoteReplacement(getLeftTable().getTableType().equals("base") ? getLeftTable().getColumnNameByFieldName(
                        relationColumn.getColumnName()) : getColumnNameByFieldName(fieldName)));
            }
        }

        expressionSql += "(" + expression + ") ";

        return expressionSql;
    }

    /**
     * Besides the columns and conditions, both nested tables are cloned, so getLeftTable and
     * getRightTable must be non-null. As in the file table, the list and the map receive separate
     * clones of each column.
     */
    @Override
    public IbmRelationTable clone() throws CloneNotSupportedException {
        IbmRelationTable table = (IbmRelationTable) super.clone();

        List<IbmRelationColumn> columns = new ArrayList<IbmRelationColumn>();
        for (IbmRelationColumn column : getColumns()) {
            columns.add(column.clone());
        }
        table.setColumns(columns);
        Map<String, IbmRelationColumn> columnMap = new HashMap<String, IbmRelationColumn>();
        for (IbmRelationColumn column : getColumnMap().values()) {
            columnMap.put(column.getFieldName(), column.clone());
        }
        table.setColumnMap(columnMap);
        table.setLeftTable(getLeftTable().clone());
        table.setRightTable(getRightTable().clone());
        List<IbmCondition> conditions = new ArrayList<IbmCondition>();
        for (IbmCondition condition : getConditions()) {
            conditions.add(condition.clone());
        }
        table.setConditions(conditions);
        List<IbmConditionGroup> conditionGroups = new ArrayList<IbmConditionGroup>();
        for (IbmConditionGroup conditionGroup : getConditionGroups()) {
            conditionGroups.add(conditionGroup.clone());
        }
        table.setConditionGroups(conditionGroups);

        return table;
    }

    @Override
    public String getTbIdPrefix() {
        return prefix;
    }

    public Long getLeftTableIndex() {
        return leftTableIndex;
    }

    public void setLeftTableIndex(Long leftTableIndex) {
        this.leftTableIndex = leftTableIndex;
    }

    public Long getRightTableIndex() {
        return rightTableIndex;
    }

    public void setRightTableIndex(Long rightTableIndex) {
        this.rightTableIndex = rightTableIndex;
    }

}
