/*
 * Gives typed insert, delete and query calls on one SQLite database shared by every entity type.
 * All instances share one lazily opened helper and a set of classes whose tables are known to
 * exist. Each call goes through getDao, which opens the database and creates the entity's table on
 * first use. The call then runs one ORMLite operation and turns any SQLException into a log line
 * and a neutral result.
 */
package com.pelvavex.student.app.db;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pelvavex.student.app.PelvavexApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 本地数据库的通用增删改查。每个实体类一张表，首次使用时建表。
 * Failures are logged and reported through the return values (0 rows, an empty list), never
 * thrown.
 */
public class GenericDbHelper<T> {
    private static final String TAG = "GenericDbHelper";
    private static final String DATABASE_NAME = "pelvavex_student.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseOpenHelper openHelper;
    /**
     * Tables already ensured in this process; the set lives only in memory, so after a restart
     * each class is checked once more with CREATE IF NOT EXISTS.
     */
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private final Class<T> entityClass;

    public GenericDbHelper(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    private Dao<T, ?> getDao() throws SQLException {
        ConnectionSource connectionSource;
        // Holding the class lock means the helper opens once and each table is created once, even
        // when several threads arrive together; the DAO itself is made outside the lock.
        synchronized (GenericDbHelper.class) {
            if (openHelper == null) {
                openHelper = new DatabaseOpenHelper();
            }
            connectionSource = openHelper.getConnectionSource();
            if (!createdTables.contains(entityClass)) {
                TableUtils.createTableIfNotExists(connectionSource, entityClass);
                // Added only after createTableIfNotExists returns, so a failed creation throws out
                // of getDao and is tried again on the next call.
                createdTables.add(entityClass);
            }
        }
        return DaoManager.createDao(connectionSource, entityClass);
    }

    /**
     * Writes the entity; a row with the same id is replaced, so a changed entity is saved again
     * through this call.
     *
     * @return the number of rows written
     */
    public int insert(T entity) {
        try {
            // A write that fails and one that changes nothing both return 0.
            return getDao().createOrUpdate(entity).getNumLinesChanged();
        } catch (SQLException e) {
            Log.e(TAG, "insert failed", e);
            return 0;
        }
    }

    /**
     * Deletes the row with the entity's id.
     *
     * @return the number of rows deleted
     */
    public int delete(T entity) {
        try {
            return getDao().delete(entity);
        } catch (SQLException e) {
            Log.e(TAG, "delete failed", e);
            return 0;
        }
    }

    /**
     * Rows whose columns equal every value in filter (all rows for an empty or null filter),
     * ordered by orderBy when it is not null.
     *
     * @param offset rows to skip; 0 skips none
     * @param limit  most rows to return; 0 returns all
     */
    public List<T> queryFiltered(long offset, long limit, Map<String, Object> filter,
                                 String orderBy, boolean ascending) {
        try {
            QueryBuilder<T, ?> builder = getDao().queryBuilder();
            if (filter != null && !filter.isEmpty()) {
                // Each entry adds a column = value test, and the tests are joined with AND; e.g.
                // {grade: 3, done: true} matches only rows where both hold.
                Where<T, ?> where = builder.where();
                boolean first = true;
                for (Map.Entry<String, Object> entry : filter.entrySet()) {
                    if (!first) {
                        where.and();
                    }
                    where.eq(entry.getKey(), entry.getValue());
                    first = false;
                }
            }
            if (orderBy != null) {
                builder.orderBy(orderBy, ascending);
            }
            // offset takes effect only with a positive limit: offset 20 with limit 10 returns rows
            // 21 to 30, while offset 20 with limit 0 returns every row.
            if (limit > 0) {
                builder.limit(limit);
                if (offset > 0) {
                    builder.offset(offset);
                }
            }
            return builder.query();
        } catch (SQLException e) {
            Log.e(TAG, "query failed", e);
            return new ArrayList<>();
        }
    }

    /**
     * Deletes every row whose column equals value.
     *
     * @return the number of rows deleted
     */
    public int deleteByField(String columnName, Object value) {
        try {
            DeleteBuilder<T, ?> builder = getDao().deleteBuilder();
            // columnName is the database column name that ORMLite compares, not necessarily the
            // Java field name.
            builder.where().eq(columnName, value);
            return builder.delete();
        } catch (SQLException e) {
            Log.e(TAG, "delete failed", e);
            return 0;
        }
    }

    /**
     * Opens the app's database; tables are made by GenericDbHelper as each entity is first used.
     */
    private static class DatabaseOpenHelper extends OrmLiteSqliteOpenHelper {

        DatabaseOpenHelper() {
            // Uses the application instance from PelvavexApplication, so no database call may run
            // before the application is attached.
            super(PelvavexApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Left empty because getDao creates tables per entity; raising DATABASE_VERSION calls
         * onUpgrade, which changes nothing either.
         */
        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                              int oldVersion, int newVersion) {
        }
    }
}
