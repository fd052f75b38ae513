/* Stand-in for the platform's query layer: a table column ("*" = all columns, in select lists only). */
package com.adventnet.ds.query;

public class Column {
	private final String table;
	private final String column;

	public Column(String table, String column) {
		this.table = checkName(table);
		this.column = "*".equals(column) ? column : checkName(column);
	}

	public String getTableName() {
		return table;
	}

	public String getColumnName() {
		return column;
	}

	String toSQL() {
		return table + "." + column;
	}

	/* Names go into SQL unquoted, so allow only letters, digits and '_'. */
	static String checkName(String name) {
		if (name == null || name.length() == 0) {
			throw new IllegalArgumentException("empty table or column name");
		}
		for (int i = 0; i < name.length(); i++) {
			char ch = name.charAt(i);
			boolean ok = (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_';
			if (!ok) {
				throw new IllegalArgumentException("bad table or column name: " + name);
			}
		}
		return name;
	}
}
