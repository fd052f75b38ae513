/* Stand-in for the platform's query layer: plain holder for a SELECT's parts. */
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class SelectQueryImpl implements SelectQuery {
	private final Table base;
	private final List<Column> selectColumns = new ArrayList<Column>();
	private final List<Join> joins = new ArrayList<Join>();
	private final List<SortColumn> sortColumns = new ArrayList<SortColumn>();
	private Criteria criteria;

	public SelectQueryImpl(Table base) {
		if (base == null) {
			throw new IllegalArgumentException("base table is null");
		}
		this.base = base;
	}

	public void addSelectColumn(Column c) {
		selectColumns.add(c);
	}

	public void addJoin(Join j) {
		joins.add(j);
	}

	public void setCriteria(Criteria c) {
		criteria = c;
	}

	public void addSortColumn(SortColumn s) {
		sortColumns.add(s);
	}

	public Table getBaseTable() {
		return base;
	}

	public List<Column> getSelectColumns() {
		return selectColumns;
	}

	public List<Join> getJoins() {
		return joins;
	}

	public Criteria getCriteria() {
		return criteria;
	}

	public List<SortColumn> getSortColumns() {
		return sortColumns;
	}
}
