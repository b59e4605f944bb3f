/*
 * Declares no fields of its own; it carries only the id inherited from BaseModel.
 */
package com.cyratra.miju.model;

public class NewCustomerListModel extends BaseModel{

	private static final long serialVersionUID = 1L;

}
