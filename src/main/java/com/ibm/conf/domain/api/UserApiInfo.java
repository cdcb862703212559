/*
 * Holds one user's API binding: ids, invoke URL, storage and invoke service IP strings, data
 * source details and the scheduling state that ifNeedRunTask reads to decide whether a periodic
 * task is due.
 */
package com.ibm.conf.domain.api;

import com.ibm.conf.domain.datasource.IbmDataSource;

import java.io.Serializable;
import java.sql.Timestamp;

public class UserApiInfo implements Serializable{

	private static final long serialVersionUID = -6830481323262364854L;
	private Long id;
	private Long userId;
	private Long apiId;
	private String invokeUrl;
	private String dataStorageServiceIp;
	private String dataInvokeServiceIp;
	private Long dataSourceId;
	private String dataBaseName;
	
	/**
	 * Added directly to a millisecond timestamp in ifNeedRunTask, so it is treated as a period in
	 * milliseconds.
	 */
	private Long taskCycle;
	/**
	 * Base time for the next run; null makes ifNeedRunTask report the task as due.
	 */
	private Timestamp nearestTaskBeginTime;
	private String appKey;
	
	private IbmDataSource apiDataSource;
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getApiId() {
		return apiId;
	}
	public void setApiId(Long apiId) {
		this.apiId = apiId;
	}
	public String getDataStorageServiceIp() {
		return dataStorageServiceIp;
	}
	public void setDataStorageServiceIp(String dataStorageServiceIp) {
		this.dataStorageServiceIp = dataStorageServiceIp;
	}
	public String getDataInvokeServiceIp() {
		return dataInvokeServiceIp;
	}
	public void setDataInvokeServiceIp(String dataInvokeServiceIp) {
		this.dataInvokeServiceIp = dataInvokeServiceIp;
	}
	public Long getDataSourceId() {
		return dataSourceId;
	}
	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}
	public String getDataBaseName() {
		return dataBaseName;
	}
	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}
	public Long getTaskCycle() {
		return taskCycle;
	}
	public void setTaskCycle(Long taskCycle) {
		this.taskCycle = taskCycle;
	}
	public Timestamp getNearestTaskBeginTime() {
		return nearestTaskBeginTime;
	}
	public void setNearestTaskBeginTime(Timestamp nearestTaskBeginTime) {
		this.nearestTaskBeginTime = nearestTaskBeginTime;
	}
	public String getAppKey() {
		return appKey;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public String getInvokeUrl() {
		return invokeUrl;
	}
	public IbmDataSource getApiDataSource() {
		return apiDataSource;
	}
	public void setApiDataSource(IbmDataSource apiDataSource) {
		this.apiDataSource = apiDataSource;
	}
	public void setInvokeUrl(String invokeUrl) {
		this.invokeUrl = invokeUrl;
	}
	/**
	 * Returns true when either scheduling field is null or the next run time has already passed;
	 * it also prints the inputs and the computed time to standard output.
	 */
	public boolean ifNeedRunTask(){
		System.out.println(nearestTaskBeginTime);
		
		System.out.println(taskCycle);
		
		if(nearestTaskBeginTime == null){
			return true;
		}
		if(taskCycle == null){
			return true;
		}
		
		// Example: a begin time of 10:00:00 with a cycle of 60000 gives a next run time of
		// 10:01:00.
		Timestamp nextRunTime = new Timestamp(nearestTaskBeginTime.getTime() + taskCycle);
		System.out.println(nextRunTime);
		Timestamp now = new Timestamp(System.currentTimeMillis());
		
		// before() is strict, so at exactly the next run time the task is not yet due; it becomes
		// due a millisecond later.
		if(nextRunTime.before(now)){
			return true;
		}
		return false;
	}
}
