/* Stand-in for the platform's query layer: equality conditions joined with AND. */
package com.adventnet.ds.query;

import java.util.ArrayList;
import java.util.List;

public class Criteria {
	private static class Term {
		Column left;
		Column right;
		Object value;
		boolean caseSensitive = true;
	}

	private final List<Term> terms = new ArrayList<Term>();

	public Criteria(Column column, Object value, int comparator) {
		this(column, value, comparator, true);
	}

	public Criteria(Column column, Object value, int comparator, boolean caseSensitive) {
		terms.add(valueTerm(column, value, comparator, caseSensitive));
	}

	/* left = right; a null right (e.g. a literal null value) matches nothing. */
	public Criteria(Column left, Column right, int comparator) {
		Term t = valueTerm(left, null, comparator, true);
		t.right = right;
		terms.add(t);
	}

	private Criteria(List<Term> start) {
		terms.addAll(start);
	}

	/* Returns a new Criteria: this condition AND column = value. */
	public Criteria and(Column column, Object value, int comparator) {
		Criteria c = new Criteria(terms);
		c.terms.add(valueTerm(column, value, comparator, true));
		return c;
	}

	/* Used by Join: a new Criteria holding the terms of this and other. */
	Criteria andColumns(Criteria other) {
		Criteria c = new Criteria(terms);
		c.terms.addAll(other.terms);
		return c;
	}

	/* Table named by the first column (used for DELETE and UPDATE). */
	public String getTableName() {
		return terms.get(0).left.getTableName();
	}

	/* SQL text of the condition; bound values are appended to params in order. */
	public String toSQL(List<Object> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < terms.size(); i++) {
			Term t = terms.get(i);
			if (i > 0) {
				sb.append(" AND ");
			}
			if (t.right != null) {
				sb.append(t.left.toSQL()).append(" = ").append(t.right.toSQL());
			} else if (t.value == null) {
				sb.append("1=0");
			} else if (t.caseSensitive) {
				sb.append(t.left.toSQL()).append(" = ?");
				params.add(t.value);
			} else {
				sb.append("lower(CAST(").append(t.left.toSQL()).append(" AS text)) = lower(CAST(? AS text))");
				params.add(t.value);
			}
		}
		return sb.toString();
	}

	private static Term valueTerm(Column column, Object value, int comparator, boolean caseSensitive) {
		checkComparator(comparator);
		if (column == null || "*".equals(column.getColumnName())) {
			throw new IllegalArgumentException("criteria needs a named column");
		}
		Term t = new Term();
		t.left = column;
		t.value = value;
		t.caseSensitive = caseSensitive;
		return t;
	}

	private static void checkComparator(int comparator) {
		if (comparator != QueryConstants.EQUAL) {
			throw new IllegalArgumentException("only EQUAL is supported: " + comparator);
		}
	}
}
