// Stands in for SQLCipher's net.sqlcipher.database.SQLiteDatabase, whose served artifact carries only Android-ABI
// native libraries that a JVM cannot load: hands on to android.database.sqlite. The password is kept opaque and unused.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * An open database, wrapping the platform's SQLiteDatabase.
 */
public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Nothing to load: the platform's SQLite is already in the process.
     */
    public static void loadLibs(Context context) {
    }

    public static SQLiteDatabase openDatabase(String path, String password, CursorFactory factory, int flags) {
        // The password is ignored; SQLCipher decrypts the file with it.
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void close() {
        database.close();
    }
}
