// Stands in for ormlite-sqlcipher's OrmLiteSqliteOpenHelper (not served by any repository): hands on to ormlite-android's
// helper over android.database.sqlite. The password is kept opaque and unused.
package com.j256.ormlite.sqlcipher.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.j256.ormlite.support.ConnectionSource;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Open helper whose create and upgrade callbacks receive the database as a net.sqlcipher SQLiteDatabase.
 */
public abstract class OrmLiteSqliteOpenHelper extends com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper {

    public OrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion,
            File configFile, String password) {
        // ormlite-sqlcipher encrypts the database with SQLCipher under this password; here the
        // database stays plain SQLite.
        super(context, databaseName, factory, databaseVersion, configFile);
    }

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
            int newVersion);

    @Override
    public void onCreate(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource) {
        onCreate(new SQLiteDatabase(database), connectionSource);
    }

    @Override
    public void onUpgrade(android.database.sqlite.SQLiteDatabase database, ConnectionSource connectionSource,
            int oldVersion, int newVersion) {
        onUpgrade(new SQLiteDatabase(database), connectionSource, oldVersion, newVersion);
    }
}
