/*
 * Static helpers for field strings of the form aggregateType_fieldName, where the prefix counts
 * only if it appears in SqlConstant.aggregateTypes. An unprefixed name is treated as having the
 * first entry of that array as its type. The helpers strip prefixes, swap names for a matching
 * module field's alias or description, and build a chart object by reflection from a class name
 * and info text.
 */
package com.ibm.conf.domain.visualization;

import com.ibm.conf.chart.Echart;
import com.ibm.conf.domain.visualization.chart.IbmModuleChart;
import com.ibm.conf.util.SqlConstant;

import java.util.Arrays;
import java.util.List;

/**
 * @description 模型一组工具类
 */
public class IbmModuleUtil {

	/**
	 * 获取别名字段名
	 * aggregateType_fieldName
	 * @param fieldName
	 * @return
	 */
	public static String getFieldName(String fieldName){
		if(hasAggregateType(fieldName)){
			// Limit 2 keeps any further underscores in the name. For example, T_order_no, with T
			// in the type list, gives order_no.
			String[] fieldNameArr = fieldName.split("_", 2);
			return fieldNameArr[1];
		}
		return fieldName;
	}
	
	/**
	 * 获取别名字段名
	 * aggregateType1_fieldName1,aggregateType2_fieldName2
	 * @param fieldNames
	 * @return
	 */
	public static String getFieldNames(String fieldNames){
		// A null value or one without any underscore cannot carry a prefix, so it is returned as
		// is, and that includes the empty string.
		if(fieldNames==null||!fieldNames.contains("_")){
			return fieldNames;
		}
		String[] fieldNameArr = fieldNames.split(",");
		String fieldNameResult = "";
		// Each comma-separated part is stripped on its own, and the parts are rejoined with
		// commas. For example, T_a,b gives a,b when T is a type.
		for(String fieldName:fieldNameArr){
			if(hasAggregateType(fieldName)){
				String[] fieldNameArr1 = fieldName.split("_", 2);
				fieldNameResult+=fieldNameArr1[1]+",";
			}else{
				fieldNameResult+=fieldName+",";
			}
		}
		//去除最后一个逗号
		return fieldNameResult.substring(0,fieldNameResult.length()-1);
	}
	
	/**
	 * 获取别名字段名
	 * aggregateType1_fieldName1,aggregateType2_fieldName2
	 * @param fieldNames
	 * @return
	 */
	public static String getFieldNames(String fieldNames,List<? extends IbmModuleField> fields){
		// A null or blank input is returned unchanged.
		if(fieldNames==null||fieldNames.trim().equals("")){
			return fieldNames;
		}
		String[] fieldNameArr = fieldNames.split(",");
		String fieldNameResult = "";
		for(String fieldName:fieldNameArr){
			String[] fieldNameArr1;
			if(hasAggregateType(fieldName)){
				fieldNameArr1 = fieldName.split("_", 2);
			}else{
				// An unprefixed name is paired with the default type, so it can match a field
				// whose aggregate type is that default.
				fieldNameArr1 = new String[]{SqlConstant.aggregateTypes[0],fieldName};
			}
			//放入默认增加的字段名
			String addFieldName = fieldNameArr1[1];
			// The first field matching both type and name wins. The default type yields the plain
			// field name, and any other type yields aggregateFieldName. With no match, the bare
			// name from the split is kept.
			for(IbmModuleField moduleField:fields){
				//如果字段有别名，那么就用别名替换
				if(moduleField.getAggregateType()!=null&&moduleField.getAggregateType().equals(fieldNameArr1[0])){
					if(moduleField.getFieldName()!=null&&moduleField.getFieldName().equals(fieldNameArr1[1])){
						//如果字段类型为无，那么别名就放入fieldName的名称
						if(moduleField.getAggregateType().equals(SqlConstant.aggregateTypes[0])){
							addFieldName = moduleField.getFieldName();
						}else{//否则使用aggregateFieldName
							addFieldName = moduleField.getAggregateFieldName();
						}
						break;
					}
				}
			}
			fieldNameResult+=addFieldName+",";
		}
		//去除最后一个逗号
		return fieldNameResult.substring(0,fieldNameResult.length()-1);
	}
	
	/**
	 * 获取字段描述，没有描述的字段用别名字段名
	 * aggregateType1_fieldName1,aggregateType2_fieldName2
	 * @param fieldNames
	 * @return
	 */
	public static String getFieldDescs(String fieldNames,List<? extends IbmModuleField> fields){
		if(fieldNames==null||fieldNames.trim().equals("")){
			return fieldNames;
		}
		String[] fieldNameArr = fieldNames.split(",");
		String fieldNameResult = "";
		// Names are resolved like getFieldNames, but a matched field's description is used instead
		// of its alias.
		for(String fieldName:fieldNameArr){
			String[] fieldNameArr1;
			if(hasAggregateType(fieldName)){
				fieldNameArr1 = fieldName.split("_", 2);
			}else{
				fieldNameArr1 = new String[]{SqlConstant.aggregateTypes[0],fieldName};
			}
			//放入默认增加的字段名
			String addFieldName = fieldNameArr1[1];
			for(IbmModuleField moduleField:fields){
				//如果字段有别名，那么就用别名替换
				if(moduleField.getAggregateType()!=null&&moduleField.getAggregateType().equals(fieldNameArr1[0])){
					if(moduleField.getFieldName()!=null&&moduleField.getFieldName().equals(fieldNameArr1[1])){
						//如果字段类型为无，那么别名就放入fieldName的名称
						if(moduleField.getAggregateType().equals(SqlConstant.aggregateTypes[0])){
							addFieldName =  moduleField.getFieldName();
						}else{//否则使用aggregateFieldName
							addFieldName = moduleField.getAggregateFieldName();
						}
						//有字段描述时用描述
						if(moduleField.getFieldDesc()!=null){
							addFieldName = moduleField.getFieldDesc();
						}
						break;
					}
				}
			}
			fieldNameResult+=addFieldName+",";
		}
		//去除最后一个逗号
		return fieldNameResult.substring(0,fieldNameResult.length()-1);
	}
	
	/**
	 * 获取聚合方式
	 * aggregateType_fieldName
	 * @param fieldName
	 * @return
	 */
	public static String getAggregateType(String fieldName){
		if(hasAggregateType(fieldName)){
			// Only element 0 is used, so splitting without a limit still yields the prefix before
			// the first underscore.
			String[] fieldNameArr = fieldName.split("_");
			return fieldNameArr[0];
		}
		// Names without a recognized prefix report the default type.
		return SqlConstant.aggregateTypes[0];
	}

	/**
	 * 字段名以 聚合方式_ 开头时才带聚合方式，字段名本身也可以含有"_"
	 * @param fieldName
	 * @return
	 */
	private static boolean hasAggregateType(String fieldName){
		// Only the text before the first underscore is tested. For example, order_no, where order
		// is not a type, returns false, and the whole string is kept as the field name.
		return fieldName.contains("_") && Arrays.asList(SqlConstant.aggregateTypes).contains(fieldName.split("_")[0]);
	}
	
	/**
	 * 转换ibmModuleChart的chart
	 * @param moduleChart
	 * @return
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 * @throws ClassNotFoundException 
	 */
	public static Echart transformEchart(IbmModuleChart moduleChart) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		// A chart already attached is returned without reflection.
		if(moduleChart.getChart()!=null){
			return moduleChart.getChart();
		}
		// A blank class name or blank info gives null instead of an exception.
		if(moduleChart.getChartName()==null||moduleChart.getChartName().trim().equals("")){
			return null;
		}
		if(moduleChart.getChartInfo()==null||moduleChart.getChartInfo().trim().equals("")){
			return null;
		}
		// chartName must be the fully qualified name of an Echart class with an accessible
		// no-argument constructor. Otherwise the declared reflection exceptions, or a
		// ClassCastException, propagate. The new chart is not stored back on moduleChart, so each
		// call builds a fresh one.
		Echart chart = (Echart) Class.forName(moduleChart.getChartName()).newInstance();
		return chart.transformEchart(moduleChart.getChartInfo());
	}

}
