/*
 * Describes a join between two tables, each given by id, type and index, together with the column
 * pairs that link them and a join type. equals identifies a join by the two tables alone. clone
 * copies the column relations one by one, so the copy's conditions can change independently.
 */
package com.ibm.conf.domain.table.relation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JoinRelation implements Serializable,Cloneable {

    private static final long serialVersionUID = -3182526566010381777L;
    
    /**
     * Column pairs that form the join condition; clone requires this list to be non-null.
     */
    private List<ColumnRelation> columnRelations;
    
    private Long tbId1;
    
    private String tableType1;
    
    private Long tbId2;
    
    private String tableType2;
    
    private Long tableIndex1;
    
    private Long tableIndex2;
    
    private String relationType;

    public List<ColumnRelation> getColumnRelations() {
        return columnRelations;
    }

    public void setColumnRelations(List<ColumnRelation> columnRelations) {
        this.columnRelations = columnRelations;
    }

    public Long getTbId1() {
        return tbId1;
    }

    public void setTbId1(Long tbId1) {
        this.tbId1 = tbId1;
    }

    public Long getTbId2() {
        return tbId2;
    }

    public void setTbId2(Long tbId2) {
        this.tbId2 = tbId2;
    }

    public String getTableType1() {
        return tableType1;
    }

    public void setTableType1(String tableType1) {
        this.tableType1 = tableType1;
    }

    public String getTableType2() {
        return tableType2;
    }

    public void setTableType2(String tableType2) {
        this.tableType2 = tableType2;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public Long getTableIndex1() {
        return tableIndex1;
    }

    public void setTableIndex1(Long tableIndex1) {
        this.tableIndex1 = tableIndex1;
    }

    public Long getTableIndex2() {
        return tableIndex2;
    }

    public void setTableIndex2(Long tableIndex2) {
        this.tableIndex2 = tableIndex2;
    }
    
    /**
     * Compares the ids, indexes and types of both sides position by position, ignoring
     * columnRelations and relationType, so the same two tables in swapped order are not equal.
     * Each of the argument's six table fields must be non-null, or a NullPointerException is
     * thrown. A null field on this side simply compares as unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof JoinRelation)) {
            return false;
        }
        
        JoinRelation joinRelation = (JoinRelation) obj;
        
        return joinRelation.getTbId1().equals(this.getTbId1()) && joinRelation.getTbId2().equals(this.getTbId2())
               && joinRelation.getTableIndex1().equals(this.getTableIndex1()) && joinRelation.getTableIndex2().equals(this.getTableIndex2())
               && joinRelation.getTableType1().equals(this.getTableType1()) && joinRelation.getTableType2().equals(this.getTableType2());
    }
    
    /**
     * Only the column relations are cloned deeply; the other fields are Long and String values
     * copied by super.clone.
     */
    @Override
    public JoinRelation clone() throws  CloneNotSupportedException{
        JoinRelation joinRelation = (JoinRelation) super.clone();
        
        List<ColumnRelation> columnRelations = new ArrayList<ColumnRelation>();
        for(ColumnRelation columnRelation : this.getColumnRelations()) {
            columnRelations.add(columnRelation.clone());
        }
        joinRelation.setColumnRelations(columnRelations);
        
        return joinRelation;
    }

}
