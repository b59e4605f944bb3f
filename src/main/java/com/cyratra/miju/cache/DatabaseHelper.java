/*
 * ORMLite helper for the SQLCipher-encrypted application database, kept as a process-wide
 * singleton. Construction first has DatabaseFile put the bundled database in place, and the helper
 * then opens it with the same key. onCreate builds every mapped table, and onUpgrade replaces old
 * databases with the bundled copy and applies MigrationScripts. The DAO accessors turn off
 * ORMLite's object cache.
 */
package com.cyratra.miju.cache;

import android.content.Context;

import com.cyratra.miju.app.migration.MigrationScripts;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Activity;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.BrokerHouseStatisticsByProperty;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.BrokerHousesendingStatistics;
import com.cyratra.miju.domain.BrokerHousesendingStatisticsWithClient;
import com.cyratra.miju.domain.BrokerProductStatistics;
import com.cyratra.miju.domain.BrokerWorkmate;
import com.cyratra.miju.domain.City;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.ClientInfo;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.domain.Contact;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HousePhotoType;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.domain.Housesending;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.MessageStatistics;
import com.cyratra.miju.domain.MoveRecord;
import com.cyratra.miju.domain.OpenhouseStatistics;
import com.cyratra.miju.domain.Phone;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.domain.Session;
import com.cyratra.miju.domain.SyncRecord;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.util.CustomBase64;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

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
     * MigrationScripts.getUpgradeScripts has lists up to version 9, matching this value; raising
     * it makes onUpgrade run for existing databases.
     */
    private static final int DATABASE_VERSION = 9;
    private static DatabaseHelper instance;

    private static final File dbDirectory = null;

    /**
     * This is a separate instance from DatabaseFile's but is built with the same argument and
     * decodes the same constant.
     */
    private static CustomBase64 passwordHelper = new CustomBase64(0);

    /**
     * The table classes; ThreadStatistics shares MessageStatistics' table.
     */
    private static final Class<?>[] TABLES = {
            Account.class, Activity.class, BrokerClient.class, BrokerClientRequirement.class, BrokerHouse.class,
            BrokerHouseRequirement.class, BrokerHouseStatisticsByProperty.class, BrokerHousesending.class,
            BrokerHousesendingStatistics.class, BrokerHousesendingStatisticsWithClient.class,
            BrokerProductStatistics.class, BrokerWorkmate.class, City.class, Cityzone.class, ClientInfo.class,
            Company.class, Contact.class, District.class, House.class, HousePhotoType.class, HouseRequirement.class,
            HouseTag.class, Housesending.class, Message.class, MessageStatistics.class, MoveRecord.class,
            OpenhouseStatistics.class, Phone.class, PhotoTextGroup.class, Pic.class, Property.class,
            Requirement.class, Session.class, SyncRecord.class, Thread.class, User.class, UserDelegateApply.class,
            UserHouseTagStatistics.class, UserStatistics.class
    };

    public DatabaseHelper(Context appContext) {
        super(
                appContext,
                "miju.db",
                null,
                DATABASE_VERSION,
                dbDirectory,
                new String(DatabaseHelper.passwordHelper.decode("IL@eSI8mInF="))
        );

        // Native SQLCipher libraries must be loaded before any database is opened; DatabaseFile
        // loads them again in its constructor.
        SQLiteDatabase.loadLibs(appContext);
        // DatabaseFile writes the bundled database, which holds the base data, where none opens (a fresh install).
        DatabaseFile databaseFile = new DatabaseFile(appContext);
        // open performs the check and the copy; the handle it opens is closed right away and is
        // not used by the helper.
        databaseFile.open();
        databaseFile.close();
    }

    /**
     * A synchronized method with an inner double check; the application context is kept so that an
     * Activity passed in is not held by the singleton.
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

    /**
     * Creates one table per class in TABLES order; a failure stops at that class and is rethrown
     * as an unchecked exception.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTable(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Databases older than version 8 are replaced with the bundled copy
        if (oldVersion < 8) {
            // Example: a version 7 database is deleted and re-copied, and the version 8 and 9
            // lists (ten statements) still run on the handle passed in.
            DatabaseFile.resetDatabase();
        }

        // A version 8 database keeps its file and only gets the eight version 9 column additions.
        List<String> scripts = MigrationScripts.getUpgradeScripts(oldVersion);
        for(String script : scripts) {
            database.execSQL(script);
        }
    }

    /**
     * Locks the helper while fetching and configuring the DAO; with the object cache disabled,
     * each query returns new instances rather than ones ORMLite has kept.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        synchronized (this) {
            synchronized (this) {
                Dao dao = super.getDao(clazz);
                dao.setObjectCache(false);
                return (D) dao;
            }
        }
    }

    /**
     * Applies the same configuration to the runtime-exception variant.
     */
    @Override
    public <D extends RuntimeExceptionDao<T, ?>, T> D getRuntimeExceptionDao(Class<T> clazz) {
        synchronized (this) {
            RuntimeExceptionDao dao = super.getRuntimeExceptionDao(clazz);
            dao.setObjectCache(false);
            return (D) dao;
        }
    }
}
