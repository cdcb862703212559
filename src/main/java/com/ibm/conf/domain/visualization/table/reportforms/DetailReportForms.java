/*
 * Report form built for the "detailtab" table type; parsing returns a new empty instance and does
 * not read the string.
 */
package com.ibm.conf.domain.visualization.table.reportforms;

public class DetailReportForms extends ReportForms {
	
	private static final long serialVersionUID = -8594622385686785390L;

	@Override
	public ReportForms transformReportforms(String reportformsInfo) {
		return new DetailReportForms();
	}

}
