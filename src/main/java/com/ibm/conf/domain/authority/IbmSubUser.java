/*
 * Extends IbmUser with sub-user details such as parent user, role, table string and individuation
 * values. getIndividuationConditions joins the user's "tbId.columnName=value" pairs with the
 * individuation rules of the user's role to build one IbmCondition per fitted column and table,
 * reusing the list once it is non-empty; getTbList parses and caches the brace-delimited table
 * string.
 */
package com.ibm.conf.domain.authority;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子用户实体
 *
 */
public class IbmSubUser extends IbmUser{

    private static final long serialVersionUID = -4782548965093061243L;

    public static String prefix = "10";

	@Override
	public String getType(){
		return "user";
	}
	
	private String otherInformations;
	
	private Long parentUserId;
	
	private Long roleId;
	
	private String tbInfos;
	
	private Boolean editable;
	
	private List<Map<String, String>> tbList;
	

	public String getOtherInformations() {
		return otherInformations;
	}

	public void setOtherInformations(String otherInformations) {
		this.otherInformations = otherInformations;
	}

	@Override
	public Long getParentUserId() {
		return parentUserId;
	}
	
	@Override
	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}


	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	
	
	/**
	 * Comma-separated pairs of "tbId.columnName=value", looked up by getIndividuationConditions;
	 * for example "5.region=north".
	 */
	private String individuationValues;
	private List<IbmCondition> individuationConditions;
	
	public String getIndividuationValues() {
		return individuationValues;
	}
	
	public void setIndividuationValues(String individuationValues) {
		this.individuationValues = individuationValues;
	}
	
	
	/**
	 * roleMap must hold an entry for roleId, or the role lookup yields null and the call fails
	 * with NullPointerException. Each rule's fitColumns maps a column name to table ids, and every
	 * column and table pair becomes one condition.
	 */
	public List<IbmCondition> getIndividuationConditions(Map<Long, IbmSubUserRole> roleMap){
		if(individuationConditions != null && individuationConditions.size() > 0){
			return individuationConditions;
		}
		
		individuationConditions = new ArrayList<IbmCondition>();
		
		if(individuationValues == null || individuationValues.trim().equals("")){
			return individuationConditions;
		}
		
		String[] individuationValueArr = individuationValues.split(",");
		
		Map<String, String> tableColumnValues = new HashMap<String, String>();
		
		
		for(String individuationValue : individuationValueArr){
			if(individuationValue == null || individuationValue.trim().equals("")){
				continue;
			}
			
			// The split limit of 2 keeps later '=' signs in the value, so "5.a=x=y" maps "5.a" to
			// "x=y"; a pair without '=' maps to null, and a repeated key keeps its last value.
			String[] tableColumnValueArr = individuationValue.split("=", 2);
			
			tableColumnValues.put(tableColumnValueArr[0], tableColumnValueArr.length > 1 ? tableColumnValueArr[1] : null);
		}

		
		
		// Condition ids are numbered from 1 across all rules and columns.
		Long conditionId = 0L;
		
		IbmSubUserRole myRole = roleMap.get(roleId);
		
		List<IbmSubUserRoleIndividuation> roleIndividuations = myRole.getIndividuationRoleList();
		
		for(IbmSubUserRoleIndividuation roleIndividuation : roleIndividuations){
			
			Map<String, List<Long>> refColumnTables = roleIndividuation.getFitColumns();
			
			for(String columnName : refColumnTables.keySet()){
				for(Long tbId : refColumnTables.get(columnName)){
					IbmCondition condition = new IbmCondition();
					condition.setConditionType(roleIndividuation.getCoditionType());
					condition.setConditionId(++conditionId);
					condition.setFieldName(columnName);
					condition.setFieldTitle("individuation");
					condition.setFrontElementType("text");
					condition.setValueType("individuation");
					// Example: a rule with tbId 5 and columnName region reads the value stored
					// under "5.region", so "5.region=north" gives "north" for every fitted table;
					// no such key gives null.
					condition.setValue(tableColumnValues.get(roleIndividuation.getTbId()+"."+roleIndividuation.getColumnName()));
					condition.setTbId(tbId);
					condition.setUserId(this.getUserId());
					
					individuationConditions.add(condition);
				}
				
			}
			
		}
		
		return individuationConditions;
	}
	

	public String getTbInfos() {
		return tbInfos;
	}

	public void setTbInfos(String tbInfos) {
		this.tbInfos = tbInfos;
	}
	
	

	public Boolean getEditable() {
		return editable;
	}

	public void setEditable(Boolean editable) {
		this.editable = editable;
	}

	/**
	 * Cached after the first call, so later tbInfos changes are not seen. The first and last
	 * characters are dropped and the rest split on "},{": "{a=1;b=2},{a=3}" yields "a=1;b=2" and
	 * "a=3" for StringUtil.getMap with ';'.
	 */
	public List<Map<String, String>> getTbList(){
		if(tbList != null){
			return tbList;
		}
		
		tbList = new ArrayList<Map<String,String>>();
		
		if(getTbInfos() == null || getTbInfos().trim().equals("")){
			return tbList;
		}
		
		String[] tbInfoArr = (getTbInfos().substring(1, getTbInfos().length()-1)).split("},\\{");
		Map<String, String> map; 
		
		for(String tbInfo : tbInfoArr){
			map = StringUtil.getMap(tbInfo, true, ";");
			tbList.add(map);
		}
		
		return tbList;
		
	}
	
	
	/**
	 * addRole appends a map with keys roleId and roleName; duplicates are not checked.
	 */
	private List<Map<String, Object>> roleList = new ArrayList<Map<String,Object>>();
	public List<Map<String, Object>> getRoleList(){
		return roleList;
	}
	
	public void addRole(Long roleId, String roleName){
		Map<String, Object> roleMap = new HashMap<String, Object>();
		roleMap.put("roleId", roleId);
		roleMap.put("roleName", roleName);
		roleList.add(roleMap);
	}
	
	
	
	
	
	
	
	/**
	 * Demonstrates extracting role ids: the digits between "roleId=" and the character before
	 * "roleName" are parsed, so the sample string prints [12, 355454].
	 */
	public static void main(String[] args) {

		String roleInfos= "{roleId=12;roleName=ff},{roleId=355454;roleName=ftr}";
		String[] roleInfoStrArr = roleInfos.split("},\\{");
		
		List<Long> roleIds = new ArrayList<Long>();
		for(String roleInfoStr : roleInfoStrArr){
			if(roleInfoStr == null || roleInfoStr.trim().equals("")){
				continue;
			}
			
			String roleIdStr = roleInfoStr.substring(roleInfoStr.indexOf("roleId=")+7, roleInfoStr.indexOf("roleName")-1);
			roleIds.add(Long.valueOf(roleIdStr));
		}
		
		
		System.out.println(roleIds);
		
		
	}
	
	private boolean isShared;

	public boolean isShared() {
		return isShared;
	}

	public void setShared(boolean isShared) {
		this.isShared = isShared;
	}

	

}
