/*
 * Describes one placeholder in an expression template: its sign, a display label, the input kinds
 * it may be filled from, and a type and value that are set later through setters. The constructor
 * sets only the sign, the label and the allowed kinds, so parameterType and parameterValue stay
 * null until they are set.
 */
package com.ibm.conf.domain.expression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressionParameter implements Serializable, Cloneable{

	private static final long serialVersionUID = 416291698774873729L;
	
	private String parameterType;
	private String parameterValue;
	/**
	 * Holds the allowed input kinds in constructor order. The catalogs use "column", "number" and
	 * "text", and passing no kinds leaves the list empty.
	 */
	private List<String> chooseTypeList = new ArrayList<String>();
	private String parameterSignInExpression;
	private String parameterDescription;
	private Map<String,String> customizedTypes = new HashMap<String,String>();

	public ExpressionParameter(String parameterSignInExpression, String parameterDescription, String ... chooseTypes){
		this.parameterSignInExpression = parameterSignInExpression;
		this.parameterDescription = parameterDescription;
		for (String string : chooseTypes) {
			chooseTypeList.add(string);
		}
	}

	public String getParameterType() {
		return parameterType;
	}

	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	/**
	 * Returns the live list, so changes a caller makes to it show up in this object.
	 */
	public List<String> getChooseTypeList() {
		return chooseTypeList;
	}

	public String getParameterSignInExpression() {
		return parameterSignInExpression;
	}

	public void setParameterSignInExpression(String parameterSignInExpression) {
		this.parameterSignInExpression = parameterSignInExpression;
	}
	
	public void putCostomizedType(String value, String desc){
		customizedTypes.put(value, desc);
	}

	public String getParameterDescription() {
		return parameterDescription;
	}

	public void setParameterDescription(String parameterDescription) {
		this.parameterDescription = parameterDescription;
	}
	
	/**
	 * Object.clone makes a shallow copy: the copy's string fields can be set separately, but it
	 * shares chooseTypeList and customizedTypes with the original.
	 */
	@Override
	public ExpressionParameter clone() throws CloneNotSupportedException{
		return (ExpressionParameter) super.clone();
	}
	
}
