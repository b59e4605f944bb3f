/*
 * Wraps one SharedPreferences file in typed accessors built on AndroidAnnotations'
 * SharedPreferencesHelper. Each method returns a field bound to a fixed key and default. Reading a
 * key that was never written yields that default, and writes go through the returned field. Values
 * persist across launches.
 */
package com.cyratra.miju.prefs;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class MijuPreferences extends SharedPreferencesHelper {
    public MijuPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE; every instance built here opens the same named file, so
        // they all read and write one store.
        super(context.getSharedPreferences("MijuSharedPreferences", 0));
    }

    public LongPrefField currentUserId() {
        // Defaults to -1, so a read before any id is written returns -1, which stays distinct from
        // a stored 0.
        return longField("currentUserId", -1L);
    }

    public StringPrefField currentUserName() {
        return stringField("currentUserName", "");
    }

    public IntPrefField soufangRentCount() {
        // The four soufang and delegate counts default to -1, which keeps a count that was never
        // stored apart from a stored count of 0.
        return intField("soufangRentCount", -1);
    }

    public IntPrefField soufangSaleCount() {
        return intField("soufangSaleCount", -1);
    }

    public IntPrefField delegateRentCount() {
        return intField("delegateRentCount", -1);
    }

    public IntPrefField delegateSaleCount() {
        return intField("delegateSaleCount", -1);
    }

    public IntPrefField clientHousePageNum() {
        return intField("clientHousePageNum", 0);
    }

    public IntPrefField clientType() {
        return intField("clientType", 0);
    }

    public StringPrefField isTsInOpenHouse() {
        return stringField("isTsInOpenHouse", "");
    }

    public IntPrefField choiceNum() {
        // The stored key is lowercase choicenum, unlike the method name; changing the key string
        // would leave values already saved under the old key unread.
        return intField("choicenum", 0);
    }

    public IntPrefField isMoveSale() {
        // isMoveSale and isMoveRent are ints with a -1 default despite their names, so three or
        // more states can be stored, not just true and false.
        return intField("isMoveSale", -1);
    }

    public IntPrefField isMoveRent() {
        return intField("isMoveRent", -1);
    }

    public IntPrefField washTimeType() {
        return intField("washTimeType", 0);
    }

    public BooleanPrefField isCheckUpdate() {
        return booleanField("isCheckUpdate", false);
    }

    public LongPrefField singleSyncAfterTime() {
        // Returns 0 until a time is first written.
        return longField("singleSyncAfterTime", 0L);
    }

    public IntPrefField deviceCode() {
        return intField("deviceCode", -1);
    }

    public BooleanPrefField isAutoSyncInWifiEnable() {
        return booleanField("isAutoSyncInWifiEnable", false);
    }

    public BooleanPrefField isOpenAddressBook() {
        return booleanField("isOpenAddressBook", false);
    }

    public BooleanPrefField isUploadAddressBook() {
        return booleanField("isUploadAddressBook", false);
    }

    public StringPrefField stringAddressBook() {
        return stringField("stringAddressBook", "");
    }

    public BooleanPrefField isOrderTypeName() {
        return booleanField("isOrderTypeName", false);
    }

    public LongPrefField scheduleIdBase() {
        // The base is stored as a long while the rent and sale schedule ids below are ints, each
        // defaulting to 0.
        return longField("scheduleIdBase", 0L);
    }

    public IntPrefField rentScheduleId() {
        return intField("rentScheduleId", 0);
    }

    public IntPrefField saleScheduleId() {
        return intField("saleScheduleId", 0);
    }
}
