package com.ibm.conf.domain.visualization.table.reportforms;

/**
 * Report form built for the "syncdata" table type; parsing returns a new empty instance and does
 * not read the string.
 */
public class SyncdataReportForms extends ReportForms {
	
	private static final long serialVersionUID = -460207849454339299L;

	@Override
	public ReportForms transformReportforms(String reportformsInfo) {
		return new SyncdataReportForms();
	}

}
