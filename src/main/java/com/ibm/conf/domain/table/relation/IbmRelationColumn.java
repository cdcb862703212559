/*
 * Column of the deprecated two-table relation table. Its belongs value says which side of the join
 * the column comes from and sets the table index that the shared column logic sees.
 */
package com.ibm.conf.domain.table.relation;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;

@Deprecated
public class IbmRelationColumn extends IbmFcolumn implements Serializable, Cloneable {

    private static final long serialVersionUID = 2227683996594772574L;
    public static String      prefix           = "30";

    /**
     * Stored only; nothing in this class reads it.
     */
    private Long              refColumnId;

    private String            aliasTableName;

    /**
     * Side marker, read as "left" or "right" by IbmRelationTable and by getTableIndex.
     */
    private String            belongs;

    public IbmRelationColumn(){
    }

    public IbmRelationColumn(Long userId, Long tbId, Long columnId){
        super(userId, tbId, columnId);
    }

    public String getAliasTableName() {
        return aliasTableName;
    }

    public void setAliasTableName(String aliasTableName) {
        this.aliasTableName = aliasTableName;
    }

    public String getBelongs() {
        return belongs;
    }

    public void setBelongs(String belongs) {
        this.belongs = belongs;
    }

    public Long getRefColumnId() {
        return refColumnId;
    }

    public void setRefColumnId(Long refColumnId) {
        this.refColumnId = refColumnId;
    }

    @Override
    public IbmRelationColumn clone() throws CloneNotSupportedException {
        return (IbmRelationColumn) super.clone();
    }

    @Override
    public String getTableType() {
        return SqlConstant.tableType_relation;
    }

    /**
     * Maps the side to a table index: "right" gives 1, while "left", null or any other value gives
     * 0.
     */
    @Override
    public Long getTableIndex() {
        if ("right".equals(belongs)) {
            return 1L;
        } else {
            return 0L;
        }
    }

}
