/*
 * The test hand-builds a version-8 database from the app's bundled one. DatabaseHelper then opens
 * it, and the test checks the version and that the new columns can be written and read back.
 * Opening through the helper is what runs the upgrade, because SQLite's user_version is below the
 * helper's version.
 */
package com.cyratra.miju.app.migration;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.cyratra.miju.R;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.Property;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A database left by the version-8 app (the estate table without the columns version 9 added)
 * is brought to version 9 by DatabaseHelper's upgrade with MigrationScripts, keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationScriptsTest {

    /**
     * These are the columns dropped to recreate the version-8 schema. floor_detail and
     * average_rent are later written through the DAO to show that the upgrade added them back.
     */
    private static final String[] VERSION9_COLUMNS = {"building_category", "packs_detail", "security_management",
            "parking_fee", "land_start_date", "average_rent", "land_area", "floor_detail"};

    /** The bundled database with the version-9 columns dropped and one estate, marked version 8. */
    private static void writeVersion8Database(Application app) throws Exception {
        // The copy is written at the app's database path as miju.db, the file the helper opens in
        // the test below.
        File file = app.getDatabasePath("miju.db");
        file.getParentFile().mkdirs();
        try (InputStream in = app.getResources().openRawResource(R.raw.miju); OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String column : VERSION9_COLUMNS) {
            // SQLite's ALTER TABLE removes one column per statement, so each column gets its own
            // statement.
            db.execSQL("ALTER TABLE property DROP COLUMN " + column);
        }
        // An estate with a known id, 301, shows whether rows survive the upgrade.
        db.execSQL("INSERT INTO property (_id, name, city_id) VALUES (301, '香蜜花园', 2)");
        // setVersion writes SQLite's user_version. With 8 here, the helper sees an older database
        // on open and runs its upgrade.
        db.setVersion(8);
        db.close();
    }

    @Test
    public void version8DatabaseIsUpgradedTo9() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        writeVersion8Database(app);

        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        // getWritableDatabase is the call that opens the file and triggers the upgrade. The
        // version read afterwards must be 9.
        assertEquals(9, helper.getWritableDatabase().getVersion());
        RuntimeExceptionDao<Property, Long> properties = helper.getRuntimeExceptionDao(Property.class);
        Property estate = properties.queryForId(301L);
        assertEquals("香蜜花园", estate.name);
        estate.floorDetail = "共19层";
        estate.averageRent = 65;
        // Updating the row and reading it back fails if either re-added column is still missing.
        properties.update(estate);
        assertEquals("共19层", properties.queryForId(301L).floorDetail);
        assertEquals(65, properties.queryForId(301L).averageRent);
    }
}
