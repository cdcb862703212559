/*
 * Models a user's role and keeps its individuation rules as a JSON string, parsed on demand into
 * IbmSubUserRoleIndividuation objects.
 */
package com.ibm.conf.domain.authority;

import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户角色实体
 *
 */
public class IbmRole implements Serializable{

    private static final long serialVersionUID = 3987645414617771938L;
    
    public static String prefix = "11";
    private Long id;
    private Long userId;
    private Long roleId;
    private String roleName;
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
	public Long getRoleId() {
		return roleId;
	}
	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}


	public String getIndividuationRoleInfos() {
		return individuationRoleInfos;
	}
	
	public void setIndividuationRoleInfos(String individuationRoleInfos) {
		this.individuationRoleInfos = individuationRoleInfos;
	}
	
	
	
	
	/**
	 * Starts empty rather than null so the getter can use its size as the trigger for parsing.
	 */
	private List<IbmSubUserRoleIndividuation> individuationRoleList = new ArrayList<IbmSubUserRoleIndividuation>();
	
	private String individuationRoleInfos;
	
	
	/**
	 * Parses only while the list is empty: a non-empty result is reused on later calls, but if the
	 * JSON yields no entries it is parsed again on each call.
	 */
	public List<IbmSubUserRoleIndividuation> getIndividuationRoleList() {
		if(individuationRoleList.size() == 0){
			treatIndividuationRoleInfos();
		}
		
		
		return individuationRoleList;
	}


	
	private void treatIndividuationRoleInfos(){
		if(individuationRoleInfos == null || individuationRoleInfos.trim().equals("")){
			return;
		}
		
		List<Map<String, Object>> mapList = JsonUtil.readJson2List(individuationRoleInfos);
		
		for(Map<String, Object> map : mapList){
			IbmSubUserRoleIndividuation individuationRole = new IbmSubUserRoleIndividuation();
			// Map keys, including the spelling "coditionType", must match the JSON field names
			// exactly.
			individuationRole.setCoditionType((String)map.get("coditionType"));
			individuationRole.setColumnName((String)map.get("columnName"));
			individuationRole.setColumnType((String)map.get("columnType"));
			individuationRole.setFieldName((String)map.get("fieldName"));
			// The id goes through a string so any numeric type the JSON reader returns converts; a
			// missing id becomes "null" and throws NumberFormatException.
			individuationRole.setId(Long.valueOf(map.get("id")+""));
			// tbId and moduleId are cast straight to Long, so the parsed values must be Long or
			// null or a ClassCastException follows.
			individuationRole.setTbId((Long)map.get("tbId"));
			individuationRole.setModuleId((Long)map.get("moduleId"));
			individuationRole.setFitColumns((Map<String, List<Long>>)map.get("fitColumns"));
			
			individuationRoleList.add(individuationRole);
		}
	}

	public void setIndividuationRoleList(
			List<IbmSubUserRoleIndividuation> individuationRoleList) {
		this.individuationRoleList = individuationRoleList;
	}
}
