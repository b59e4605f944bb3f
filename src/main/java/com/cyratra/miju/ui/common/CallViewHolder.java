/*
 * Caches one call-list row's image and text views together with the call request currently bound
 * to it.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.plugin.call.model.CallRequestModel;

public class CallViewHolder
{
	public ImageView avatarView;
	public ImageView genderView;
	public ImageView livenessView;
	public TextView requirementView;
	public TextView nameView;
	public CallRequestModel call;
}
