/* Stand-in for the platform's query layer: a LEFT OUTER or INNER join. */
package com.adventnet.ds.query;

import java.util.List;

public class Join {
	public static final int LEFT_JOIN = 1;
	public static final int INNER_JOIN = 2;

	private final String joinedTable;
	private final Criteria on;
	private final int type;

	public Join(String table, String joinedTable, String[] tableColumns, String[] joinedColumns, int type) {
		if (tableColumns == null || joinedColumns == null || tableColumns.length == 0
				|| tableColumns.length != joinedColumns.length) {
			throw new IllegalArgumentException("join columns do not match");
		}
		Criteria c = null;
		for (int i = 0; i < tableColumns.length; i++) {
			Criteria one = new Criteria(new Column(table, Column.checkName(tableColumns[i])),
					new Column(joinedTable, Column.checkName(joinedColumns[i])), QueryConstants.EQUAL);
			c = (c == null) ? one : c.andColumns(one);
		}
		this.joinedTable = Column.checkName(joinedTable);
		this.on = c;
		this.type = checkType(type);
	}

	public Join(String table, String joinedTable, Criteria on, int type) {
		Column.checkName(table);
		if (on == null) {
			throw new IllegalArgumentException("join condition is null");
		}
		this.joinedTable = Column.checkName(joinedTable);
		this.on = on;
		this.type = checkType(type);
	}

	/* SQL text of the join; bound values of the ON condition are appended to params. */
	public String toSQL(List<Object> params) {
		return (type == LEFT_JOIN ? "LEFT OUTER JOIN " : "INNER JOIN ") + joinedTable + " ON " + on.toSQL(params);
	}

	private static int checkType(int type) {
		if (type != LEFT_JOIN && type != INNER_JOIN) {
			throw new IllegalArgumentException("unknown join type: " + type);
		}
		return type;
	}
}
