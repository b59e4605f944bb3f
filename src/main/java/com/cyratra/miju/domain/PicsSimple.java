/*
 * A Serializable, unmapped picture summary holding a guid, a type and a default flag.
 */
package com.cyratra.miju.domain;

import java.io.Serializable;

public class PicsSimple implements Serializable {

	private static final long serialVersionUID = 1L;

	public String guid;

    public boolean isTypeDefault;

    public int type;
}
