/*
 * Data-table module that keeps its report form in two interchangeable shapes, a JSON string and a
 * ReportForms object, plus row, column and data field name strings and a table type. The table
 * type picks which ReportForms subclass the JSON string is parsed into, so it must be set before
 * getReportForms builds the object from the string. getReportFormsInfo goes the other way and
 * serializes the object when only the object is present. clone deep-copies the condition lists and
 * the field list in the same way as the chart module.
 */
package com.ibm.conf.domain.visualization.table;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.visualization.IbmModule;
import com.ibm.conf.domain.visualization.table.reportforms.CrossReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.DetailReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.ReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.RetentionRateReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.SummaryReportForms;
import com.ibm.conf.domain.visualization.table.reportforms.SyncdataReportForms;
import com.ibm.conf.util.ConfConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据模块
 * 
 */
public class IbmModuleData extends IbmModule<IbmModuleDataField> {
	
	private static final long serialVersionUID = -7769773321765537182L;
	public static String prefix = "17";

	// 数据表信息
	private String reportFormsInfo; // 表单信息
	private String lineFieldNames;  // 行字段;
	private String listFieldNames;  // 列字段;
	private String dataFieldNames;  // 数据字段;
	private String tabType;			// 表类型: ["detailtab", "crosstab", "summarytab",  "retentionrate", "syncdata"]
	private ReportForms reportForms; // 表单
	
	public IbmModuleData() {
		super();
	}
	
	public IbmModuleData(Long userId, Long moduleId) {
		super(userId, moduleId);
	}
	
	/**
	 * 重写了
	 */
	public String getType() {
		return "data";
	}
	
	/**
	 * Replaces each condition list and the field list of the super.clone result with new lists of
	 * cloned elements, so edits to the copy's lists do not reach this instance.
	 */
	public IbmModuleData clone() throws CloneNotSupportedException {
		IbmModuleData module = (IbmModuleData) super.clone();

		List<IbmCondition> constantConditions = new ArrayList<>();
		List<IbmCondition> variableConditions = new ArrayList<>();
		List<IbmCondition> individuationConditions = new ArrayList<>();

		for (IbmCondition condition : this.getConstantConditions()) {
			constantConditions.add(condition.clone());
		}
		for (IbmCondition condition : this.getVariableConditions()) {
			variableConditions.add(condition.clone());
		}
		for (IbmCondition condition : this.getIndividuationConditions()) {
			individuationConditions.add(condition.clone());
		}

		module.setConstantConditions(constantConditions);
		module.setVariableConditions(variableConditions);
		module.setIndividuationConditions(individuationConditions);

		List<IbmModuleDataField> fields = new ArrayList<>();

		for (IbmModuleDataField field : this.getFields()) {
			fields.add(field.clone());
		}

		module.setFields(fields);

		return module;
	}

	public String getLineFieldNames() {
		return lineFieldNames;
	}

	public void setLineFieldNames(String lineFieldNames) {
		this.lineFieldNames = lineFieldNames;
	}

	public String getListFieldNames() {
		return listFieldNames;
	}

	public void setListFieldNames(String listFieldNames) {
		this.listFieldNames = listFieldNames;
	}

	public String getTabType() {
		return tabType;
	}

	/**
	 * A null or blank value is ignored and leaves the previous table type in place. Any other
	 * value must match an entry of ConfConstant.tabTypes exactly, including case; otherwise an
	 * Exception listing the allowed values is thrown and the field is left unchanged.
	 */
	public void setTabType(String tabType) throws Exception {
		if (tabType == null || tabType.trim().equals("")) {
			return;
		}
		List<String> tabTypes = Arrays.asList(ConfConstant.tabTypes);
		if (!tabTypes.contains(tabType)) {
			throw new Exception("tabType must be in " + tabTypes.toString());
		}
		this.tabType = tabType;
	}

	public String getDataFieldNames() {
		return dataFieldNames;
	}

	public void setDataFieldNames(String dataFieldNames) {
		this.dataFieldNames = dataFieldNames;
	}
	
	public String getReportFormsInfo() {
		// When only the object is present, its JSON serialization is returned instead. That result
		// is not stored, so the field stays null.
		if (this.reportFormsInfo == null && this.reportForms != null) {
			return this.reportForms.transformReportformsInfo();
		}
		return this.reportFormsInfo;
	}
	public void setReportFormsInfo(String reportFormsInfo) {
		this.reportFormsInfo = reportFormsInfo;
	}
	public ReportForms getReportForms() throws Exception {
		// If no object is held but a JSON string is, the string is parsed into the subclass chosen
		// by tabType and returned without being stored, so each such call builds a new object. A
		// null or unlisted tabType falls through to the final throw.
		if (this.reportForms == null && this.reportFormsInfo != null) {
			// 如果有表类型[注意：要先调用其Set方法设置]
			// 则根据表类型创建对应的数据表对象
			if ("crosstab".equals(this.tabType)) { // 交叉表
				return (new CrossReportForms()).transformReportforms(this.reportFormsInfo);
			}
			if ("detailtab".equals(this.tabType)) { // 明细表
				return (new DetailReportForms()).transformReportforms(this.reportFormsInfo);
			}
			if ("retentionrate".equals(this.tabType)) { // 留存率
				return (new RetentionRateReportForms()).transformReportforms(this.reportFormsInfo);
			}
			if ("summarytab".equals(this.tabType)) { // 透视表
				return (new SummaryReportForms()).transformReportforms(this.reportFormsInfo);
			}
			if ("syncdata".equals(this.tabType)) { // 数据同步
				return (new SyncdataReportForms()).transformReportforms(this.reportFormsInfo);
			}
			throw new Exception("tabType = [" + this.tabType + "] is not defined!~");
		}
		return this.reportForms;
	}
	public void setReportForms(ReportForms reportForms) {
		this.reportForms = reportForms;
	}
}
