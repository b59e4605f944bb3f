/*
 * Display modes handed to the photo viewer through HousePhotoSeeUIBuilder.setShowType.
 */
package com.cyratra.miju.ui.house;

public enum PhotoShowType {
    PHOTO_TEXT,
    PHOTO_CAT,
    PHOTO_PROPERTY,
    PHOTO_BROKER,
}
