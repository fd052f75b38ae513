/* Stand-in for the platform's persistence layer: one table row as column -> value (names case-insensitive). */
package com.adventnet.persistence;

import com.adventnet.management.transaction.ConnectionPool;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Row {
	private final String tableName;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Row(String tableName) {
		this(tableName, true);
	}

	/* DataAccess uses fresh=false for rows read from the database (no new ID drawn). */
	Row(String tableName, boolean fresh) {
		if (tableName == null) {
			throw new IllegalArgumentException("table name is null");
		}
		this.tableName = tableName;
		if (fresh && "InventoryFieldUID".equalsIgnoreCase(tableName)) {
			set("ID", nextInventoryFieldUID());
		}
	}

	public String getTableName() {
		return tableName;
	}

	public void set(String column, Object value) {
		if (column == null) {
			throw new IllegalArgumentException("column name is null");
		}
		values.put(column.toLowerCase(Locale.ROOT), value);
	}

	public Object get(String column) {
		return column == null ? null : values.get(column.toLowerCase(Locale.ROOT));
	}

	/* Columns set so far (lower-case names), in the order first set. */
	Map<String, Object> getValues() {
		return values;
	}

	private static Long nextInventoryFieldUID() {
		try {
			Connection con = ConnectionPool.getInstance().getConnection();
			Statement st = con.createStatement();
			try {
				ResultSet rs = st.executeQuery("select nextval(pg_get_serial_sequence('inventoryfielduid','id'))");
				rs.next();
				return Long.valueOf(rs.getLong(1));
			} finally {
				st.close();
			}
		} catch (SQLException e) {
			throw new IllegalStateException("cannot draw a new InventoryFieldUID.ID", e);
		}
	}
}
