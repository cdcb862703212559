/*
 * Output-side data source holding separate external and internal network addresses, an output
 * database name and the ID of a bound source. getExternalSourceUrl builds a URL from the external
 * address and stored settings. getInternalSourceUrl uses the internal address and, for some types,
 * a database name passed in by the caller.
 */
package com.ibm.conf.domain.datasource;

/**
 * 输出数据源实体类
 */
public class OutputDatasource extends ADataSource  {
	
	
	private static final long serialVersionUID = -1631896620414219054L;
	
	/**
	 * 该实体的前缀
	 */
	public static String prefix = "85";
	
	//外网地址
	private String externalNetworkIpAddress; 
	
	//内网地址
	private String internalNetworkIpAddress; 
	
	//绑定的数据源
	private Long bindSourceId;

	public String getExternalNetworkIpAddress() {
		return externalNetworkIpAddress;
	}

	public void setExternalNetworkIpAddress(String externalNetworkIpAddress) {
		this.externalNetworkIpAddress = externalNetworkIpAddress;
	}

	public String getInternalNetworkIpAddress() {
		return internalNetworkIpAddress;
	}

	public void setInternalNetworkIpAddress(String internalNetworkIpAddress) {
		this.internalNetworkIpAddress = internalNetworkIpAddress;
	}

	/**
	 * Stored as a bare Long ID; nothing in this class looks up the data source it names.
	 */
	public Long getBindSourceId() {
		return bindSourceId;
	}

	public void setBindSourceId(Long bindSourceId) {
		this.bindSourceId = bindSourceId;
	}
	public String getOutputDatabaseName() {
		return outputDatabaseName;
	}

	public void setOutputDatabaseName(String outputDatabaseName) {
		this.outputDatabaseName = outputDatabaseName;
	}

	private String outputDatabaseName ;
		
	public String getExternalSourceUrl() throws Exception{
		// There is no "PD" branch here, so a PD-typed output source throws; the mysql URL carries
		// no database name.
		if("mysql".equals(this.getType())){
			return "jdbc:mysql://" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber()  
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding()+"&zeroDateTimeBehavior=convertToNull";
		}else if("postgresql".equals(this.getType())){
			return "jdbc:postgresql://" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName()
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding();
		}else if("oracle".equals(this.getType())){
			return "jdbc:oracle:thin:@" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName();
		}else if("sqlserver".equals(this.getType())){
			return "jdbc:jtds:sqlserver://" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber();
		}else if("hive1".equals(this.getType())){
			return "jdbc:hive://" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber();
		}else if("hive2".equals(this.getType())){
			return "jdbc:hive2://" + this.getExternalNetworkIpAddress() + ":" + this.getPortnumber();
		}else{
			throw new Exception("datasource type = ["+this.getType()+"] need to define!~");
		}
	}
	
	public String getInternalSourceUrl(String databaseName) throws Exception{
		if("mysql".equals(this.getType())){
			
			return "jdbc:mysql://" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber() + "/" + databaseName
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding()+"&zeroDateTimeBehavior=convertToNull";
		}else if("postgresql".equals(this.getType())){
			// postgresql and oracle ignore the argument and use the stored getDataBaseName() value
			// instead.
			return "jdbc:postgresql://" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName()
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding();
		}else if("oracle".equals(this.getType())){
			return "jdbc:oracle:thin:@" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName();
		}else if("sqlserver".equals(this.getType())){
			return "jdbc:jtds:sqlserver://" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber() + "/" + databaseName;
		}else if("hive1".equals(this.getType())){
			return "jdbc:hive://" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber() + "/" + databaseName;
		}else if("hive2".equals(this.getType())){
			return "jdbc:hive2://" + this.getInternalNetworkIpAddress() + ":" + this.getPortnumber() + "/" + databaseName;
		}else{
			// Unknown or null types fail the same way as in the other URL builders.
			throw new Exception("datasource type = ["+this.getType()+"] need to define!~");
		}
	}
}
