/*
 * Holds one message detail row's texts, count, time, type, user id and an optional in-memory
 * photo.
 */
package com.cyratra.miju.model;

import android.graphics.Bitmap;

public class MsgDetailItemModel extends BaseModel {

    private static final long serialVersionUID = 1L;

    public String title;
    public String photoUrl;
    public String name;
    public String content;
    public int count;
    public long time;
    public int type;
    public long userId;
    public boolean isPhoto;
    /**
     * Transient, so Java serialization skips it and a deserialized copy has photo null; Bitmap
     * itself is not Serializable.
     */
    public transient Bitmap photo;
}
