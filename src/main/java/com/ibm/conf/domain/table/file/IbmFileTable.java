/*
 * Models a table whose data was loaded from a file, and turns its columns into SQL fragments.
 * makeTableName puts the fixed file database in front of the stored table name, using syntax that
 * depends on the data source's type. getColumnSql sends each column to one of three renderings: an
 * alias-qualified name, classification SQL, or an expanded expression. Expression expansion either
 * substitutes keyed column expressions through getColumnExpresson, which calls back into
 * getColumnSql for referenced columns, or rewrites table-index field references into column names.
 * clone copies columns, the column map, conditions and condition groups one element at a time, so
 * the copy can be edited on its own.
 */
package com.ibm.conf.domain.table.file;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.condition.IbmConditionGroup;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.domain.table.expression.ColumnExpression;
import com.ibm.conf.util.SqlConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class IbmFileTable extends IbmFtable<IbmFileColumn> {

    private static final long serialVersionUID   = 1960213098408973479L;
    public static String      prefix             = "32";

    /**
     * Database qualifier that makeTableName puts in front of the table name whenever a data source
     * is set; getDataBaseName returns it whatever the data source is.
     */
    public static final String fileDataBaseName = "trend_bi_file_data";

    private String            fileName;                                                                                // 源文件名（带后缀）

    private String            sheetName;                                                                               // excel中的sheet名

    private String            fileType;

    private String            suffixName;                                                                              // 文件后缀名

    private boolean           trash;                                                                                   // 是否在回收站

    /**
     * Comma-separated column ids such as "3,7,9"; the List overload of the setter builds this
     * form.
     */
    private String            uniqueColumnIds;

    private Boolean           uniqueUpdate;                                                                            // 是否唯一更新

    public IbmFileTable(){
    }

    public IbmFileTable(Long userId, Long tbId){
        super(userId, tbId);
    }

    @Override
    public String getTableType() {
        return SqlConstant.tableType_file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSheetName() {
        return sheetName;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public String getDataBaseName() {
        return fileDataBaseName;
    }

    public boolean isTrash() {
        return trash;
    }

    public void setTrash(boolean trash) {
        this.trash = trash;
    }

    /**
     * Picks the qualifier syntax from the data source type. For table name T, "sqlserver" gives
     * trend_bi_file_data.dbo.T and "oracle" gives trend_bi_file_data."T", with the name in double
     * quotes. Any other type gives trend_bi_file_data.T, and with no data source the bare T is
     * returned.
     */
    @Override
    public String makeTableName() {
        if ((getDataSource() != null) && getDataSource().getType().equals("sqlserver")) {
            return fileDataBaseName + ".dbo." + getTableName();
        } else if ((getDataSource() != null) && getDataSource().getType().equals("oracle")) {
            return fileDataBaseName + ".\"" + getTableName() + "\"";
        } else if (getDataSource() != null) {
            return fileDataBaseName + "." + getTableName();
        } else {
            return getTableName();
        }
    }

    /**
     * Expression columns expand to a parenthesised expression, and classify columns are rendered
     * from their classification by makeColumnClassifySql. Every other type becomes
     * alias.columnName: for example, alias a and column amount give a.amount.
     */
    @Override
    public String getColumnSql(IbmFcolumn column) throws Exception {
        String sql = "";

        if ("expression".equals(column.getType())) {
            sql = sql + getExpressionColumnSql((IbmFileColumn) column);
        } else if ("classify".equals(column.getType())) {
            sql = sql + makeColumnClassifySql(column.getColumnClassify());
        } else {
            sql = sql + getAliasName() + "." + column.getColumnName();
        }

        return sql;
    }

    /**
     * Returns an empty string for non-expression columns. Keyed column expressions take precedence
     * when present. Otherwise each table[i].field reference, with i this table's index, is
     * replaced by that field's column name. The \b boundary keeps field f1 from matching inside
     * table[0].f10, and quoteReplacement keeps a $ or backslash in a column name literal. The
     * result is always wrapped in parentheses.
     */
    @Override
    public String getExpressionColumnSql(IbmFileColumn column) throws Exception {
        if (!"expression".equals(column.getType())) {
            return "";
        }

        String expression = column.getColumnName();

        if ((column.getColumnExpressions() != null) && (column.getColumnExpressions().size() > 0)) {
            expression = getColumnExpresson(column.getColumnName(), column.getColumnExpressions());
        } else {
            List<String> expressionFieldNames = getFieldNamesByExpression(expression);
            for (String expressionFieldName : expressionFieldNames) {
                expression = expression.replaceAll("table\\[" + getTableIndex() + "\\]\\." + expressionFieldName + "\\b",
                    Matcher.quoteReplacement(getColumnNameByFieldName(expressionFieldName)));
            }
        }

        return "(" + expression + ")";
    }

    /**
     * Replaces each map key in the expression text with the SQL it stands for. Keys are handed to
     * replaceAll as regular-expression patterns and are processed in the map's iteration order. A
     * "column" entry names a column id, which is resolved with getColumn and rendered through
     * getColumnSql; that call recurses if the column is itself an expression.
     */
    private String getColumnExpresson(String expression, Map<String, ColumnExpression> columnExpressions)
                                                                                                         throws Exception {
        String result = new String(expression);
        for (String key : columnExpressions.keySet()) {
            ColumnExpression columnExpression = columnExpressions.get(key);

            if(columnExpression.getExpressionType().equals("column")) {
                Long columnId = Long.valueOf(columnExpression.getExpressionName());

                IbmFileColumn column = getColumn(columnId);

                result = result.replaceAll(key, Matcher.quoteReplacement(getColumnSql(column)));
            } else {
                // For any other entry type, the expression name is a template whose parameter
                // signs are filled in one by one. Column parameters become column SQL and number
                // values are inserted as written. Text values are quoted with embedded quotes
                // doubled, so it's becomes 'it''s'. Parameters of any other type leave their sign
                // in place.
                String expressionName = new String(columnExpression.getExpressionName());

                List<ExpressionParameter> parameters = columnExpression.getExpressionParameters();
                for (ExpressionParameter parameter : parameters) {
                    if(parameter.getParameterType().equals("column")) {
                        IbmFileColumn column = getColumn(Long.valueOf(parameter.getParameterValue()));
                        expressionName = replaceExpressionColumnParameterSign(expressionName, parameter.getParameterSignInExpression(), getColumnSql(column));
                    } else if(parameter.getParameterType().equals("number")) {
                        expressionName = replaceExpressionColumnParameterSign(expressionName, parameter.getParameterSignInExpression(), parameter.getParameterValue());
                    } else if(parameter.getParameterType().equals("text")) {
                        expressionName = replaceExpressionColumnParameterSign(expressionName, parameter.getParameterSignInExpression(), "'" + parameter.getParameterValue().replace("'", "''") + "'");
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

    /**
     * Each column is cloned once for the list and again for the map, so in the copy the list and
     * the map hold distinct objects. The map keys are taken from each cloned column's field name,
     * not from the original keys.
     */
    @Override
    public IbmFileTable clone() throws CloneNotSupportedException {
        IbmFileTable table = (IbmFileTable) super.clone();

        List<IbmFileColumn> columns = new ArrayList<IbmFileColumn>();
        for (IbmFileColumn column : getColumns()) {
            columns.add(column.clone());
        }
        table.setColumns(columns);
        Map<String, IbmFileColumn> columnMap = new HashMap<String, IbmFileColumn>();
        for (IbmFileColumn column : getColumnMap().values()) {
            columnMap.put(column.getFieldName(), column.clone());
        }
        table.setColumnMap(columnMap);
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

    public String getUniqueColumnIds() {
        return uniqueColumnIds;
    }

    public void setUniqueColumnIds(String uniqueColumnIds) {
        this.uniqueColumnIds = uniqueColumnIds;
    }

    /**
     * Joins ids with commas and then cuts off the trailing comma, so [3, 7, 9] becomes "3,7,9"; an
     * empty list gives "". The list must not be null.
     */
    public void setUniqueColumnIds(List<Long> uniqueColumnIdList) {
        if (uniqueColumnIdList.size() == 0) {
            this.uniqueColumnIds = "";
            return;
        }
        this.uniqueColumnIds = "";
        for (Long columnId : uniqueColumnIdList) {
            this.uniqueColumnIds += columnId + ",";
        }
        this.uniqueColumnIds = this.uniqueColumnIds.substring(0, this.uniqueColumnIds.length() - 1);
    }

    public Boolean getUniqueUpdate() {
        return uniqueUpdate;
    }

    public void setUniqueUpdate(Boolean uniqueUpdate) {
        this.uniqueUpdate = uniqueUpdate;
    }

}
