/*
 * Tests that roles and sub-users turn their stored text into typed values. One role is filled from
 * a module list, an individuation JSON array, a sub-user list and a table list, then read back. A
 * sub-user is checked for individuation conditions built from its role's settings, and for its
 * type, tables and added roles. The shared constants and assert helpers let IbmSubUserRole,
 * IbmRole and IbmSubUser be checked against the same inputs.
 */
package com.ibm.conf.domain.authority;

import static org.junit.Assert.assertEquals;

import com.ibm.conf.domain.condition.IbmCondition;
import com.ibm.conf.domain.visualization.IbmModule;
import com.ibm.conf.domain.visualization.IbmModuleField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AuthorityTest {

	/**
	 * One individuation on column city (field str1) of table 27001, with fitColumns listing tables
	 * 27001 and 27002 for str1.
	 */
	static final String INDIVIDUATIONS = "[{\"id\":1,\"coditionType\":\"in\",\"columnName\":\"city\",\"columnType\":\"String\","
			+ "\"fieldName\":\"str1\",\"tbId\":27001,\"moduleId\":17001,\"fitColumns\":{\"str1\":[27001,27002]}}]";

	/**
	 * Table list as braces of key=value pairs separated by semicolons; the tests expect both
	 * values back as strings.
	 */
	static final String TABLES = "{tbId=27001;tableType=base},{tbId=32001;tableType=file}";

	private static void assertIndividuation(List<IbmSubUserRoleIndividuation> list) {
		assertEquals(1, list.size());
		IbmSubUserRoleIndividuation individuation = list.get(0);
		assertEquals("in", individuation.getCoditionType());
		assertEquals("city", individuation.getColumnName());
		assertEquals(Long.valueOf(1L), individuation.getId());
		assertEquals(Long.valueOf(27001L), individuation.getTbId());
		assertEquals(Long.valueOf(17001L), individuation.getModuleId());
		assertEquals(Collections.singletonMap("str1", Arrays.asList(27001L, 27002L)), individuation.getFitColumns());
	}

	private static void assertTables(List<Map<String, String>> tbList) {
		assertEquals(2, tbList.size());
		assertEquals("27001", tbList.get(0).get("tbId"));
		assertEquals("file", tbList.get(1).get("tableType"));
	}

	@Test
	public void subUserRoleReadsItsModulesIndividuationsUsersAndTables() {
		IbmSubUserRole role = new IbmSubUserRole();
		// Modules are given as type=id pairs; the list is sorted below because the test does not
		// rely on the order getModules returns.
		role.setModuleInfos("data=17001,chart=13001");
		List<String> modules = new ArrayList<String>();
		for (IbmModule<? extends IbmModuleField> module : role.getModules()) {
			modules.add(module.getType() + module.getModuleId());
		}
		Collections.sort(modules);
		assertEquals(Arrays.asList("chart13001", "data17001"), modules);

		role.setIndividuationRoleInfos(INDIVIDUATIONS);
		assertIndividuation(role.getIndividuationRoleList());
		role.setSubUserInfos("{userId=101;userName=li},{userId=102;userName=wang}");
		// The ids come from the userId entries of the two braces; the count read back is 2.
		assertEquals(Arrays.asList(101L, 102L), role.achieveSubUserIds());
		assertEquals(Integer.valueOf(2), role.getSubUserNum());
		role.setTbInfos(TABLES);
		assertTables(role.getTbList());

		IbmRole ibmRole = new IbmRole();
		ibmRole.setIndividuationRoleInfos(INDIVIDUATIONS);
		assertIndividuation(ibmRole.getIndividuationRoleList());
	}

	@Test
	public void subUserGetsIndividuationConditionsFromItsRole() {
		IbmSubUserRole role = new IbmSubUserRole();
		role.setIndividuationRoleInfos(INDIVIDUATIONS);
		Map<Long, IbmSubUserRole> roles = new HashMap<Long, IbmSubUserRole>();
		roles.put(5L, role);
		IbmSubUser user = new IbmSubUser();
		user.setUserId(101L);
		user.setRoleId(5L);
		// Values are keyed as tableId.column. Only the city entry matches the role's
		// individuation.
		user.setIndividuationValues("27001.city=北京,27002.name=li");

		// The role is looked up by roleId 5 in the map passed in.
		List<IbmCondition> conditions = user.getIndividuationConditions(roles);
		// Two conditions, one for each table id in fitColumns for str1; both carry the 27001 city
		// value 北京, and the 27002 name entry gives no condition of its own.
		assertEquals(2, conditions.size());
		List<Long> tbIds = new ArrayList<Long>();
		for (IbmCondition condition : conditions) {
			assertEquals("in", condition.getConditionType());
			assertEquals("str1", condition.getFieldName());
			assertEquals("北京", condition.getValue());
			assertEquals("individuation", condition.getValueType());
			assertEquals(Long.valueOf(101L), condition.getUserId());
			tbIds.add(condition.getTbId());
		}
		assertEquals(Arrays.asList(27001L, 27002L), tbIds);
		assertEquals("user", user.getType());
		assertEquals("administrator", new IbmUser().getType());

		user.setTbInfos(TABLES);
		assertTables(user.getTbList());
		// The role list read back holds one map with roleId and roleName.
		user.addRole(5L, "销售");
		Map<String, Object> added = new HashMap<String, Object>();
		added.put("roleId", 5L);
		added.put("roleName", "销售");
		assertEquals(Arrays.asList(added), user.getRoleList());
	}

}
