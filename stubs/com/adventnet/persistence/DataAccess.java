/* Stand-in for the platform's persistence layer: runs the query classes as plain SQL over JDBC on PostgreSQL. */
package com.adventnet.persistence;

import com.adventnet.ds.query.Column;
import com.adventnet.ds.query.Criteria;
import com.adventnet.ds.query.Join;
import com.adventnet.ds.query.SelectQuery;
import com.adventnet.ds.query.SelectQueryImpl;
import com.adventnet.ds.query.SortColumn;
import com.adventnet.ds.query.Table;
import com.adventnet.ds.query.UpdateQuery;
import com.adventnet.management.transaction.ConnectionPool;

import java.nio.ByteBuffer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataAccess {
	private DataAccess() {
	}

	/*
	 * SELECT <cols> FROM <base> <joins> WHERE <criteria> ORDER BY <sorts>.
	 * Each result line gives one Row per selected table; a table's Row repeated on
	 * several lines (same values in all its selected columns) becomes one Row.
	 */
	public static DataObject get(SelectQuery query) throws DataAccessException {
		Connection con = connection();
		try {
			String base = query.getBaseTable().getTableName();
			List<Column> select = new ArrayList<Column>(query.getSelectColumns());
			if (select.isEmpty()) {
				select.add(new Column(base, "*"));
			}
			// selected tables in order (lower-case key -> index), and (table index, column) per select column
			List<String> tables = new ArrayList<String>();
			Map<String, Integer> tableIndex = new HashMap<String, Integer>();
			List<Integer> colTable = new ArrayList<Integer>();
			List<String> colName = new ArrayList<String>();
			StringBuilder sql = new StringBuilder("SELECT ");
			for (int i = 0; i < select.size(); i++) {
				Column c = select.get(i);
				String table = c.getTableName();
				String key = table.toLowerCase(Locale.ROOT);
				Integer ti = tableIndex.get(key);
				if (ti == null) {
					ti = Integer.valueOf(tables.size());
					tables.add(table);
					tableIndex.put(key, ti);
				}
				List<String> names = "*".equals(c.getColumnName()) ? columnsOf(con, table) : Arrays.asList(c.getColumnName());
				for (int j = 0; j < names.size(); j++) {
					if (!colName.isEmpty()) {
						sql.append(", ");
					}
					sql.append(table).append('.').append(names.get(j));
					colTable.add(ti);
					colName.add(names.get(j));
				}
			}
			List<Object> params = new ArrayList<Object>();
			sql.append(" FROM ").append(base);
			List<Join> joins = query.getJoins();
			for (int i = 0; i < joins.size(); i++) {
				sql.append(' ').append(joins.get(i).toSQL(params));
			}
			if (query.getCriteria() != null) {
				sql.append(" WHERE ").append(query.getCriteria().toSQL(params));
			}
			List<SortColumn> sorts = query.getSortColumns();
			for (int i = 0; i < sorts.size(); i++) {
				sql.append(i == 0 ? " ORDER BY " : ", ").append(sorts.get(i).toSQL());
			}

			DataObject result = new WritableDataObject();
			List<Map<List<Object>, Row>> seen = new ArrayList<Map<List<Object>, Row>>();
			for (int t = 0; t < tables.size(); t++) {
				seen.add(new HashMap<List<Object>, Row>());
			}
			PreparedStatement ps = con.prepareStatement(sql.toString());
			try {
				bind(ps, params);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					List<Row> line = new ArrayList<Row>();
					for (int t = 0; t < tables.size(); t++) {
						List<Object> key = new ArrayList<Object>();
						List<String> names = new ArrayList<String>();
						List<Object> values = new ArrayList<Object>();
						boolean allNull = true;
						for (int i = 0; i < colName.size(); i++) {
							if (colTable.get(i).intValue() != t) {
								continue;
							}
							Object v = rs.getObject(i + 1);
							allNull = allNull && v == null;
							names.add(colName.get(i));
							values.add(v);
							key.add(v instanceof byte[] ? ByteBuffer.wrap((byte[]) v) : v);
						}
						if (allNull) {
							continue; // LEFT join found nothing for this table on this line
						}
						Row row = seen.get(t).get(key);
						if (row == null) {
							row = new Row(tables.get(t), false);
							for (int i = 0; i < names.size(); i++) {
								row.set(names.get(i), values.get(i));
							}
							seen.get(t).put(key, row);
							result.addRow(row);
						}
						line.add(row);
					}
					result.addLine(line);
				}
			} finally {
				ps.close();
			}
			return result;
		} catch (SQLException e) {
			throw new DataAccessException("select failed: " + e.getMessage(), e);
		}
	}

	/* All columns of table where criteria. */
	public static DataObject get(String table, Criteria criteria) throws DataAccessException {
		SelectQuery q;
		try {
			q = new SelectQueryImpl(new Table(table));
			q.addSelectColumn(new Column(table, "*"));
		} catch (IllegalArgumentException e) {
			throw new DataAccessException(e.getMessage(), e);
		}
		q.setCriteria(criteria);
		return get(q);
	}

	/*
	 * Inserts every Row in addRow order in one transaction; only set columns are inserted.
	 * A Row with no columns set gets DEFAULT VALUES and its generated "ID" written back.
	 */
	public static DataObject add(DataObject dataObject) throws DataAccessException {
		List<Row> rows = dataObject.getAllRows();
		for (int i = 0; i < rows.size(); i++) {
			checkName(rows.get(i).getTableName());
			Iterator<String> it = rows.get(i).getValues().keySet().iterator();
			while (it.hasNext()) {
				checkName(it.next());
			}
		}
		Connection con = connection();
		boolean committed = false;
		try {
			con.setAutoCommit(false);
			for (int i = 0; i < rows.size(); i++) {
				insert(con, rows.get(i));
			}
			con.commit();
			committed = true;
			return dataObject;
		} catch (SQLException e) {
			throw new DataAccessException("insert failed: " + e.getMessage(), e);
		} finally {
			try {
				if (!committed) {
					con.rollback();
				}
			} catch (SQLException ignore) {
				// the original error matters more
			}
			try {
				con.setAutoCommit(true);
			} catch (SQLException ignore) {
				// nothing more to do
			}
		}
	}

	/* DELETE FROM <table of the criteria's first column> WHERE <criteria>. */
	public static void delete(Criteria criteria) throws DataAccessException {
		if (criteria == null) {
			throw new DataAccessException("delete needs a criteria");
		}
		List<Object> params = new ArrayList<Object>();
		String sql = "DELETE FROM " + criteria.getTableName() + " WHERE " + criteria.toSQL(params);
		execute(sql, params);
	}

	/* UPDATE <table> SET <col> = ? ... WHERE <criteria> (all rows when no criteria is set). */
	public static void update(UpdateQuery query) throws DataAccessException {
		Map<String, Object> cols = query.getUpdateColumns();
		if (cols.isEmpty()) {
			return;
		}
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("UPDATE ").append(query.getTableName()).append(" SET ");
		Iterator<Map.Entry<String, Object>> it = cols.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> e = it.next();
			sql.append(e.getKey()).append(" = ?");
			params.add(e.getValue());
			if (it.hasNext()) {
				sql.append(", ");
			}
		}
		if (query.getCriteria() != null) {
			sql.append(" WHERE ").append(query.getCriteria().toSQL(params));
		}
		execute(sql.toString(), params);
	}

	private static void insert(Connection con, Row row) throws SQLException {
		Map<String, Object> values = row.getValues();
		if (values.isEmpty()) {
			Statement st = con.createStatement();
			try {
				ResultSet rs = st.executeQuery("INSERT INTO " + row.getTableName() + " DEFAULT VALUES RETURNING id");
				rs.next();
				row.set("ID", Long.valueOf(rs.getLong(1)));
			} finally {
				st.close();
			}
			return;
		}
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		Iterator<Map.Entry<String, Object>> it = values.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, Object> e = it.next();
			cols.append(e.getKey());
			marks.append('?');
			params.add(e.getValue());
			if (it.hasNext()) {
				cols.append(", ");
				marks.append(", ");
			}
		}
		PreparedStatement ps = con.prepareStatement("INSERT INTO " + row.getTableName() + " (" + cols + ") VALUES (" + marks + ")");
		try {
			bind(ps, params);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	private static void execute(String sql, List<Object> params) throws DataAccessException {
		Connection con = connection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			try {
				bind(ps, params);
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DataAccessException("statement failed: " + e.getMessage(), e);
		}
	}

	/* Column names of table, in table order, read from the metadata of an empty select. */
	private static List<String> columnsOf(Connection con, String table) throws SQLException {
		List<String> names = new ArrayList<String>();
		Statement st = con.createStatement();
		try {
			ResultSetMetaData md = st.executeQuery("SELECT * FROM " + table + " WHERE false").getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				names.add(md.getColumnName(i));
			}
		} finally {
			st.close();
		}
		return names;
	}

	private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
	}

	private static Connection connection() throws DataAccessException {
		try {
			return ConnectionPool.getInstance().getConnection();
		} catch (SQLException e) {
			throw new DataAccessException("no database connection: " + e.getMessage(), e);
		}
	}

	/* Names go into SQL unquoted, so allow only letters, digits and '_'. */
	private static void checkName(String name) throws DataAccessException {
		boolean ok = name != null && name.length() > 0;
		for (int i = 0; ok && i < name.length(); i++) {
			char ch = name.charAt(i);
			ok = (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') || ch == '_';
		}
		if (!ok) {
			throw new DataAccessException("bad table or column name: " + name);
		}
	}
}
