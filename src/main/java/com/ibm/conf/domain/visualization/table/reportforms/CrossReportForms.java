/*
 * Report form built for the "crosstab" table type; parsing returns a new empty instance and does
 * not read the string.
 */
package com.ibm.conf.domain.visualization.table.reportforms;

public class CrossReportForms extends ReportForms {

	private static final long serialVersionUID = -2245323066446517566L;

	@Override
	public ReportForms transformReportforms(String reportformsInfo) {
		return new CrossReportForms();
	}
	
}
