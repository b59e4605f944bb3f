package com.cyratra.miju.cache;

import android.content.Context;

import com.cyratra.miju.app.migration.MigrationScripts;
import com.cyratra.miju.util.CustomBase64;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.androidannotations.annotations.EBean;

/**
 * OrmLite Database helper class
 */
@EBean(scope = EBean.Scope.Singleton)
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Raising this number triggers onUpgrade. It must stay in step with the last version list in
     * MigrationScripts.
     */
    private static final int DATABASE_VERSION = 9;
    private static DatabaseHelper instance;

    private static final File dbDirectory = null;

    private static CustomBase64 passwordHelper = new CustomBase64(0);

    public DatabaseHelper(Context appContext) {
        super(
                appContext,
                "miju.db",
                null,
                DATABASE_VERSION,
                dbDirectory,
                new String(DatabaseHelper.passwordHelper.decode("IL@eSI8mInF="))
        );

        // The SQLCipher native libraries must be loaded before the encrypted database is opened.
        SQLiteDatabase.loadLibs(appContext);
    }

    /**
     * Uses the application context so the singleton does not keep an Activity alive.
     */
    public static synchronized DatabaseHelper getInstance(Context appContext) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(appContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    /**
     * Runs the schema scripts for every version after oldVersion, in order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Databases older than version 8 are replaced with the bundled copy
        if (oldVersion < 8) {
            // The file is replaced before the scripts run, so the scripts then apply to the
            // bundled copy.
            DatabaseFile.resetDatabase();
        }

        List<String> scripts = MigrationScripts.getUpgradeScripts(oldVersion);
        for(String script : scripts) {
            database.execSQL(script);
        }
    }

    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        synchronized (this) {
            synchronized (this) {
                Dao dao = super.getDao(clazz);
                // The object cache is turned off so every query reads current rows from the
                // database instead of shared cached instances.
                dao.setObjectCache(false);
                return (D) dao;
            }
        }
    }

    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz) {
        synchronized (this) {
            RuntimeExceptionDao dao = super.getRuntimeExceptionDao(clazz);
            dao.setObjectCache(false);
            return (D) dao;
        }
    }
}
