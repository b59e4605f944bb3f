/*
 * Orders properties by houseCount, largest first, for HouseListFragment's sort. Equal counts
 * compare as 0, so Collections.sort, being stable, keeps their order: counts 3, 7, 3 become 7, 3,
 * 3.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.domain.Property;

import java.util.Comparator;

class PropertyCountComparator implements Comparator {
	
	final HouseListFragment fragment;

	PropertyCountComparator(HouseListFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByHouseCount((Property)lhs,(Property)rhs);
	}
	
	public int compareByHouseCount(Property lhs,Property rhs){
		if (lhs.houseCount == rhs.houseCount) {
			return 0;
		}
		return (lhs.houseCount > rhs.houseCount) ? -1 : 1;
	}

}
