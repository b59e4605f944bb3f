/*
 * Wraps ORMLite RuntimeExceptionDao lookups from an OrmLiteSqliteOpenHelper and builds SQL
 * condition fragments. The build methods return either an empty string or text starting with " and
 * ", to append to an existing WHERE clause. queryByRawCondition chains queryIds, which runs raw
 * SQL and reads ids from its first column, into queryByIds, which loads entities whose "_id" is in
 * that list. Checked SQLExceptions are wrapped in RuntimeException.
 */
package com.cyratra.miju.util;

import android.database.Cursor;

import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DaoUtils {
	/**
	 * cls2 only fixes the id type parameter T; the DAO is looked up by cls alone.
	 */
	public static <O, T> QueryBuilder<O, T> newQueryBuilder(OrmLiteSqliteOpenHelper orm, Class<O> cls, Class<T> cls2) {
		RuntimeExceptionDao<O, T> tDao = orm.getRuntimeExceptionDao(cls);

		return tDao.queryBuilder();
	}

	public static <T, I> T queryById(OrmLiteSqliteOpenHelper orm, Class<T> cls, I id) {
		RuntimeExceptionDao<T, I> lDao = orm.getRuntimeExceptionDao(cls);

		return lDao.queryForId(id);
	}

	public static <T> T update(OrmLiteSqliteOpenHelper helper, T t) {
		if ((helper == null) || (t == null)) {
			return null;
		}
		// The DAO comes from the runtime class of t, with the id type taken as Integer.
		Class cls = t.getClass();
		String name = cls.getSimpleName();
		RuntimeExceptionDao<T, Integer> lDao = helper.getRuntimeExceptionDao(cls);

		// createOrUpdate inserts when the row is absent, so this method also creates; zero changed
		// lines counts as failure and throws.
		CreateOrUpdateStatus status = lDao.createOrUpdate(t);
		if (status.getNumLinesChanged() > 0) {
			return t;
		}
		throw new RuntimeException("Update " + name + " error.");
	}

	public static <T, I> T saveOrUpdate(OrmLiteSqliteOpenHelper helper, T t, I id) {
		// t must be non-null; an absent row goes to create2, which returns null rather than
		// throwing on a failed insert, and an existing row goes through update.
		if (queryById(helper, t.getClass(), id) == null) {
			return create2(helper, t);
		}
		return update(helper, t);
	}

	public static String buildInCondition(RuntimeExceptionDao<?, ?> lDao, String prefix, String column,
					List<String> ids) {
		try {
			if (lDao == null) {
				return "";
			}
			if (!StringUtils2.hasText(column)) {
				return "";
			}
			if (ids == null) {
				return "";
			}
			// Any null or blank input above gives an empty string, so callers can append the
			// result without checks; the prefix is trimmed and joined to the statement by a dot.
			return " and " + (StringUtils2.hasText(prefix) ? new StringBuilder(prefix.trim()).append(".").toString() : "")
							+ lDao.queryBuilder().where().in(column, ids).getStatement();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public static String buildInConditionForClass(OrmLiteSqliteOpenHelper helper, Class cls, String prefix,
					String column, List<String> ids) {
		if ((helper == null) || (cls == null)) {
			return "";
		}
		RuntimeExceptionDao<Object, Integer> lDao = helper.getRuntimeExceptionDao(cls);

		return buildInCondition(lDao, prefix, column, ids);
	}

	public static String buildBetweenCondition(String prefix, String column, Number start, Number end) {
		prefix = StringUtils2.hasText(prefix) ? prefix.trim() + "." : "";
		if (!StringUtils2.hasText(column)) {
			return "";
		}
		column = column.trim();
		if (start == null) {
			// A null bound becomes the widest double, so prefix "t", column "age", start 1 and a
			// null end yield " and t.age between 1 and 1.7976931348623157E308".
			start = Double.valueOf(-Double.MAX_VALUE);
		}
		if (end == null) {
			end = Double.valueOf(1.7976931348623157E+308D);
		}

		return " and " + prefix + column + " between " + start + " and " + end;
	}

	public static String buildInCollectionCondition(String prefix, String column, Collection<? extends Number> ids) {
		if (column == null) {
			return "";
		}
		if (ids == null) {
			return "";
		}

		// As in buildBetweenCondition, the prefix is trimmed and a blank prefix gains no
		// dot.
		prefix = StringUtils2.hasText(prefix) ? prefix.trim() + "." : "";
		String idsStr = StringUtils2.join(ids, ",", "");
		// A blank joined id list returns an empty string instead of emitting an empty in clause.
		if (!StringUtils2.hasText(idsStr)) {
			return "";
		}

		return " and " + prefix + column + " in " + StringUtils2.concat("(", idsStr, ")");
	}

	public static List<Map<String, String>> cursorToMaps(Cursor cursor) {
		List maps = new ArrayList();
		try {
			// moveToFirst returns false for an empty result, which gives an empty list; every
			// value is read as a string, and the cursor is closed in finally even if reading
			// fails.
			if ((cursor != null) && (cursor.moveToFirst())) {
				String[] columnNames = cursor.getColumnNames();
				int length = columnNames.length;
				do {
					Map map = new HashMap();
					for (int i = 0; i < length; i++) {
						String columnName = columnNames[i];
						map.put(columnName, cursor.getString(cursor.getColumnIndex(columnName)));
					}
					maps.add(map);
				} while (cursor.moveToNext());
			}
			return maps;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	public static List<Long> queryIds(RuntimeExceptionDao<?, ?> lDao, String sql, String[] args) {
		LinkedList<Long> ids = new LinkedList<Long>();
		try {
			GenericRawResults rawResults = lDao.queryRaw(sql, args);
			List results = rawResults.getResults();
			int argssize = results.size();
			for (int i = 0; i < argssize; i++) {
				String[] record = (String[]) results.get(i);
				if (record == null) {
					continue;
				}
				// Rows with no columns or a null first value are skipped; a non-numeric value
				// makes Long.valueOf throw, which is wrapped below.
				if ((record.length <= 0) || (record[0] == null)) {
					continue;
				}
				ids.add(Long.valueOf(record[0]));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return ids;
	}

	public static <T, I> List<T> queryByRawCondition(OrmLiteSqliteOpenHelper helper, Class<T> cls, String sql,
					String[] args) {
		RuntimeExceptionDao<T, I> lDao = helper.getRuntimeExceptionDao(cls);

		// The raw SQL must select entity ids as its first column, because those ids are matched
		// against the "_id" column.
		List ids = queryIds(lDao, sql, args);

		return queryByIds(helper, cls, ids);
	}

	public static <T, I> List<T> queryByIds(OrmLiteSqliteOpenHelper helper, Class<T> cls, List<I> ids) {
		try {
			RuntimeExceptionDao<T, I> lDao = helper.getRuntimeExceptionDao(cls);

			return lDao.queryBuilder().where().in("_id", ids).query();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	public static <T> long queryRawValue2(OrmLiteSqliteOpenHelper helper, Class<T> cls, String sql, String[] args) {
		RuntimeExceptionDao lDao = helper.getRuntimeExceptionDao(cls);
		return lDao.queryRawValue(sql, args);
	}

	public static <T> T create2(OrmLiteSqliteOpenHelper helper, T t) {
		Preconditions.checkNotNull(helper);
		if (t == null) {
			return null;
		}
		RuntimeExceptionDao<T, Integer> lDao = helper.getRuntimeExceptionDao((Class<T>) t.getClass());

		// create returns the number of rows inserted; any count other than 1 yields null.
		if (lDao.create(t) == 1) {
			return t;
		}
		return null;
	}
}
