/*
 * Builds a SQL fragment that shifts a date column by a whole number of days, months, quarters or
 * years, choosing a template per data source type. The constructor checks the unit and the base
 * class checks the data source type, so getExpression only branches on both and fills the
 * bracketed placeholders with replaceAll. Quarters become months. On MySQL and SQL Server the
 * count is tripled and the unit is rewritten to month, and on Oracle every unit except day goes
 * through add_months.
 */
package com.ibm.conf.domain.expression;

import java.util.HashMap;
import java.util.Map;

/*
 * 时间加法
 */
public class DateAddExpression  extends Expression{
	/**
	 * Placeholders are matched with an escaped opening bracket only, because a lone closing
	 * bracket is literal in a regex. On MySQL the column is first cut by date_format to the start
	 * of its day, month or year, and the interval is then added.
	 */
	private static String date_add_mysql_expression = "DATE_ADD(date_format([column_name] ,'[dateFormat]'),INTERVAL [num] [dateType])";
	/**
	 * Used for days only. The number becomes a signed literal, so addNum 3 yields to_char(col +3,
	 * ...) and -2 yields to_char(col -2, ...).
	 */
	private static String date_add_oracle_expression = "to_char([column_name] [num],'yyyy-mm-dd HH24:MI:SS')";
	private static String month_add_oracle_expression = "add_months([column_name], [num])";
	private static String date_add_sqlserver_expression = "DATEADD([dateType],[num],[column_name])";

	private String dateType; //type in [day|month|year|quarter]
	private int addNum;
	/**
	 * Holds no quarter key, so the quarter branch reads the month format instead.
	 */
	private static Map<String,String> mysqlDateFormats = new HashMap<String,String>();
	static{
		mysqlDateFormats.put("day", "%Y-%m-%d 00:00:00");
		mysqlDateFormats.put("month", "%Y-%m-01 00:00:00");
		mysqlDateFormats.put("year", "%Y-01-01 00:00:00");
	}
	
	/**
	 * @param columnName 列名
	 * @param dataSourceType 数据源类型
	 * @param addNum 添加的时间数值
	 * @param dateType type in [day|month|year|quarter]
	 * @throws Exception
	 */
	public DateAddExpression(String columnName,String dataSourceType,int addNum,String dateType) throws Exception{
		super(columnName,dataSourceType);
		// Runs after super, so an unknown data source type fails before the unit is checked; a
		// null unit fails here.
		if(dateType==null||!(dateType.equals("day")||dateType.equals("month") || dateType.equals("quarter") || dateType.equals("year"))){
			throw new Exception("dateType must be in [day, month, quarter, year] ");
		}
		this.addNum = addNum;
		this.dateType = dateType;
	}
	
	
	public String getDateType() {
		return dateType;
	}
	
	public int getAddNum() {
		return addNum;
	}

	@Override
	public String getExpression() throws Exception{
		
		if("mysql".equals(getDataSourceType())){
			// 季度转化为月份来增加
			if(getDateType().equals("quarter")){
				// Example: quarter with addNum 2 gives DATE_ADD(date_format(col,'%Y-%m-01
				// 00:00:00'),INTERVAL 6 month).
				return date_add_mysql_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[dateFormat]", mysqlDateFormats.get("month"))
							.replaceAll("\\[num]", getAddNum()*3+"")
							.replaceAll("\\[dateType]", "month");
			}else{
				return date_add_mysql_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[dateFormat]", mysqlDateFormats.get(getDateType()))
							.replaceAll("\\[num]", getAddNum()+"")
							.replaceAll("\\[dateType]", getDateType());
			}
		}else if("sqlserver".equals(getDataSourceType())){
			// 日期的数值必须是整数，不能有小数
			// 季度转化为月份来增加
			if(getDateType().equals("quarter")){
				return date_add_sqlserver_expression.replaceAll("\\[column_name]", getColumnName())
						.replaceAll("\\[num]", getAddNum()*3+"")
						.replaceAll("\\[dateType]", "month");
			}else{
				return date_add_sqlserver_expression.replaceAll("\\[column_name]", getColumnName())
						.replaceAll("\\[num]", getAddNum()+"")
						.replaceAll("\\[dateType]", getDateType());
			}
		}else if("oracle".equals(getDataSourceType())){
			if(getDateType().equals("day")){
				return date_add_oracle_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[num]", getAddNum()>=0?"+"+getAddNum():getAddNum()+"");
			}else{
				if(getDateType().equals("month")){
					return month_add_oracle_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[num]", getAddNum()>0?"+"+getAddNum():getAddNum()+"");	
				}else if(getDateType().equals("quarter")){
					return month_add_oracle_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[num]", getAddNum()>0?"+"+getAddNum()*3:getAddNum()*3+"");	
				}else{
					// Years become months, so addNum 2 gives add_months(col, +24).
					int num = getAddNum()*12;
					return month_add_oracle_expression.replaceAll("\\[column_name]", getColumnName())
							.replaceAll("\\[num]", getAddNum()>0?"+"+num:num+"");	
				}
			}
			
		}else{
			// Reached when the type passes the base-class list but is none of the three handled
			// here.
			throw new Exception("dataSourceType = ["+getDataSourceType()+"] is not defined!~");
		}
		
	}
}
