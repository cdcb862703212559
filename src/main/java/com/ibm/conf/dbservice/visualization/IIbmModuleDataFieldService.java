/*
 * Declares persistence operations for IbmModuleDataField records; creation, selection, update and
 * delete take a parameter map, and inserts accept one field object or a list for batch insertion.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.visualization.table.IbmModuleDataField;

import java.util.List;
import java.util.Map;

public interface IIbmModuleDataFieldService {

	public Integer createTableIbmModuleDataField(Map<String, Object> paramsMap);

	public List<IbmModuleDataField> selectIbmModuleDataFields(Map<String, Object> params);
	
	public Integer insertIbmModuleDataField(IbmModuleDataField ibmModuleDataField);
	
	public Integer insertIbmModuleDataFields(List<IbmModuleDataField> ibmModuleDataFields);
	
	public Integer updateIbmModuleDataField(Map<String, Object> params);

	public Integer deleteIbmModuleDataField(Map<String, Object> params);


}
