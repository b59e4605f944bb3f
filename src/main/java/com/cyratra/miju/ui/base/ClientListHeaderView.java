/*
 * A ClientThreadView that creates its own services and handles its own threading. The constructor
 * builds the thread service and account service from the given context. loadThread runs on the
 * background executor, while openChat and showToast are posted to a main-thread Handler. Each one
 * calls the parent body and logs any RuntimeException instead of letting it escape. In this class
 * initViews runs only through refreshHeader, and only when the context is an Activity, so the user
 * and the click handlers are set up there.
 */
package com.cyratra.miju.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.MessageSyncService;

import org.androidannotations.api.BackgroundExecutor;

public final class ClientListHeaderView extends ClientThreadView
{
	private Context context13;
	/**
	 * Bound to the looper of the thread that creates this view, so runnables posted here run on
	 * that thread, normally the main one.
	 */
	private Handler handler = new Handler();

	private ClientListHeaderView(Context paramContext)
	{
		super(paramContext);
		this.context13 = paramContext;
		// Runs after super() has inflated the layout, so both services are in place before any
		// caller reaches refreshHeader.
		initDependencies();
	}

	public static ClientListHeaderView create(Context paramContext)
	{
		return new ClientListHeaderView(paramContext);
	}

	private void initDependencies()
	{
		if ((this.context13 instanceof Activity))
		{
			Activity localActivity = (Activity)this.context13;
		}
		// refreshHeader casts these fields back to MessageSyncService and AccountServiceImpl, so
		// they must keep these concrete types.
		this.threadService = MessageSyncService.create(this.context13);
		this.dataService = AccountServiceImpl.getInstance(this.context13);
	}

	@Override
	public void loadThread()
	{
		BackgroundExecutor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					// ClientListHeaderView.super reaches the parent body from inside the anonymous
					// class; calling loadThread() here would schedule this override again instead.
					ClientListHeaderView.super.loadThread();
					return;
				}
				catch (RuntimeException localRuntimeException)
				{
					// Failures are only logged, so the caller gets no signal that loading failed.
					Log.e("MyClientListHeaderView_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
				}
			}
		});
	}

	@Override
	public void openChat()
	{
		this.handler.post(new Runnable()
		{
			public void run()
			{
				try
				{
					ClientListHeaderView.super.openChat();
					return;
				}
				catch (RuntimeException localRuntimeException)
				{
					Log.e("MyClientListHeaderView_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
				}
			}
		});
	}

	@Override
	protected void showToast(final String string)
	{
		// Toasts need a thread with a looper, so the message goes through the handler.
		this.handler.post(new Runnable()
		{
			public void run()
			{
				try
				{
					ClientListHeaderView.super.showToast(string);
					return;
				}
				catch (RuntimeException localRuntimeException)
				{
					Log.e("MyClientListHeaderView_", "A runtime exception was thrown while executing code in a runnable", localRuntimeException);
				}
			}
		});
	}

	public void refreshHeader()
	{
		if ((this.context13 instanceof Activity))
		{
			((MessageSyncService)this.threadService).refresh();
			((AccountServiceImpl)this.dataService).init();
			super.initViews();
		}
	}
}
