/*
 * Abstract, serializable base for data source entities, holding connection settings (type,
 * credentials, encoding, port, database name) plus owner IDs. Subclasses build JDBC URLs from
 * these values. getDriverClassName picks the JDBC driver class from the type string.
 */
package com.ibm.conf.domain.datasource;

import java.io.Serializable;

/**
 * 抽象数据源的实体类
 */
abstract public class ADataSource implements Serializable {
	
	private static final long serialVersionUID = -9072206072122348272L;

	private Long id;
	
	private Long parentUserId;
	
	private Long userId;
	
	//数据源名称
	private Long sourceId;

	//数据源类型
	private String type;

	//用户名
	private String sourceUserName;

	//用户密码
	private String sourcePassword;

	//传输编码
	private String characterEncoding;

	//端口号
	private Long portnumber;

	//数据库名
	private String dataBaseName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentUserId() {
		return parentUserId;
	}

	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSourceUserName() {
		return sourceUserName;
	}

	public void setSourceUserName(String sourceUserName) {
		this.sourceUserName = sourceUserName;
	}

	public String getSourcePassword() {
		return sourcePassword;
	}

	public void setSourcePassword(String sourcePassword) {
		this.sourcePassword = sourcePassword;
	}

	public String getCharacterEncoding() {
		return characterEncoding;
	}

	public void setCharacterEncoding(String characterEncoding) {
		this.characterEncoding = characterEncoding;
	}

	public Long getPortnumber() {
		return portnumber;
	}

	public void setPortnumber(Long portnumber) {
		this.portnumber = portnumber;
	}

	public String getDataBaseName() {
		// Null or blank names come back as "", so callers that concatenate it never get "null"; a
		// non-blank name is returned untrimmed.
		if(this.dataBaseName!=null&&!this.dataBaseName.trim().equals("")){
			return dataBaseName;
		}else{
			return "";
		}
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}
	
	/**
	 * 根据数据源类型获取数据驱动类
	 * @return
	 * @throws Exception
	 */
	public String getDriverClassName() throws Exception{
		// Matching is exact and case-sensitive. "PD" shares the MySQL driver with "mysql", and a
		// null or unlisted type such as "MySQL" reaches the final exception.
		if("mysql".equals(this.getType())){
			return "com.mysql.jdbc.Driver";
		}else if("PD".equals(this.getType())){
			return "com.mysql.jdbc.Driver";
		}else if("postgresql".equals(this.getType())){
			return "org.postgresql.Driver";
		}else if("oracle".equals(this.getType())){
			return "oracle.jdbc.driver.OracleDriver";
		}else if("sqlserver".equals(this.getType())){
			return "net.sourceforge.jtds.jdbc.Driver";
		}else if("hive1".equals(this.getType())){
			return "org.apache.hadoop.hive.jdbc.HiveDriver";
		}else if("hive2".equals(this.getType())){
			return "org.apache.hive.jdbc.HiveDriver";
		}else{
			throw new Exception("datasource type = ["+this.getType()+"] need to define!~");
		}		
	}

	public String getSourceName(){
		// String.valueOf on the Long gives "42" for sourceId 42 and the text "null" when sourceId
		// is unset.
		return String.valueOf(getSourceId());
	};
}
