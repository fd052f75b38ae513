/* Stand-in for the platform's query layer: an ORDER BY entry. */
package com.adventnet.ds.query;

public class SortColumn {
	private final Column column;
	private final boolean ascending;

	public SortColumn(String table, String column, boolean ascending) {
		this.column = new Column(table, Column.checkName(column));
		this.ascending = ascending;
	}

	public String toSQL() {
		return column.toSQL() + (ascending ? " ASC" : " DESC");
	}
}
