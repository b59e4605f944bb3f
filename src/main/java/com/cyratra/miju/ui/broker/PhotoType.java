/*
 * Three display kinds, passed as the showType extra by BrokerPhotoSeeIntentBuilder.
 */
package com.cyratra.miju.ui.broker;

public enum PhotoType {
    PHOTO_TEXT,
    PHOTO_CAT,
    PHOTO_PROPERTY
}
