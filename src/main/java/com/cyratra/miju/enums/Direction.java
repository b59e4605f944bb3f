/*
 * Fixed table of ten orientations, each pairing a numeric code with a display label, kept in a
 * static array whose order matches codes 1 to 10.
 */
package com.cyratra.miju.enums;

public class Direction {
	public static Direction EAST = new Direction(1, "东");
	public static Direction WEST = new Direction(2, "西");
	public static Direction SOUTH = new Direction(3, "南");
	public static Direction NORTH = new Direction(4, "北");
	public static Direction SOUTHEAST = new Direction(5, "东南");
	public static Direction NORTHEAST = new Direction(6, "东北");
	public static Direction SOUTHWEST = new Direction(7, "西南");
	public static Direction NORTHWEST = new Direction(8, "西北");
	public static Direction SOUTH_NORTH = new Direction(9, "南北");
	public static Direction EAST_WEST = new Direction(10, "东西");
	/**
	 * The direction a new house starts with; it is EAST, which indexOfCode also falls back to.
	 */
	public static Direction DEFAULT = EAST;
	
	public int code;
	public String name;
	
	public Direction(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public static Direction[] DIRECTIONS = {
		EAST,
		WEST,
		SOUTH,
		NORTH,
		SOUTHEAST,
		NORTHEAST,
		SOUTHWEST,
		NORTHWEST,
		SOUTH_NORTH,
		EAST_WEST
	};
	
	/**
	 * Linear scan for the array position of a code. An unknown code falls back to position 0, so
	 * indexOfCode(3) gives 2, while indexOfCode(99) gives 0, the same as EAST.
	 */
	public static int indexOfCode(int code) {
		for (int i = 0, count = DIRECTIONS.length; i < count; i++) {
			Direction item = DIRECTIONS[i];
			if (item.code == code) {
				return i;
			}
		}
		return 0;
	}
}
