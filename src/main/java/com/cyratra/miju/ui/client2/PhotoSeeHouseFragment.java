/*
 * A photo-group fragment that takes its photo service from ServiceManager and inflates
 * fm_photogroup when the superclass provides no view. onCreate sets photoService before
 * super.onCreate runs. onViewCreated finds the list view, calls upSync on the service, then runs
 * the superclass initViews. refreshPhotos may be called from any thread because it posts the real
 * refresh through a Handler.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.service.ServiceManager;

public final class PhotoSeeHouseFragment extends PhotoGroupFragment
{
	private View contentView_;

	/**
	 * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
	 * fragment.
	 */
	private Handler handler_ = new Handler();

	public static PhotoSeeHouseFragmentBuilder builder()
	{
		return new PhotoSeeHouseFragmentBuilder();
	}
	
	@Override
	public void refreshPhotos()
	{
		handler_.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// Any RuntimeException thrown by the refresh is logged under this tag instead
					// of reaching the Looper.
					PhotoSeeHouseFragment.super.refreshPhotos();
				}
				catch (RuntimeException e)
				{
					Log.e("PhotoSeeHouseFragment_",
							"A runtime exception was thrown while executing code in a runnable", e);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		loadConfig(savedInstanceState);
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null)
		{
			contentView_ = inflater.inflate(R.layout.fm_photogroup,
					container, false);
		}
		return contentView_;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initViews8();
	}

	private void initViews8()
	{
		photoList = (ListView) findView(2131099743);
		((ServiceManager) photoService).upSync();
		initViews();
	}

	private void loadConfig(Bundle savedInstanceState)
	{
		photoService = ServiceManager.getInstance(getActivity());
	}

	public View findView(int id)
	{
		// Returns null until onCreateView has stored the content view.
		return contentView_ == null ? null : contentView_.findViewById(id);
	}

}
