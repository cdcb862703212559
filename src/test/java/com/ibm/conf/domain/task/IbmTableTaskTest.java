/*
 * Checks that a table task takes its user ids from the sub-user and gets a prefixed id and a
 * creation time. It also checks that a table counts its task as finished only when the task's last
 * finish time is later than its last start time.
 */
package com.ibm.conf.domain.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.conf.Fixtures;
import com.ibm.conf.domain.authority.IbmSubUser;
import com.ibm.conf.domain.table.base.IbmBaseTable;

import java.sql.Timestamp;

import org.junit.Test;

public class IbmTableTaskTest {

	@Test
	public void taskIsMadeForAUserAndTellsWhenItsTableFinished() {
		IbmSubUser user = new IbmSubUser();
		user.setUserId(101L);
		user.setParentUserId(1L);
		IbmTableTask task = new IbmTableTask(user, 32001L, 27001L, "base", "nightly", 86400L);
		assertEquals(Long.valueOf(101L), task.getUserId());
		assertEquals(Long.valueOf(1L), task.getParentUserId());
		assertTrue(task.getTaskId().toString().startsWith(IbmTableTask.prefix));
		assertNotNull(task.getCreateTime());

		IbmBaseTable table = Fixtures.orders();
		// No task means not finished, and a task with no start or finish time is not finished
		// either.
		assertFalse(table.hasTableTaskFinished());
		table.setTableTask(task);
		assertFalse(table.hasTableTaskFinished());
		task.setLastStartTime(Timestamp.valueOf("2020-01-01 01:00:00"));
		// A finish one minute before the start still counts as unfinished. Only the finish at
		// 01:05, after the 01:00 start, counts as finished.
		task.setLastFinishTime(Timestamp.valueOf("2020-01-01 00:59:00"));
		assertFalse(table.hasTableTaskFinished());
		task.setLastFinishTime(Timestamp.valueOf("2020-01-01 01:05:00"));
		assertTrue(table.hasTableTaskFinished());
	}

}
