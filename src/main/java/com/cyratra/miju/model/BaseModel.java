/*
 * Root of the models: gives each subclass a public id, Java serialization and a default toString
 * that delegates to ObjectStringifier.
 */
package com.cyratra.miju.model;

import com.cyratra.miju.util.ObjectStringifier;

import java.io.Serializable;

public class BaseModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public long id;

    public BaseModel() {
        super();
    }

    @Override
    public String toString() {
        return ObjectStringifier.stringify(this);
    }

}
