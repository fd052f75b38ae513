/* Stand-in for the platform's query layer: plain holder for an UPDATE's parts. */
package com.adventnet.ds.query;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class UpdateQueryImpl implements UpdateQuery {
	private final String table;
	private final Map<String, Object> updateColumns = new LinkedHashMap<String, Object>();
	private Criteria criteria;

	public UpdateQueryImpl(String table) {
		this.table = Column.checkName(table);
	}

	public void setCriteria(Criteria c) {
		criteria = c;
	}

	/* Column names are case-insensitive; a later value for the same column replaces the earlier one. */
	public void setUpdateColumn(String column, Object value) {
		updateColumns.put(Column.checkName(column).toLowerCase(Locale.ROOT), value);
	}

	public String getTableName() {
		return table;
	}

	public Criteria getCriteria() {
		return criteria;
	}

	public Map<String, Object> getUpdateColumns() {
		return updateColumns;
	}
}
