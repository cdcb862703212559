package com.ibm.conf.domain.visualization.table.reportforms;

/**
 * Report form built for the "summarytab" table type; parsing returns a new empty instance and does
 * not read the string.
 */
public class SummaryReportForms extends ReportForms {

	private static final long serialVersionUID = 6434432963139455783L;

	@Override
	public ReportForms transformReportforms(String reportformsInfo) {
		return new SummaryReportForms();
	}

}
