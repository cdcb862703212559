/*
 * Tests that a page reads its sharing text and layout JSON, and that its clone copies the
 * conditions and module data it holds. The page takes its parent user id from the sub-user it is
 * built with. A second test checks that switch meanings convert between value=meaning text and an
 * ordered map in both directions.
 */
package com.ibm.conf.domain.page;

import static com.ibm.conf.Fixtures.condition;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.ibm.conf.domain.authority.IbmSubUser;
import com.ibm.conf.domain.visualization.table.IbmModuleData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class PageTest {

	@Test
	public void pageReadsItsSharingAndJsonAndClonesItsParts() throws Exception {
		IbmSubUser user = new IbmSubUser();
		user.setUserId(101L);
		user.setParentUserId(1L);
		Page page = new Page(user, 81001L, "{\"layout\":\"grid\",\"modules\":[17001]}", "销售", 27001L, "base", "Echart");
		// The parent user id comes from the user passed to the constructor.
		assertEquals(Long.valueOf(1L), page.getParentUserId());
		// Sharing text holds roleIds and userIds lists in one string, and the space before 12 must
		// not stop it from reading as 12.
		page.setForshare("roleIds=11, 12,userIds=101,102");
		assertEquals(Arrays.asList(11L, 12L), page.getSharedRoleIds());
		assertEquals(Arrays.asList(101L, 102L), page.getSharedUserIds());
		assertEquals("grid", page.getPageObject().getString("layout"));

		page.getConditions().put(1501L, condition(1501L, "in", "str1", "String", "北京"));
		page.getModuleDatas().put(17001L, new IbmModuleData(101L, 17001L));
		Page clone = page.clone();
		// The clone must hold new condition and module data objects; the module data copy must
		// still equal the original.
		assertNotSame(page.getConditions().get(1501L), clone.getConditions().get(1501L));
		assertEquals("北京", clone.getConditions().get(1501L).getValue());
		assertNotSame(page.getModuleDatas().get(17001L), clone.getModuleDatas().get(17001L));
		assertEquals(page.getModuleDatas().get(17001L), clone.getModuleDatas().get(17001L));
	}

	@Test
	public void switchMeaningsGoBetweenTextAndMap() {
		PageSwitchMeaning meaning = new PageSwitchMeaning(new IbmSubUser(), 81001L, "lon1", "1=男;2=女");
		Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("1", "男");
		expected.put("2", "女");
		assertEquals(expected, meaning.getSwitchMeaningMap());
		// Each pair is written with a trailing semicolon, and an empty map gives null rather than
		// empty text.
		assertEquals("1=男;2=女;", PageSwitchMeaning.transformSwitchMeanings(expected));
		assertNull(PageSwitchMeaning.transformSwitchMeanings(new HashMap<String, String>()));
		// A page meaning built without arguments reads back as an empty map.
		assertEquals(Collections.emptyMap(), new PageSwitchMeaning().getSwitchMeaningMap());
	}

}
