/* Stand-in for the platform's query layer: a table named in a query. */
package com.adventnet.ds.query;

public class Table {
	private final String name;

	public Table(String name) {
		this.name = Column.checkName(name);
	}

	public String getTableName() {
		return name;
	}
}
