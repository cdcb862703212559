/*
 * Concrete source-side data source that adds a server address, a pool size, a batch size and an
 * optional bound output data source. getSourceUrl turns the inherited settings into a JDBC URL for
 * each type. Its name setter discards its input, so the name always comes from the inherited
 * sourceId.
 */
package com.ibm.conf.domain.datasource;

import java.io.Serializable;

/**
 * 数据源实体类
 */
public class IbmDataSource extends ADataSource  implements Serializable, Cloneable {
	
	private static final long serialVersionUID = -8725829163982479774L;

	//数据源描述
	private String sourceDesc;

	//服务器地址
	private String sourceServerIp;

	//连接池Max激活数
	private Long maxActive;

	//批量插入数量
	private Integer batchInsertNum;
	
	//绑定的数据源
	private OutputDatasource  bindDatasource;
	
	/**
	 * 忽略传入的数据源名称，名称由sourceId得出
	 */
	public void setSourceName(String sourceName) {
		return ;
		
	}
	
	public String getSourceDesc() {
		return sourceDesc;
	}

	public void setSourceDesc(String sourceDesc) {
		this.sourceDesc = sourceDesc;
	}

	public String getSourceUrl() throws Exception{
		if("PD".equals(this.getType())){
			String databaseName = (this.getDataBaseName()!=null&&!this.getDataBaseName().trim().equals(""))?"/" + this.getDataBaseName():"";
			
			return "jdbc:mysql://" + this.getSourceServerIp() + ":" + this.getPortnumber() + databaseName
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding()+"&zeroDateTimeBehavior=convertToNull";
		}else if("mysql".equals(this.getType())){
			// Plain mysql never puts the database name in the URL, unlike PD.
			return "jdbc:mysql://" + this.getSourceServerIp() + ":" + this.getPortnumber() 
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding()+"&zeroDateTimeBehavior=convertToNull";
		}else if("postgresql".equals(this.getType())){
			// Always appends "/" plus the name, so a blank name leaves a trailing slash; the
			// oracle branch below follows the same rule.
			return "jdbc:postgresql://" + this.getSourceServerIp() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName()
					+ "?useUnicode=true&characterEncoding=" + this.getCharacterEncoding();
		}else if("oracle".equals(this.getType())){
			return "jdbc:oracle:thin:@" + this.getSourceServerIp() + ":" + this.getPortnumber()+ "/" + this.getDataBaseName();
		}else if("sqlserver".equals(this.getType())){
			// sqlserver and both hive types take only host and port; a null port is printed as
			// "null".
			return "jdbc:jtds:sqlserver://" + this.getSourceServerIp() + ":" + this.getPortnumber();
		}else if("hive1".equals(this.getType())){
			return "jdbc:hive://" + this.getSourceServerIp() + ":" + this.getPortnumber();
		}else if("hive2".equals(this.getType())){
			return "jdbc:hive2://" + this.getSourceServerIp() + ":" + this.getPortnumber();
		}else{
			throw new Exception("datasource type = ["+this.getType()+"] need to define!~");
		}
	}

	public String getSourceServerIp() {
		return sourceServerIp;
	}

	public void setSourceServerIp(String sourceServerIp) {
		this.sourceServerIp = sourceServerIp;
	}

	public Long getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(Long maxActive) {
		this.maxActive = maxActive;
	}

	public Integer getBatchInsertNum() {
		// Null and 0 fall back to 200; any other value, negative included, is returned unchanged.
		if(this.batchInsertNum!=null&&this.batchInsertNum!=0){
			return batchInsertNum;
		}else{
			return 200;
		}
	}

	public void setBatchInsertNum(Integer batchInsertNum) {
		this.batchInsertNum = batchInsertNum;
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public IbmDataSource clone() throws CloneNotSupportedException {
		// Shallow copy: the clone and the original share the same OutputDatasource object in
		// bindDatasource.
		return (IbmDataSource) super.clone();
	}
	
	public OutputDatasource getBindDatasource() {
		return bindDatasource;
	}

	public void setBindDatasource(OutputDatasource bindDatasource) {
		this.bindDatasource = bindDatasource;
	}

	/**
	 * 该实体的前缀
	 */
	public static String prefix = "32";
}
