/*
 * Holds one scanned folder's thumbnail, path, photo paths and count, for PhotoHandler to display.
 */
package com.cyratra.miju.ui.house;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class PhotoScanState {

    public Drawable thumbnail;
    public String path;
    public ArrayList<String> paths = new ArrayList<String>();
    public String label;
    public int count = 0;
}
