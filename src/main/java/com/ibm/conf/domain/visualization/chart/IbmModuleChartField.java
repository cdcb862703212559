/*
 * Chart module field that adds only a clone returning its own type; the copy is Object.clone's
 * shallow one.
 */
package com.ibm.conf.domain.visualization.chart;

import com.ibm.conf.domain.visualization.IbmModuleField;

public class IbmModuleChartField extends IbmModuleField {

	private static final long serialVersionUID = 5461090773912630021L;

	protected IbmModuleChartField clone() throws CloneNotSupportedException {
		return (IbmModuleChartField) super.clone();
	}

}
