/*
 * Extends SqlExpression with two plain properties, a string classifyUuid and a Long
 * groupConditionId, stored without checks. Equality, hashing and cloning all come from the parent.
 */
package com.ibm.conf.domain.table.expression;

/** 
 * 分类条件里面的公式
 */
public class ClassifyExpression extends SqlExpression{

	private static final long serialVersionUID = 477801533402953402L;
	private String classifyUuid;
	private Long groupConditionId;
	
	public String getClassifyUuid() {
		return classifyUuid;
	}
	public void setClassifyUuid(String classifyUuid) {
		this.classifyUuid = classifyUuid;
	}
	public Long getGroupConditionId() {
		return groupConditionId;
	}
	public void setGroupConditionId(Long groupConditionId) {
		this.groupConditionId = groupConditionId;
	}
	
}
