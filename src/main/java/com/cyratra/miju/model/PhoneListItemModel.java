/*
 * Holds a single phone string alongside the inherited id and BaseModel's toString.
 */
package com.cyratra.miju.model;

public class PhoneListItemModel extends BaseModel {

    private static final long serialVersionUID = 1L;
    public  String phone;
}
