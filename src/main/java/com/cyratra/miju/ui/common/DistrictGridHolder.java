package com.cyratra.miju.ui.common;

import android.widget.CheckedTextView;

import com.cyratra.miju.domain.District;

/**
 * Per-cell view holder; district is replaced on every bind.
 */
public class DistrictGridHolder {
	public CheckedTextView checkedText;
	public District district;// for use store district inside the view
}
