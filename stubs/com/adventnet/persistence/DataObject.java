/* Stand-in for the platform's persistence layer: a set of Rows, remembering which Rows came from the same result line. */
package com.adventnet.persistence;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataObject {
	private final List<Row> rows = new ArrayList<Row>();
	private final Map<Row, Boolean> known = new IdentityHashMap<Row, Boolean>();
	private final Map<Row, List<List<Row>>> linesOfRow = new IdentityHashMap<Row, List<List<Row>>>();

	/* Stores the Row itself (not a copy); adding the same Row twice keeps one entry. */
	public void addRow(Row row) {
		if (row == null) {
			throw new IllegalArgumentException("row is null");
		}
		if (known.put(row, Boolean.TRUE) == null) {
			rows.add(row);
		}
	}

	/* Used by DataAccess: records that these Rows were read from one result line. */
	void addLine(List<Row> line) {
		for (int i = 0; i < line.size(); i++) {
			Row r = line.get(i);
			List<List<Row>> lines = linesOfRow.get(r);
			if (lines == null) {
				lines = new ArrayList<List<Row>>();
				linesOfRow.put(r, lines);
			}
			lines.add(line);
		}
	}

	/* All Rows in the order they were added. */
	List<Row> getAllRows() {
		return rows;
	}

	public Row getRow(String table) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getTableName().equalsIgnoreCase(table)) {
				return rows.get(i);
			}
		}
		return null;
	}

	/* The first Row of table read on the same result line as related; null if none. */
	public Row getRow(String table, Row related) {
		List<List<Row>> lines = related == null ? null : linesOfRow.get(related);
		if (lines == null) {
			return null;
		}
		for (int i = 0; i < lines.size(); i++) {
			List<Row> line = lines.get(i);
			for (int j = 0; j < line.size(); j++) {
				if (line.get(j).getTableName().equalsIgnoreCase(table)) {
					return line.get(j);
				}
			}
		}
		return null;
	}

	public Row getFirstRow(String table) {
		return getRow(table);
	}

	public Iterator getRows(String table) {
		List<Row> list = new ArrayList<Row>();
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getTableName().equalsIgnoreCase(table)) {
				list.add(rows.get(i));
			}
		}
		return list.iterator();
	}

	public boolean isEmpty() {
		return rows.isEmpty();
	}
}
