/*
 * Describes one join condition between two columns, identified by id, and the comparison sign
 * between them. The sign defaults to "=" and is checked against SqlConstant.relation_signs when
 * set.
 */
package com.ibm.conf.domain.table.relation;

import com.ibm.conf.util.SqlConstant;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class ColumnRelation implements Serializable,Cloneable {

    private static final long serialVersionUID = -5643728770007964510L;
    
    private Long columnId1;

    private Long columnId2;

    private String relationSign;

    public Long getColumnId1() {
        return columnId1;
    }

    public void setColumnId1(Long columnId1) {
        this.columnId1 = columnId1;
    }

    public Long getColumnId2() {
        return columnId2;
    }

    public void setColumnId2(Long columnId2) {
        this.columnId2 = columnId2;
    }
    
    /**
     * Two relations are equal when both column ids match; the sign is ignored. If the other object
     * has a null id, the result is false unless it is this same instance. hashCode uses the same
     * two ids, so equal relations hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {  
            return false;  
        } else if (this == obj) {  
            return true;  
        } else if (obj instanceof com.ibm.conf.domain.table.relation.ColumnRelation) {  
            ColumnRelation other = (ColumnRelation) obj;  
            return (other.getColumnId1() != null && other.getColumnId2() != null) && (other.getColumnId1().equals(this.getColumnId1()) && other.getColumnId2().equals(this.getColumnId2()));
        } else {  
            return false;  
        }  
    }

    @Override
    public int hashCode() {
        return Objects.hash(columnId1, columnId2);
    }

    public String getRelationSign() {
        // A sign that was never set, or is blank, reads as "=".
        if(relationSign == null || relationSign.trim().equals("")) {
            return "=";
        }
        return relationSign;
    }

    /**
     * Rejects any value not listed in SqlConstant.relation_signs with a checked Exception and
     * keeps the previous sign.
     */
    public void setRelationSign(String relationSign) throws Exception {
        if(!Arrays.asList(SqlConstant.relation_signs).contains(relationSign)) {
            throw new Exception("relationSign = [" + relationSign + "] is not defined!~");
        }
        this.relationSign = relationSign;
    }
    
    @Override
    public ColumnRelation clone() throws CloneNotSupportedException     {
        return (ColumnRelation) super.clone();
    }
    
}
