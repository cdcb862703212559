/*
 * Holds one scheduled table-refresh task: who owns it, which data source and table it refreshes,
 * how often it runs, when it last ran, and whether it is running now. The full constructor fills
 * the ownership and table fields from its arguments and stamps the task number and creation time.
 * The database id and the run timestamps are left for later setters.
 */
package com.ibm.conf.domain.task;

import com.ibm.conf.domain.authority.IbmUser;
import com.ibm.conf.util.NoUtil;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * @description 表任务IbmTableTask实体
 */
public class IbmTableTask implements Serializable{

	private static final long serialVersionUID = -4775027253382505835L;
	/**
	 * This field is not final, and the constructor reads it each time, so a changed value applies
	 * only to tasks created afterwards.
	 */
	public static String prefix = "200";//表任务编号前缀
	public static final String taskDataBaseName = "trend_bi_task";//定时任务数据库名
	public static final String taskTablePrev = "task_";//定时任务表头
	private Long id;//主键id
	private Long parentUserId;//系统管理员id
	private Long userId;//用户id
	private Long taskId;//任务id
	private String taskName;//任务名称
	private Long tbId;//需要定时更新的表id
	private String tableType;//需要更新的表类型
	private Timestamp lastStartTime;//上次运行任务的开始时间
	private Timestamp lastFinishTime;//上次任务完成时间
	private Long taskCycle;//任务运行周期
	private Long dataSourceId;//数据源id
	private Timestamp createTime;//创建时间
	/**
	 * Every new instance starts as not running; only setOnTask changes it.
	 */
	private boolean onTask = false;//任务状态，true正在执行、false未执行
	
	public IbmTableTask() {

	}
	/**
	 * user must be non-null, since its user id and parent user id are read directly. id,
	 * lastStartTime and lastFinishTime stay null here until set.
	 */
	public IbmTableTask(IbmUser user,Long dataSourceId,Long tbId,String tableType,String taskName,Long taskCycle){
		this.setDataSourceId(dataSourceId);
		this.setUserId(user.getUserId());
		this.setParentUserId(user.getParentUserId());
		this.setTableType(tableType);
		this.setTbId(tbId);
		this.setTaskName(taskName);
		this.setTaskCycle(taskCycle);
		// The task number comes from NoUtil.getNoBySecond applied to prefix. this.prefix resolves
		// to the static field, not to per-instance state.
		this.setTaskId(NoUtil.getNoBySecond(this.prefix));
		// Creation time is the wall-clock moment of construction, not the moment the task is
		// saved.
		this.setCreateTime(new Timestamp(System.currentTimeMillis()));
	}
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
	public Long getTbId() {
		return tbId;
	}
	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}
	public String getTableType() {
		return tableType;
	}
	public void setTableType(String tableType) {
		this.tableType = tableType;
	}
	public Timestamp getLastStartTime() {
		return lastStartTime;
	}
	public void setLastStartTime(Timestamp lastStartTime) {
		this.lastStartTime = lastStartTime;
	}
	public Timestamp getLastFinishTime() {
		return lastFinishTime;
	}
	public void setLastFinishTime(Timestamp lastFinishTime) {
		this.lastFinishTime = lastFinishTime;
	}
	public Long getTaskId() {
		return taskId;
	}
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}
	public Long getTaskCycle() {
		return taskCycle;
	}
	public void setTaskCycle(Long taskCycle) {
		this.taskCycle = taskCycle;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public Long getDataSourceId() {
		return dataSourceId;
	}
	public void setDataSourceId(Long dataSourceId) {
		this.dataSourceId = dataSourceId;
	}
	public Timestamp getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
	public boolean isOnTask() {
		return onTask;
	}
	public void setOnTask(boolean onTask) {
		this.onTask = onTask;
	}
	
}
