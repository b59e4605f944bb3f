/*
 * Holds the SQL statements that move the database schema from an older version to the current one,
 * grouped by the version that introduced them. The static block fills each per-version list once,
 * when the class loads. getUpgradeScripts then joins every list newer than the starting version,
 * oldest first, and DatabaseHelper.onUpgrade runs the returned statements in that order.
 */
package com.cyratra.miju.app.migration;

import java.util.ArrayList;
import java.util.List;

/**
 * Scripts for Database migration.
 */
public class MigrationScripts {
    /**
     * The static block adds nothing here, so a starting version of 0 yields the same list as
     * version 1.
     */
    static List<String> initialScripts = new ArrayList<String>();
    static List<String> version2Scripts = new ArrayList<String>();
    static List<String> version3Scripts = new ArrayList<String>();
    static List<String> version4Scripts = new ArrayList<String>();
    static List<String> version5Scripts = new ArrayList<String>();
    static List<String> version6Scripts = new ArrayList<String>();
    static List<String> version7Scripts = new ArrayList<String>();
    static List<String> version8Scripts = new ArrayList<String>();
    static List<String> version9Scripts = new ArrayList<String>();

    static {
        // Each statement adds a column or a table. SQLite rejects ADD COLUMN for a column that
        // already exists, so running a version's list against a schema that already has those
        // columns makes execSQL throw.
        version2Scripts.add("ALTER TABLE thread ADD COLUMN 'is_empty' SMALLINT DEFAULT 0");
        version2Scripts.add("ALTER TABLE users ADD COLUMN 'is_sync' SMALLINT DEFAULT 1");

        version3Scripts.add("ALTER TABLE broker_workmate ADD COLUMN 'receive_count' INTEGER DEFAULT 0");
        version3Scripts.add("ALTER TABLE broker_workmate ADD COLUMN 'send_count' INTEGER DEFAULT 0");
        version3Scripts.add("ALTER TABLE broker_workmate ADD COLUMN 'last_send_date' BIGINT DEFAULT 0");
        version3Scripts.add("ALTER TABLE broker_workmate ADD COLUMN 'last_receive_date' BIGINT DEFAULT 0");

        version4Scripts.add("ALTER TABLE thread ADD COLUMN readonly SMALLINT DEFAULT 0");

        version5Scripts.add("ALTER TABLE message ADD COLUMN is_system SMALLINT DEFAULT 0");

        // Version 6 holds 24 statements: 23 column additions across house, users, property and
        // company, plus the table created below.
        version6Scripts.add("ALTER TABLE house ADD COLUMN 'structure' INTEGER DEFAULT 0");
        version6Scripts.add("ALTER TABLE users ADD COLUMN 'user_num' INTEGER DEFAULT 0");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'building_info' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'mamagement_tel' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'management_address' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'water_supply' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'heating_supply' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'electricity_supply' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'gas_supply' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'communication_info' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'security_managemen' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'health_service' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'month_to_month' fLOAT");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'year_to_year' fLOAT");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'soufun_property_type' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'building_structure' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'property_right' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'alias' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'building_name' VARCHAR");
        version6Scripts.add("ALTER TABLE property ADD COLUMN 'building_type' INTEGER DEFAULT 0");
        version6Scripts.add("ALTER TABLE company ADD COLUMN 'type' INTEGER DEFAULT 0");
        version6Scripts.add("ALTER TABLE company ADD COLUMN 'pinyin' VARCHAR");
        version6Scripts.add("ALTER TABLE company ADD COLUMN 'alias' VARCHAR");

        // Creates move_record with _id as a unique, non-null primary key; it belongs to version 6,
        // so only databases below version 6 get it.
        version6Scripts.add("CREATE TABLE [move_record] ([url] VARCHAR,[house_type] INTEGER,[user_id] BIGINT,[_id] BIGINT NOT NULL UNIQUE,[state] INTEGER,CONSTRAINT [sqlite_autoindex_move_record_1] PRIMARY KEY ([_id]))");

        version7Scripts.add("ALTER TABLE broker_housesending ADD COLUMN 'client_delete' SMALLINT DEFAULT 0");
        version7Scripts.add("ALTER TABLE broker_housesending ADD COLUMN 'message_count' INTEGER DEFAULT 0");

        version8Scripts.add("ALTER TABLE broker_house_requirement ADD COLUMN 'is_received' SMALLINT DEFAULT 0");
        version8Scripts.add("ALTER TABLE broker_house_requirement ADD COLUMN 'client_delete' SMALLINT DEFAULT 0");

        // Version 9 adds eight property columns; this is the newest list, matching
        // DATABASE_VERSION 9 in DatabaseHelper.
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'building_category' VARCHAR");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'packs_detail' VARCHAR");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'security_management' VARCHAR");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'parking_fee' VARCHAR");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'land_start_date' BIGINT");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'average_rent' BIGINT");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'land_area' BIGINT");
        version9Scripts.add("ALTER TABLE property ADD COLUMN 'floor_detail' VARCHAR");
    }

    /**
     * Each threshold test is independent, so every list above initialVersion is appended in
     * ascending version order and columns are added in the order the versions introduced them.
     */
    public static List<String> getUpgradeScripts(int initialVersion)
    {
        // Worked example: initialVersion 6 passes the < 7, < 8 and < 9 tests, giving 2 + 2 + 8 =
        // 12 statements. Version 9 or higher passes none and returns an empty list, and any
        // negative value returns all 44.
        List<String> versionFilesList = new ArrayList<String>();
        if (initialVersion < 1) {
            versionFilesList.addAll(initialScripts);
        }
        if (initialVersion < 2) {
            versionFilesList.addAll(version2Scripts);
        }
        if (initialVersion < 3) {
            versionFilesList.addAll(version3Scripts);
        }
        if (initialVersion < 4) {
            versionFilesList.addAll(version4Scripts);
        }
        if (initialVersion < 5) {
            versionFilesList.addAll(version5Scripts);
        }
        if (initialVersion < 6) {
            versionFilesList.addAll(version6Scripts);
        }
        if (initialVersion < 7) {
            versionFilesList.addAll(version7Scripts);
        }
        if (initialVersion < 8) {
            versionFilesList.addAll(version8Scripts);
        }
        if (initialVersion < 9) {
            versionFilesList.addAll(version9Scripts);
        }
        // The list is built fresh on each call, so changing it leaves the static lists untouched.
        return versionFilesList;
    }
}
