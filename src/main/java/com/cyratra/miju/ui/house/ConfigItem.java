/*
 * Holds one config entry's name and checked flag; ConfigItemAdapter treats only the value 1 as
 * checked.
 */
package com.cyratra.miju.ui.house;

class ConfigItem {

    final HouseConfigUI owner;

	public String name;

	public int checked = 0;

    ConfigItem(HouseConfigUI houseConfigUI, String string, int i) {
        owner = houseConfigUI;
        this.name = string;
		this.checked = i;
    }

}
