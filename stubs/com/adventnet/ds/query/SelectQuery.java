/* Stand-in for the platform's query layer: a SELECT with joins, criteria and sorting. */
package com.adventnet.ds.query;

import java.util.List;

public interface SelectQuery {
	void addSelectColumn(Column c);

	void addJoin(Join j);

	void setCriteria(Criteria c);

	void addSortColumn(SortColumn s);

	Table getBaseTable();

	List<Column> getSelectColumns();

	List<Join> getJoins();

	Criteria getCriteria();

	List<SortColumn> getSortColumns();
}
