/*
 * Subclass of AddBrokerPhotoUI that supplies the wiring its annotations describe. It fills the
 * injected fields with concrete helpers and services, reads intent extras, binds views and click
 * listeners, and routes activity results by request code. saveGroup is overridden to run on the
 * background executor, while showToast3 and onSaveFinished are posted to a Handler. Each runnable
 * returns to the parent body through the static call* methods and the private super* bridges.
 * onCreate injects dependencies before super.onCreate, and every setContentView overload binds
 * views afterwards, so all fields exist before setupViews runs in onResume.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.base.SelectPictureHelper;
import com.cyratra.miju.ui.base.TakePictureHelper;
import com.cyratra.miju.ui.common.PicGridAdapterBean;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class AddBrokerPhotoUI_ extends AddBrokerPhotoUI
{
  /**
   * Created with the activity on the main thread, so showToast3 and onSaveFinished bodies run on
   * the UI thread even when saveGroup calls them from the background.
   */
  private Handler handler = new Handler();

  public static AddBrokerPhotoIntentBuilder builder(Context paramContext)
  {
    return new AddBrokerPhotoIntentBuilder(paramContext);
  }

  /**
   * Unchecked cast; a wrong type surfaces as a ClassCastException at the explicit cast in
   * loadExtras, which is caught there.
   */
  private <T> T castExtra(Object paramObject)
  {
    return (T) paramObject;
  }

  private void injectDependencies(Bundle paramBundle)
  {
    // Extras are read first, so photoTextGroup and ptgId are set before any view or lifecycle code
    // looks at them.
    loadExtras();
    this.galleryHelper = SelectPictureHelper.create(this);
    this.dataService = AccountServiceImpl.getInstance(this);
    this.photoAdapter = PicGridAdapterBean.create(this);
    this.cameraHelper = TakePictureHelper.create(this);
    this.uploadService = ServiceManager.getInstance(this);
    this.titleBar = TopBarImpl.build(this);
  }

  // Entry points for the runnables that run the superclass implementations.
  static void callSaveGroup(AddBrokerPhotoUI_ ui)
  {
    // The runnable classes cannot call the private super* bridges, so these package-level static
    // methods call them instead.
    ui.superSaveGroup();
  }

  static void callShowToast3(AddBrokerPhotoUI_ ui, String paramString)
  {
    ui.superShowToast3(paramString);
  }

  static void callOnSaveFinished(AddBrokerPhotoUI_ ui, boolean paramBoolean)
  {
    ui.superOnSaveFinished(paramBoolean);
  }

  private void bindViews()
  {
    this.captureButton = ((TextView)findViewById(R.id.take_picture));
    this.photoGrid = ((GridView)findViewById(R.id.photo_grid));
    this.pickButton = ((TextView)findViewById(R.id.select_picture));
    this.descriptionEdit = ((EditText)findViewById(R.id.description));

    // Looked up again only to attach listeners; the null checks leave a layout that lacks these
    // ids without click handling.
    View localView = findViewById(R.id.take_picture);
    if (localView != null)
    {
      localView.setOnClickListener(new AddBrokerPhotoClickListener(this));
    }

    View localView2 = findViewById(R.id.select_picture);
    if (localView2 != null)
    {
      localView2.setOnClickListener(new AddBrokerPhotoClickListener2(this));
    }

    ((SelectPictureHelper)this.galleryHelper).checkActivity();
    ((AccountServiceImpl)this.dataService).init();

    ((PicGridAdapterBean)this.photoAdapter).refresh();
    ((TakePictureHelper)this.cameraHelper).checkActivity();
    ((ServiceManager)this.uploadService).upSync();
    ((TopBarImpl)this.titleBar).bindViews();
  }

  private void loadExtras()
  {
    Bundle localBundle = getIntent().getExtras();
    if (localBundle != null)
    {
      // Each key is read only if present, so a missing extra leaves its field at the default: null
      // for photoTextGroup and 0 for ptgId, which setupViews treats as no id.
      if (localBundle.containsKey("photoTextGroup"))
        try
        {
          this.photoTextGroup = (PhotoTextGroup)castExtra(localBundle.get("photoTextGroup"));
        }
        catch (ClassCastException localClassCastException1)
        {
          Log.e("AddBrokerPhotoUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException1);
        }
      if (localBundle.containsKey("ptgId"))
        try
        {
          this.ptgId = ((Long)castExtra(localBundle.get("ptgId")));
        }
        catch (ClassCastException localClassCastException2)
        {
          Log.e("AddBrokerPhotoUI_", "Could not cast extra to expected type, the field is left to its default value", localClassCastException2);
        }
    }
  }

  @Override
  public void showToast3(String paramString)
  {
    // Posting defers the toast to the main thread, even when it is called from the background
    // save.
    this.handler.post(new AddBrokerPhotoTextRunnable(this, paramString));
  }

  @Override
  public void onSaveFinished(boolean paramBoolean)
  {
    this.handler.post(new AddBrokerPhotoFlagRunnable(this, paramBoolean));
  }

  @Override
  public void saveGroup()
  {
    // Returns at once, with the save body running later on the executor, so addPicture finishes
    // before any upload starts.
    BackgroundExecutor.execute(new AddBrokerPhotoRunnable(this));
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // The parent handles the result first. Request code 100 then goes to the camera handler and
    // 102 to the gallery handler, and any other code gets no further handling.
    super.onActivityResult(paramInt1, paramInt2, paramIntent);

    switch (paramInt1)
    {
    case 100:
      onCameraResult(paramInt2, paramIntent);
      break;
    case 102:
      onGalleryResult(paramInt2, paramIntent);
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Fields are injected before super.onCreate, so anything the parent does during creation
    // already sees the helpers and services.
    injectDependencies(paramBundle);
    super.onCreate(paramBundle);
    // The setContentView overrides below call bindViews, so the views are bound here during
    // onCreate.
    setContentView(R.layout.ui_add_broker_photo);
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Only on SDK versions below 5 is a first press of key code 4 turned into onBackPressed.
    if ((SdkVersionHelper.getSdkInt() < 5) && 
      (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
    {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    bindViews();
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    bindViews();
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    bindViews();
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Extras are reloaded whenever the intent is replaced, so ptgId and photoTextGroup follow the
    // newest intent from the next resume on.
    loadExtras();
  }

  /**
   * super.method() can only be written inside this class. These bridges let the static helpers
   * reach the parent bodies rather than the overrides, which would post themselves again.
   */
  private void superSaveGroup()
  {
    super.saveGroup();
  }

  private void superShowToast3(String paramString)
  {
    super.showToast3(paramString);
  }

  private void superOnSaveFinished(boolean paramBoolean)
  {
    super.onSaveFinished(paramBoolean);
  }
}
