/*
 * Creates a PhotoSeeHouseFragment; every build hands the fragment the same Bundle instance, and
 * nothing here adds arguments to it.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

public class PhotoSeeHouseFragmentBuilder
{
	private Bundle args_ = new Bundle();

	PhotoSeeHouseFragmentBuilder()
	{
	}

	public PhotoGroupFragment build()
	{
		PhotoSeeHouseFragment fragment_ = new PhotoSeeHouseFragment();
		fragment_.setArguments(args_);
		return fragment_;
	}
}
