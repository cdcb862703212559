/*
 * Truncates a date column to the start of its day, month, quarter or year and returns the SQL that
 * does so for MySQL, SQL Server or Oracle. The constructor checks the unit. getExpression then
 * creates one of four private inner classes with the same column and data source type. Each inner
 * class holds three templates and picks one by data source type. The MySQL and Oracle results are
 * text of the form yyyy-mm-dd 00:00:00, built with date_format or with to_char over TRUNC.
 */
package com.ibm.conf.domain.expression;

/*
 * 时间格式化
 */
public class DateFormatExpression extends Expression {

	private String dateType; //type in [day|month|quarter|year]
	
	/**
	 * @param columnName 待格式化的字段
	 * @param dataSourceType 数据源类型
	 * @param dateType 指定格式化的时间格式类型 type in [day|month|quarter|year]
	 * @throws Exception
	 */
	public DateFormatExpression(String columnName, String dataSourceType, String dateType) throws Exception{
		super(columnName,dataSourceType);
		// Runs after super, so an unknown data source type fails first; a null unit fails here.
		if(dateType==null||!(dateType.equals("day")||dateType.equals("month") || dateType.equals("quarter") || dateType.equals("year"))){
			throw new Exception("dateType must be in [day, month, quarter, year] ");
		}
		this.dateType = dateType;
	}

	@Override
	public String getExpression() throws Exception {
		if("year".equals(dateType)){
			// Each inner instance runs the base-class data source check again, and that check has
			// already passed for this object.
			return new YearExpression(getColumnName(),getDataSourceType()).getExpression();
		}else if("quarter".equals(dateType)){
			return new QuarterExpression(getColumnName(),getDataSourceType()).getExpression();
		}else if("month".equals(dateType)){
			return new MonthExpression(getColumnName(),getDataSourceType()).getExpression();
		}else{
		// oracle \ mysql \ sqlserver: 获取年月日
			return new DateExpression(getColumnName(),getDataSourceType()).getExpression();
		}
		
	}

	public String getDateType() {
		return dateType;
	}
	
	// inner class
	private class QuarterExpression extends Expression{
	    /**
	     * Cuts to the first day of the quarter. MAKEDATE gives 1 January, adding QUARTER*3-3
	     * months reaches the quarter's first month, and only its year and month are kept before
	     * '01 00:00:00' is appended. For a November date, QUARTER is 4, so 4*3-3 is 9 months,
	     * giving 1 October.
	     */
	    private static final String quarter_mysql_expression = "concat(date_format(LAST_DAY(MAKEDATE(EXTRACT(YEAR FROM [column_name] ),1) + interval QUARTER( [column_name] )*3-3 month),'%Y-%m-'),'01 00:00:00')";
		private static final String quarter_oracle_expression = "CONCAT(to_char(TRUNC( [column_name] , 'Q'), 'YYYY-MM-DD'),' 00:00:00')";
		/**
		 * Moves the date by QUARTER*3 - MONTH - 2 months to land in the quarter's first month;
		 * November gives 4*3-11-2 = -1, which reaches October. Style 120 cut to 8 characters keeps
		 * "yyyy-mm-", and appending '1' makes the first day. Unlike the other two, this result is
		 * converted back to datetime.
		 */
		private static final String quarter_sqlserver_expression = "CONVERT(datetime, CONVERT(char(8),  DATEADD(Month, DATEPART(Quarter, [column_name] )*3-Month( [column_name] )-2, [column_name] ), 120)+'1')";
		
		public QuarterExpression(String columnName, String dataSourceType) throws Exception{
			super(columnName,dataSourceType);
		}

		@Override
		public String getExpression() throws Exception{
			if("mysql".equals(getDataSourceType())){
				return quarter_mysql_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("sqlserver".equals(getDataSourceType())){
				return quarter_sqlserver_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("oracle".equals(getDataSourceType())){
				return quarter_oracle_expression.replaceAll("\\[column_name]",getColumnName());
			}else{
				throw new Exception("dataSourceType = ["+getDataSourceType()+"] is not defined!~");
			}
		} 
	}
	
	private class DateExpression extends Expression{
		private static final String day_mysql_expression = "date_format([column_name],'%Y-%m-%d 00:00:00')";
		/**
		 * TRUNC with 'DD' drops the time part before to_char formats the date.
		 */
		private static final String day_oracle_expression = "CONCAT(to_char(TRUNC( [column_name] , 'DD'), 'YYYY-MM-DD'),' 00:00:00')";
		/**
		 * Style 120 starts with yyyy-mm-dd, so char(10) keeps just the date. In the month and year
		 * classes, char(7) and char(4) keep yyyy-mm and yyyy the same way.
		 */
		private static final String day_sqlserver_expression = "convert(char(10),[column_name],120)+' 00:00:00'";
		
		public DateExpression(String columnName, String dataSourceType) throws Exception{
			super(columnName,dataSourceType);
		}

		@Override
		public String getExpression() throws Exception{
			if("mysql".equals(getDataSourceType())){
				return day_mysql_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("sqlserver".equals(getDataSourceType())){
				return day_sqlserver_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("oracle".equals(getDataSourceType())){
				return day_oracle_expression.replaceAll("\\[column_name]",getColumnName());
			}else{
				throw new Exception("dataSourceType = ["+getDataSourceType()+"] is not defined!~");
			}
		} 
	}
	
	private class MonthExpression extends Expression{
		/**
		 * The output format itself fixes the day field to 01, so no separate truncation step is
		 * needed.
		 */
		private static final String month_mysql_expression = "date_format([column_name],'%Y-%m-01 00:00:00')";
		private static final String month_oracle_expression = "CONCAT(to_char(TRUNC( [column_name] , 'MM'), 'YYYY-MM-DD'),' 00:00:00')";
		private static final String month_sqlserver_expression = "convert(char(7),[column_name],120)+'-01 00:00:00'";
		
		public MonthExpression(String columnName, String dataSourceType) throws Exception{
			super(columnName,dataSourceType);
		}

		@Override
		public String getExpression() throws Exception{
			if("mysql".equals(getDataSourceType())){
				return month_mysql_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("sqlserver".equals(getDataSourceType())){
				return month_sqlserver_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("oracle".equals(getDataSourceType())){
				return month_oracle_expression.replaceAll("\\[column_name]",getColumnName());
			}else{
				throw new Exception("dataSourceType = ["+getDataSourceType()+"] is not defined!~");
			}
		} 
	}
	
	private class YearExpression extends Expression{
		private static final String year_mysql_expression = "date_format([column_name],'%Y-01-01 00:00:00')";
		/**
		 * Format 'Y' truncates to 1 January of the date's year.
		 */
		private static final String year_oracle_expression = "CONCAT(to_char(TRUNC( [column_name] , 'Y'), 'YYYY-MM-DD'),' 00:00:00')";
		private static final String year_sqlserver_expression = "convert(char(4),[column_name],120)+'-01-01 00:00:00'";
		
		public YearExpression(String columnName, String dataSourceType) throws Exception{
			super(columnName,dataSourceType);
		}

		@Override
		public String getExpression() throws Exception{
			if("mysql".equals(getDataSourceType())){
				return year_mysql_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("sqlserver".equals(getDataSourceType())){
				return year_sqlserver_expression.replaceAll("\\[column_name]",getColumnName());
			}else if("oracle".equals(getDataSourceType())){
				return year_oracle_expression.replaceAll("\\[column_name]",getColumnName());
			}else{
				throw new Exception("dataSourceType = ["+getDataSourceType()+"] is not defined!~");
			}
		} 
	}

}
