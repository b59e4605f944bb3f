/*
 * Root type of the persisted domain classes: it makes them Serializable, shares the id and
 * modification-date column names, and builds toString through ObjectStringifier.
 */
package com.cyratra.miju.domain;

import com.cyratra.miju.util.ObjectStringifier;

import java.io.Serializable;

/**
 * 根对象，所有对象的基类
 *
 */
public class BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static final String ID = "_id";
	public static final String MODIFICATION_DATE = "modification_date";
	
	@Override
	public String toString() {
		return ObjectStringifier.stringify(this);
	}
}
