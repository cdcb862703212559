/*
 * Column of a multi-relation table that records where its data comes from: the source table's
 * type, id and index, and the source column id. These references are only stored here.
 * getTableType reports the multi-relation type, and clone returns this subtype through the
 * parent's clone.
 */
package com.ibm.conf.domain.table.relation;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.util.SqlConstant;

public class MultiRelationColumn extends IbmFcolumn {

    private static final long serialVersionUID = 3134429835840896802L;

    /**
     * Unlike the other table and column prefixes, this one is final and cannot be reassigned.
     */
    public static final String prefix = "37";

    private String refTableType;

    private Long               refTbId;

    private Long               refColumnId;

    private Long               refTableIndex;

    public String getRefTableType() {
        return refTableType;
    }

    public void setRefTableType(String refTableType) {
        this.refTableType = refTableType;
    }

    public Long getRefTbId() {
        return refTbId;
    }

    public void setRefTbId(Long refTbId) {
        this.refTbId = refTbId;
    }

    public Long getRefColumnId() {
        return refColumnId;
    }

    public void setRefColumnId(Long refColumnId) {
        this.refColumnId = refColumnId;
    }

    @Override
    public String getTableType() {
        return SqlConstant.tableType_multi_relation;
    }

    public Long getRefTableIndex() {
        return refTableIndex;
    }

    public void setRefTableIndex(Long refTableIndex) {
        this.refTableIndex = refTableIndex;
    }

    @Override
    public MultiRelationColumn clone() throws CloneNotSupportedException {
        return (MultiRelationColumn) super.clone();
    }

}
