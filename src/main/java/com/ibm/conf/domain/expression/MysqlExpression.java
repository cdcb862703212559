/*
 * Holds one SQL function entry: its template text, display name, usage example, return type name,
 * and the ordered parameters that fill the template's bracketed placeholders. The constructor sets
 * every field except expressionParametersJson, which stays null until its setter is called.
 */
package com.ibm.conf.domain.expression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MysqlExpression implements Serializable{

	private static final long serialVersionUID = -6218896039927710337L;
	
	private String expressionEnName;
	
	private String expressionCnName;
	
	private String expressionExample;
	
	/**
	 * A type name stored as a string, such as "Double", "Long", "Integer" or "String" in the
	 * catalog classes, not a Java class.
	 */
	private String returnDataType;
	
	private String expressionParametersJson;
	
	private List<ExpressionParameter> expressionParameters = new ArrayList<ExpressionParameter>();
	
	/**
	 * Parameters are added in argument order; passing none leaves the list empty.
	 */
	public MysqlExpression(String expressionEnName, String expressionCnName,
			String expressionExample, String returnDataType,ExpressionParameter...epArray) {
		super();
		this.expressionEnName = expressionEnName;
		this.expressionCnName = expressionCnName;
		this.expressionExample = expressionExample;
		this.returnDataType = returnDataType;
		for (ExpressionParameter expressionParameter : epArray) {
			this.expressionParameters.add(expressionParameter);
		}
	}

	public String getExpressionEnName() {
		return expressionEnName;
	}

	public void setExpressionEnName(String expressionEnName) {
		this.expressionEnName = expressionEnName;
	}

	public String getExpressionCnName() {
		return expressionCnName;
	}

	public void setExpressionCnName(String expressionCnName) {
		this.expressionCnName = expressionCnName;
	}

	public String getExpressionExample() {
		return expressionExample;
	}

	public void setExpressionExample(String expressionExample) {
		this.expressionExample = expressionExample;
	}

	public String getReturnDataType() {
		return returnDataType;
	}

	public void setReturnDataType(String returnDataType) {
		this.returnDataType = returnDataType;
	}

	public List<ExpressionParameter> getExpressionParameters() {
		return expressionParameters;
	}

	/**
	 * Replaces the list reference itself, so later changes to the caller's list show up here; the
	 * getter likewise returns the live list.
	 */
	public void setExpressionParameters(List<ExpressionParameter> expressionParameters) {
		this.expressionParameters = expressionParameters;
	}

	public String getExpressionParametersJson() {
		return expressionParametersJson;
	}

	public void setExpressionParametersJson(String expressionParametersJson) {
		this.expressionParametersJson = expressionParametersJson;
	}

}
