/*
 * Declares the persistence contract for IbmTableTask records: table creation, selection, updates
 * and deletes driven by parameter maps, plus single and batch inserts, all returning Integer
 * except selection.
 */
package com.ibm.conf.dbservice.task;

import com.ibm.conf.domain.task.IbmTableTask;

import java.util.List;
import java.util.Map;

public interface IIbmTableTaskService {

	public Integer createTableIbmTableTask(Map<String, Object> paramsMap);

	public List<IbmTableTask> selectIbmTableTasks(Map<String, Object> params);
	
	
	public Integer insertIbmTableTask(IbmTableTask ibmTableTask);
	
	public Integer insertIbmTableTasks(List<IbmTableTask> ibmTableTasks);
	
	public Integer updateIbmTableTask(Map<String, Object> params);

	public Integer deleteIbmTableTask(Map<String, Object> params);


}
