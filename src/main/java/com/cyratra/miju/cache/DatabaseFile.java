/*
 * Makes sure an SQLCipher database that opens with the key exists at the app's database path,
 * copying the bundled raw-resource version over it when it is missing or will not open.
 * canOpenDatabase tests the file by opening and closing it, and openDatabase copies on failure and
 * then tests again. resetDatabase deletes the file and copies unconditionally. The key comes from
 * the same decode call that DatabaseHelper passes to its super constructor.
 */
package com.cyratra.miju.cache;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.cyratra.miju.R;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.util.CustomBase64;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseFile {

    /**
     * Both paths are resolved once, when the class loads, which calls MBApplication.getInstance(),
     * so the application object must already be available by then.
     */
    public static final String databaseDir;
    public static final String databasePath;
    private static final String logTag = DatabaseFile.class.getSimpleName();
    private static CustomBase64 passwordHelper = new CustomBase64(0);

    static {
        // The application's databases folder, where DatabaseHelper opens the same name.
        databaseDir = MBApplication.getInstance().getDatabasePath("miju.db").getParent();
        databasePath = databaseDir + "/" + "miju.db";
    }

    private SQLiteDatabase database;
    private Context context;

    public DatabaseFile(Context context) {
        this.context = context;
        SQLiteDatabase.loadLibs(this.context);
    }

    /**
     * Leaves database null when the file still cannot be opened after a copy, or when the copy
     * fails.
     */
    public void open() {
        this.database = this.openDatabase(DatabaseFile.databasePath);
    }

    public void close() {
        if(this.database != null)
            this.database.close();
    }

    /**
     * Example: on a fresh install the file is missing and the first check returns false. The
     * bundled copy is written, the second check succeeds, and the opened database is returned. An
     * existing file that fails to open with the key is overwritten the same way.
     */
    private SQLiteDatabase openDatabase(String databaseFilePath) {
        try {
            if(!this.canOpenDatabase())
                this.copyFromRawResource();

            if(this.canOpenDatabase()){
                SQLiteDatabase database = SQLiteDatabase.openDatabase(
                        databaseFilePath,
                        new String(passwordHelper.decode("IL@eSI8mInF=")),
                        null,
                        16);
                String message = "Open database success." + database;
                AppLogger.trace(logTag, message);
                return database;
            }
        } catch (FileNotFoundException e) {
            Log.e(logTag, "File not found");

            return null;

        } catch (IOException e) {
            Log.e(logTag, "IO exception");

            return null;
        }

        return null;
    }

    /**
     * Errors from the copy are logged, not thrown, so a failed reset can leave no file or a
     * partial one.
     */
    public static void resetDatabase() {
        File databaseFile = new File(DatabaseFile.databasePath);
        if(databaseFile.exists()) {
            databaseFile.delete();
        }

        try{
            copyFromRawResource();
        } catch (Exception ex) {
            AppLogger.logError(logTag, ex.getMessage());
        }
    }

    /**
     * Creates the database directory if needed and copies the raw resource in 1024-byte chunks;
     * the output stream truncates any existing file first.
     */
    private static void copyFromRawResource() throws IOException{
        InputStream inputStream = null;
        OutputStream outputStream = null;
        String dbFilePath = DatabaseFile.databasePath;

        try{
            inputStream = MBApplication.getInstance().getResources().openRawResource(R.raw.miju);

            File databaseDirectory = new File(DatabaseFile.databaseDir);
            if(!new File(DatabaseFile.databaseDir).exists())
                databaseDirectory.mkdirs();

            outputStream = new FileOutputStream(dbFilePath);

            byte[] buffer = new byte[1024];
            int len;
            while((len = inputStream.read(buffer)) > 0)
                outputStream.write(buffer, 0, len);

            outputStream.flush();
            outputStream.close();

            inputStream.close();
        } finally {
            // Closes any stream left open when opening, reading or writing threw.
            if(outputStream != null) outputStream.close();
            if(inputStream != null) inputStream.close();
        }
    }

    /**
     * Returns true only when the file exists and opens with the key. The test handle is closed at
     * once, and any exception is logged at info level and reported as false.
     */
    private boolean canOpenDatabase() {
        SQLiteDatabase database = null;

        try{
            String dbFilePath = DatabaseFile.databasePath;
            File databaseFile = new File(dbFilePath);
            if(!databaseFile.exists())
                return false;
            else {
                database = SQLiteDatabase.openDatabase(
                        dbFilePath,
                        new String(passwordHelper.decode("IL@eSI8mInF=")),
                        null,
                        16);
            }
        } catch (SQLiteException ex) {
            AppLogger.logInfo(logTag, ex.getMessage());

            database = null;
        } catch (Exception ex) {
            AppLogger.logInfo(logTag, ex.getMessage());

            database = null;
        }

        if(database != null) database.close();

        return database != null ? true : false;
    }
}
