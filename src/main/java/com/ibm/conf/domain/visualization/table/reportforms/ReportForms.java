/*
 * Serializable base for table report forms: each subclass rebuilds itself from a JSON string, and
 * transformReportformsInfo serializes the current object back through JsonUtil.
 */
package com.ibm.conf.domain.visualization.table.reportforms;

import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;

public abstract class ReportForms implements Serializable {
	
	private static final long serialVersionUID = -8921796233198503795L;
	
	public ReportForms() {
		
	}
	
	public String transformReportformsInfo() {
		String json = JsonUtil.getJson(this);
		return json;
	}
	
	public abstract ReportForms transformReportforms(String reportformsInfo);
	
}
