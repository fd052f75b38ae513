/* Stand-in for the platform's query layer: an UPDATE of one table. */
package com.adventnet.ds.query;

import java.util.Map;

public interface UpdateQuery {
	void setCriteria(Criteria c);

	void setUpdateColumn(String column, Object value);

	String getTableName();

	Criteria getCriteria();

	Map<String, Object> getUpdateColumns();
}
