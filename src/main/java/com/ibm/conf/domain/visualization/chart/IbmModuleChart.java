/*
 * Chart-kind module that carries a view type, a chart name, a drawing info string and an Echart
 * object on top of the generic IbmModule with IbmModuleChartField fields. Its clone builds fresh
 * lists of cloned conditions and cloned fields, so the copy and the original can change those
 * lists without affecting each other.
 */
package com.ibm.conf.domain.visualization.chart;

import com.ibm.conf.chart.Echart;
import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.visualization.IbmModule;

import java.util.ArrayList;
import java.util.List;

public class IbmModuleChart extends IbmModule<IbmModuleChartField> {

	private static final long serialVersionUID = -7807522482831219438L;

	public static String prefix = "13";

	// 图形类型	
	private String viewType;
	
	// 图形名称	
	private String chartName;
	
	// 图形绘图信息
	private String chartInfo;
	
	private Echart chart;

	public IbmModuleChart() {
		super();
	}

	public IbmModuleChart(Long userId, Long moduleId) {
		super(userId, moduleId);
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	/**
	 * Fixed type tag "chart", returned by every instance.
	 */
	@Override
	public String getType() {
		return "chart";
	}
	
	public String getChartName() {
		return chartName;
	}

	public void setChartName(String chartName) {
		this.chartName = chartName;
	}
	
	public String getChartInfo() {
		return chartInfo;
	}

	public void setChartInfo(String chartInfo) {
		this.chartInfo = chartInfo;
	}

	/**
	 * Starts from super.clone, then replaces all three condition lists and the field list with new
	 * lists of per-element clones. Without this step the copy would keep whatever list references
	 * super.clone left in place.
	 */
	public IbmModuleChart clone() throws CloneNotSupportedException {
		IbmModuleChart module = (IbmModuleChart) super.clone();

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

		List<IbmModuleChartField> fields = new ArrayList<>();

		for (IbmModuleChartField field : this.getFields()) {
			fields.add(field.clone());
		}

		module.setFields(fields);

		return module;
	}

	public Echart getChart() {
		return chart;
	}

	public void setChart(Echart chart) {
		this.chart = chart;
	}
}
