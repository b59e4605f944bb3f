/*
 * Kinds of house the homepage screen is opened for; SaveHouseTask2 shows its save toast only for
 * COLLEAGE_HOUSE.
 */
package com.cyratra.miju.ui.house;

public enum HouseType {
    CUSTOMER_HOUSE,
    COLLEAGE_HOUSE,
    BROKER_HOUSE
}
