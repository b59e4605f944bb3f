/*
 * Abstract base for request models; each concrete subclass must implement validate to check its
 * own fields.
 */
package com.cyratra.miju.model;

public abstract class BaseRequestModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	public abstract void validate();
}
