/*
 * Models a role defined for sub-users, storing its modules, tables, sub-users and individuation
 * rules as serialized strings and deriving typed views from them on demand. getModules and
 * getIndividuationRoleList parse their strings the first time they are read while still empty;
 * getTbList parses tbInfos into maps; getSubUserNum, getTableNum and achieveSubUserIds scan the
 * "},{"-separated strings. IbmSubUser.getIndividuationConditions reads this role's individuation
 * list through a role map.
 */
package com.ibm.conf.domain.authority;

import com.ibm.conf.domain.visualization.IbmModule;
import com.ibm.conf.domain.visualization.IbmModuleField;
import com.ibm.conf.domain.visualization.chart.IbmModuleChart;
import com.ibm.conf.domain.visualization.table.IbmModuleData;
import com.ibm.conf.util.ConfConstant;
import com.ibm.conf.util.JsonUtil;
import com.ibm.conf.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 子用户角色实体
 *
 */
public class IbmSubUserRole implements Serializable{

    private static final long serialVersionUID = -1221672762586024687L;
    
    public static String prefix = "11";
    private Long id;
    private Long userId;
    private Long roleId;
    private String roleName;
    private String moduleInfos;
    private String tbInfos;
    
    /**
     * Filled by getModules with IbmModuleData or IbmModuleChart instances that have only the
     * module id set.
     */
    private Set<IbmModule<? extends IbmModuleField>> modules = new HashSet<IbmModule<? extends IbmModuleField>>();
    
    private List<IbmSubUserRoleIndividuation> individuationRoleList = new ArrayList<IbmSubUserRoleIndividuation>();
    
    
	private String individuationRoleInfos;
	
	private List<IbmSubUser> subUsers = new ArrayList<IbmSubUser>();
	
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
	public String getModuleInfos() {
		return moduleInfos;
	}
	public void setModuleInfos(String moduleInfos) {
		this.moduleInfos = moduleInfos;
	}
	
	
	/**
	 * Parsing happens only while the set is empty, so a non-empty result is reused even if
	 * moduleInfos changes later.
	 */
	public Set<IbmModule<? extends IbmModuleField>> getModules(){
		if(modules.size() > 0){
			return modules;
		}
		
		treatModuleInfos();
		return modules;
		
	}
	
	
	private void treatModuleInfos(){
		if(getModuleInfos() == null || getModuleInfos().trim().equals("")){
			return;
		}
		// moduleInfos holds comma-separated "type=id" entries; entries without '=' are skipped and
		// a non-numeric id throws NumberFormatException.
		String[] moduleInfoArr = getModuleInfos().split(",");
		
		
		for(String moduleInfo : moduleInfoArr){
			if(moduleInfo == null || moduleInfo.trim().equals("") || !moduleInfo.contains("=")){
				continue;
			}
			
			// Without a split limit, extra '=' parts are ignored: "x=7=8" gives id 7.
			String[] moduleArr = moduleInfo.split("=");
			
			IbmModule<? extends IbmModuleField> module = null;
			
			if(ConfConstant.moduleTypes[1].equals(moduleArr[0])){
				
				module = new IbmModuleData();
				module.setModuleId(Long.valueOf(moduleArr[1]));
				
				
			}else if(ConfConstant.moduleTypes[0].equals(moduleArr[0])){
				module = new IbmModuleChart();
				module.setModuleId(Long.valueOf(moduleArr[1]));
			}
			modules.add(module);
		}

		
	}
	
	
	
	
	public String getIndividuationRoleInfos() {
		return individuationRoleInfos;
	}
	public void setIndividuationRoleInfos(String individuationRoleInfos) {
		this.individuationRoleInfos = individuationRoleInfos;
	}
	
	/**
	 * Same lazy rule as getModules: parsing runs only while the list is empty. Rules parsed here
	 * supply the fitColumns, tbId and columnName that IbmSubUser turns into conditions.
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
			individuationRole.setCoditionType((String)map.get("coditionType"));
			individuationRole.setColumnName((String)map.get("columnName"));
			individuationRole.setColumnType((String)map.get("columnType"));
			individuationRole.setFieldName((String)map.get("fieldName"));
			// Converted through a string so any numeric JSON type works; tbId and moduleId below
			// must already be Long or null.
			individuationRole.setId(Long.valueOf(map.get("id")+""));
			individuationRole.setTbId((Long)map.get("tbId"));
			individuationRole.setModuleId((Long)map.get("moduleId"));
			individuationRole.setFitColumns((Map<String, List<Long>>)map.get("fitColumns"));
			
			individuationRoleList.add(individuationRole);
		}
	}
	
	
	public void setIndividuationRoleList(List<IbmSubUserRoleIndividuation> individuationRoleList) {
		this.individuationRoleList = individuationRoleList;
	}
	
	
	
	public String getTbInfos() {
		return tbInfos;
	}
	public void setTbInfos(String tbInfos) {
		this.tbInfos = tbInfos;
	}
	
	
	
	/**
	 * Counts entries by splitting on "},{", so "{a},{b}" gives 2 and a null or blank string gives
	 * 0.
	 */
	public Integer getSubUserNum(){
		if(getSubUserInfos() == null || getSubUserInfos().trim().equals("")){
			return 0;
		}
		return getSubUserInfos().split("},\\{").length;
	}
	
	
	private String subUserInfos;
	
	public String getSubUserInfos() {
		return subUserInfos;
	}
	
	/**
	 * Counts tbInfos entries the same way, e.g. three brace groups give 3.
	 */
	public Integer getTableNum(){
		if(getTbInfos() == null || getTbInfos().trim().equals("")){
			return 0;
		}
		return getTbInfos().split("},\\{").length;
	}
	
	public List<IbmSubUser> getSubUsers() {
		return subUsers;
	}
	public void setSubUsers(List<IbmSubUser> subUsers) {
		this.subUsers = subUsers;
	}
	public void setSubUserInfos(String subUserInfos) {
		this.subUserInfos = subUserInfos;
	}
	

	private List<Map<String, String>> tbList;
	
	/**
	 * Resets the field so getTbList parses tbInfos again.
	 */
	public void clearTbList(){
		tbList = null;
	}
	
	/**
	 * Returns the stored field when set; otherwise builds a new list from tbInfos on each call
	 * without storing it. The outer braces are stripped before splitting, so "{a=1},{b=2}" yields
	 * "a=1" and "b=2" for StringUtil.getMap with ';'.
	 */
	public List<Map<String, String>> getTbList(){
		if(tbList != null){
			return tbList;
		}
		
		List<Map<String, String>> list = new ArrayList<Map<String,String>>();
		
		if(getTbInfos() == null || getTbInfos().trim().equals("")){
			return list;
		}
		
		String[] tbInfoArr = (getTbInfos().substring(1, getTbInfos().length()-1)).split("},\\{");
		Map<String, String> map; 
		
		for(String tbInfo : tbInfoArr){
			map = StringUtil.getMap(tbInfo, true, ";");
			list.add(map);
		}
		
		return list;
		
	}
	
	
	/**
	 * Each entry must hold "userId=" followed by the id and one separator character before
	 * "userName". For "{userId=7;userName=a},{userId=9;userName=b}" the pieces give 7 and 9.
	 */
	public List<Long> achieveSubUserIds(){
		List<Long> userIds = new ArrayList<Long>();
		
		if(getSubUserInfos() == null || getSubUserInfos().trim().equals("")){
			return userIds;
		}
		
		String[] userInfoStrArr = getSubUserInfos().split("},\\{");

		for(String userInfoStr : userInfoStrArr){
			if(userInfoStr == null || userInfoStr.trim().equals("")){
				continue;
			}
			
			String userIdStr = userInfoStr.substring(userInfoStr.indexOf("userId=")+7, userInfoStr.indexOf("userName")-1);
			userIds.add(Long.valueOf(userIdStr));
		}
		
		return userIds;
	}
	
	
	
    private boolean isShared;

	public boolean isShared() {
		return isShared;
	}

	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}
    
    
}
