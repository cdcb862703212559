/*
 * Declares persistence operations for IbmModulePicture records: table creation, selection, update
 * and delete through parameter maps, and single or list-based inserts, each returning Integer
 * except selection.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.visualization.IbmModulePicture;

import java.util.List;
import java.util.Map;

public interface IIbmModulePictureService {

	public Integer createTableIbmModulePicture(Map<String, Object> paramsMap);

	public List<IbmModulePicture> selectIbmModulePictures(Map<String, Object> params);
	
	public Integer insertIbmModulePicture(IbmModulePicture ibmModulePicture);
	
	public Integer insertIbmModulePictures(List<IbmModulePicture> ibmModulePictures);
	
	public Integer updateIbmModulePicture(Map<String, Object> params);

	public Integer deleteIbmModulePicture(Map<String, Object> params);


}
