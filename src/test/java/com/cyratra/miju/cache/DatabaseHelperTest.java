/*
 * Opens the app's database through DatabaseHelper under Robolectric and checks that the schema is
 * at version 9 with all eight named tables present. It then stores a city and a property that
 * points at it, and reads the property back by id. The helper is closed only after isOpen() has
 * been checked.
 */
package com.cyratra.miju.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cyratra.miju.domain.City;
import com.cyratra.miju.domain.Property;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A fresh install gets every table at the current version, and rows go in and out through the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void createsAndOpensTheSchema() {
        DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // Asking for the writable database is what creates the tables on a fresh install, so it
        // has to come before the version and table checks.
        SQLiteDatabase db = helper.getWritableDatabase();
        assertEquals(9, db.getVersion());
        // sqlite_master also lists indexes and views, so the type filter keeps the count to
        // tables. The count must equal the eight names in the list, which means one missing table
        // fails the test.
        Cursor c = db.rawQuery("select count(*) from sqlite_master where type='table' and name in "
                + "('users','house','broker_house','city','company','property','message_statistics','move_record')", null);
        c.moveToFirst();
        assertEquals(8, c.getInt(0));
        c.close();

        City city = new City();
        city.id = 1;
        city.name = "深圳";
        // The city row is written first, so the property's city field refers to a stored row.
        helper.getRuntimeExceptionDao(City.class).create(city);
        Property property = new Property();
        property.id = 5;
        property.name = "馨雅花园";
        property.city = city;
        RuntimeExceptionDao<Property, Long> properties = helper.getRuntimeExceptionDao(Property.class);
        properties.create(property);
        // The key type is Long, so the id is passed as 5L. Reading city.name through the property
        // shows that the stored reference resolves back to the city row.
        assertEquals("深圳", properties.queryForId(5L).city.name);
        assertTrue(helper.isOpen());
        helper.close();
    }
}
