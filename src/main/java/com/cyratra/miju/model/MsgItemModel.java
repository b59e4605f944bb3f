/*
 * Holds one message row: title, photo URL, name, content, a count, a time and a type code, with no
 * behaviour.
 */
package com.cyratra.miju.model;

public class MsgItemModel extends BaseModel {

    private static final long serialVersionUID = 1L;

    public String title;
    public String photoUrl;
    public String name;
    public String content;
    public int count;
    public long time;
    public int type;
}
