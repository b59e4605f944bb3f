/*
 * Widgets of one chat row, filled once by ChatMessageItemView.bindViews. ChatMessageListAdapter
 * reads the holder back from the row's tag, so later binds skip the view lookups.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ChatMessageViewHolder {
    public LinearLayout receivedLayout;
    public LinearLayout sentLayout;

	public ImageView receivedImage;
    public ImageView sentImage;

    public TextView receivedText;
    public TextView sentText;
    public TextView timeText;
    public TextView systemText;


    public ImageView relUserAvatar;
    public ImageView userAvatar;

    public ProgressBar sendProgress;
    
}
