/*
 * Declares persistence operations for IbmModuleCatalog records: map-driven table creation,
 * selection and update, and single or batch inserts.
 */
package com.ibm.conf.dbservice.visualization;

import com.ibm.conf.domain.visualization.IbmModuleCatalog;

import java.util.List;
import java.util.Map;

public interface IIbmModuleCatalogService {

	public Integer createTableIbmModuleCatalog(Map<String, Object> paramsMap);

	public List<IbmModuleCatalog> selectIbmModuleCatalogs(Map<String, Object> params);
	
	public Integer insertIbmModuleCatalog(IbmModuleCatalog ibmModuleCatalog);
	
	public Integer insertIbmModuleCatalogs(List<IbmModuleCatalog> ibmModuleCatalogs);
	
	public Integer updateIbmModuleCatalog(Map<String, Object> params);

	/**
	 * Deletion takes an explicit id and user id instead of a parameter map.
	 */
	public Integer deleteIbmModuleCatalog(Long id, Long userId);

}
