/*
 * Field of a data-table module that adds a validated table field type to IbmModuleField.
 */
package com.ibm.conf.domain.visualization.table;

import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.conf.util.ConfConstant;

import java.util.Arrays;
import java.util.List;

public class IbmModuleDataField extends IbmModuleField {
	
	private static final long serialVersionUID = 1577631307030573333L;
	public static String prefix = "18";

	
	protected IbmModuleDataField clone() throws CloneNotSupportedException {
		return (IbmModuleDataField) super.clone();
	}

	/**
	 *	表模块字段类型
	 */
	private String tabFieldType;

	public String getTabFieldType() {
		return tabFieldType;
	}
	/**
	 * Null or blank input is ignored and keeps the earlier value. Any value not listed in
	 * ConfConstant.tabFieldTypes throws an Exception with an empty message.
	 */
	public void setTabFieldType(String tabFieldType) throws Exception {
		if (tabFieldType == null || "".equals(tabFieldType.trim())) {
			return;
		}
		List<String> tabFieldTypes = Arrays.asList(ConfConstant.tabFieldTypes); 
		if (!tabFieldTypes.contains(tabFieldType)) throw new Exception("");
		this.tabFieldType = tabFieldType;
	}

}
