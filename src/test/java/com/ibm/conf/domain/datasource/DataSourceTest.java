/*
 * Tests that data sources build JDBC URLs and driver names for each supported type, and refuse
 * other types. The helper gives every source port 3306, utf8 encoding and database shop, so the
 * expected URLs differ only by type and host. An output source is checked for its external and
 * internal URLs.
 */
package com.ibm.conf.domain.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DataSourceTest {

	private static <D extends ADataSource> D source(D source, String type) {
		source.setType(type);
		source.setPortnumber(3306L);
		source.setCharacterEncoding("utf8");
		source.setDataBaseName("shop");
		return source;
	}

	@Test
	public void eachSourceTypeHasItsUrlAndDriver() throws Exception {
		// Each row is type, expected URL, expected driver. PD and postgresql put the database into
		// the URL; mysql, sqlserver and the hive types leave it out; only postgresql drops the
		// zeroDateTimeBehavior parameter; oracle uses the thin form with the database.
		String[][] expected = {
				{ "PD", "jdbc:mysql://db.local:3306/shop?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull", "com.mysql.jdbc.Driver" },
				{ "mysql", "jdbc:mysql://db.local:3306?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull", "com.mysql.jdbc.Driver" },
				{ "postgresql", "jdbc:postgresql://db.local:3306/shop?useUnicode=true&characterEncoding=utf8", "org.postgresql.Driver" },
				{ "oracle", "jdbc:oracle:thin:@db.local:3306/shop", "oracle.jdbc.driver.OracleDriver" },
				{ "sqlserver", "jdbc:jtds:sqlserver://db.local:3306", "net.sourceforge.jtds.jdbc.Driver" },
				{ "hive1", "jdbc:hive://db.local:3306", "org.apache.hadoop.hive.jdbc.HiveDriver" },
				{ "hive2", "jdbc:hive2://db.local:3306", "org.apache.hive.jdbc.HiveDriver" } };
		for (String[] row : expected) {
			IbmDataSource source = source(new IbmDataSource(), row[0]);
			source.setSourceServerIp("db.local");
			assertEquals(row[1], source.getSourceUrl());
			assertEquals(row[2], source.getDriverClassName());
		}
		// db2 is not a known type, so both the URL and the driver lookup must throw with the same
		// message.
		IbmDataSource db2 = source(new IbmDataSource(), "db2");
		try {
			db2.getSourceUrl();
			fail();
		} catch (Exception e) {
			assertEquals("datasource type = [db2] need to define!~", e.getMessage());
		}
		try {
			db2.getDriverClassName();
			fail();
		} catch (Exception e) {
			assertEquals("datasource type = [db2] need to define!~", e.getMessage());
		}
	}

	@Test
	public void outputSourceHasExternalAndInternalUrls() throws Exception {
		OutputDatasource output = source(new OutputDatasource(), "mysql");
		output.setExternalNetworkIpAddress("out.local");
		output.setInternalNetworkIpAddress("in.local");
		// The external URL leaves out the database, as a plain mysql source does.
		assertEquals("jdbc:mysql://out.local:3306?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull", output.getExternalSourceUrl());
		// The internal URL takes the database name passed in, report, not the configured shop.
		assertEquals("jdbc:mysql://in.local:3306/report?useUnicode=true&characterEncoding=utf8&zeroDateTimeBehavior=convertToNull",
				output.getInternalSourceUrl("report"));
		output.setType("sqlserver");
		assertEquals("jdbc:jtds:sqlserver://out.local:3306", output.getExternalSourceUrl());
		// Unlike a plain sqlserver source, the internal sqlserver URL ends with the database.
		assertEquals("jdbc:jtds:sqlserver://in.local:3306/report", output.getInternalSourceUrl("report"));
		output.setType("db2");
		try {
			output.getInternalSourceUrl("report");
			fail();
		} catch (Exception e) {
			assertEquals("datasource type = [db2] need to define!~", e.getMessage());
		}
	}

}
