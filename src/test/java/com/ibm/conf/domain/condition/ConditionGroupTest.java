/*
 * Tests how condition groups keep ids, JSON text and condition lists in step, and that their
 * clones copy each condition. A plain group stores only condition ids, as a JSON number array. A
 * module group's JSON carries whole conditions, so reading it back rebuilds their fields. Each
 * clone must hold new condition objects with the same values.
 */
package com.ibm.conf.domain.condition;

import static com.ibm.conf.Fixtures.condition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConditionGroupTest {

	@Test
	public void conditionGroupIdsAndJsonFollowEachOther() throws Exception {
		IbmConditionGroup group = new IbmConditionGroup();
		// Ids are written as a bare JSON array, so 1501 and 1502 become [1501,1502].
		group.setConditionIds(Arrays.asList(1501L, 1502L));
		assertEquals("[1501,1502]", group.getConditionsJson());

		IbmConditionGroup read = new IbmConditionGroup();
		read.setConditionsJson("[1501,1502]");
		assertEquals(Arrays.asList(1501L, 1502L), read.getConditionIds());

		IbmCondition condition = condition(1501L, "equal", "lon1", "Long", "3");
		read.getConditions().add(condition);
		// Clone must copy each condition: a different object with the same value 3.
		IbmConditionGroup clone = read.clone();
		assertNotSame(condition, clone.getConditions().get(0));
		assertEquals("3", clone.getConditions().get(0).getValue());
	}

	@Test
	public void moduleConditionGroupConditionsAndJsonFollowEachOther() throws Exception {
		IbmModuleConditionGroup group = new IbmModuleConditionGroup();
		group.setConditions(new ArrayList<IbmCondition>(Arrays.asList(condition(1501L, "in", "str1", "String", "北京,上海"),
				condition(1502L, "between", "doub1", "Double", "5,10"))));

		IbmModuleConditionGroup read = new IbmModuleConditionGroup();
		// Round trip through the JSON text keeps order and every checked field, such as the
		// between type of the second condition.
		read.setConditionsJson(group.getConditionsJson());
		List<IbmCondition> conditions = read.getConditions();
		assertEquals(2, conditions.size());
		assertEquals(Long.valueOf(1502L), conditions.get(1).getConditionId());
		assertEquals("between", conditions.get(1).getConditionType());
		assertEquals("北京,上海", conditions.get(0).getValue());

		IbmModuleConditionGroup clone = read.clone();
		assertNotSame(conditions.get(0), clone.getConditions().get(0));
		assertEquals("str1", clone.getConditions().get(0).getFieldName());
		// Cloning a group with no conditions still yields an empty, non-null list.
		assertTrue(new IbmModuleConditionGroup().clone().getConditions().isEmpty());
	}

}
