/*
 * Builds an edit screen on top of BrokerProfileFragment. In onCreate, before super.onCreate runs,
 * it fills the inherited fields from the fragment arguments and from services. onCreateView keeps
 * the superclass view or inflates its own layout. onViewCreated then binds every view field,
 * attaches click listeners that call back into this fragment, syncs the services and calls
 * loadProfile. updateAvatar and updateGender are posted to a Handler and saveGender goes to
 * BackgroundExecutor; each one hands over to a small runnable that calls the matching super
 * method. onActivityResult sends a fixed set of request codes to per-field result handlers.
 */
package com.cyratra.miju.ui.client2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;

import org.androidannotations.api.BackgroundExecutor;

public final class HouseEditFragment3
  extends BrokerProfileFragment
{
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the fragment. The avatar and gender updates run there, after the call that queued them has
   * returned.
   */
  private Handler handler = new Handler();
  /**
   * Set only in onCreateView. Until then findView returns null, so initViews must not run before
   * the view exists.
   */
  private View rootView;
  
  /**
   * The saved-state bundle is ignored, and values come from getArguments instead. initDialog runs
   * only after both services are assigned.
   */
  private void initFromBundle(Bundle paramBundle)
  {
    readArguments();
    // The concrete ServiceManager stored here is what lets the cast before upSync in initViews
    // succeed. Storing another implementation would make that cast throw.
    this.profileService = ServiceManager.getInstance(getActivity());
    this.accountService = AccountServiceImpl.getInstance(getActivity());
    initDialog();
  }
  
  public static HouseFragmentBuilder builder()
  {
    return new HouseFragmentBuilder();
  }
  
  /**
   * Any lookup may yield null when the layout has no view with that id. The field then holds null,
   * and each listener is attached only if its view was found. Every listener holds this fragment,
   * so clicks route back here. The service calls and loadProfile come last, after every view field
   * and listener is in place.
   */
  private void initViews()
  {
    this.avatarIcon = ((ImageView)findView(2131099752));
    this.propertyText = ((TextView)findView(2131099770));
    this.weiboIcon2 = ((ImageView)findView(2131099767));
    this.nameText = ((TextView)findView(2131099739));
    this.bindLayout = ((LinearLayout)findView(2131099753));
    this.companyText = ((TextView)findView(2131099761));
    this.weiboIcon = ((ImageView)findView(2131099772));
    this.infoLayout = ((LinearLayout)findView(2131099773));
    this.phoneText = ((TextView)findView(2131099759));
    this.listView = ((ListView)findView(2131099743));
    this.phoneLayout = ((LinearLayout)findView(2131099768));
    this.signatureText = ((TextView)findView(2131099755));
    this.districtText = ((TextView)findView(2131099766));
    this.picsLayout = ((LinearLayout)findView(2131099774));
    this.genderText = ((TextView)findView(2131099757));
    this.storeText = ((TextView)findView(2131099763));
    View localView = findView(2131099762);
    if (localView != null) {
      localView.setOnClickListener(new EditStoreClickListener(this));
    }
    localView = findView(2131099758);
    if (localView != null) {
      localView.setOnClickListener(new EditPhoneClickListener(this));
    }
    localView = findView(2131099756);
    if (localView != null) {
      localView.setOnClickListener(new ShowGenderDialogClickListener(this));
    }
    localView = findView(2131099764);
    if (localView != null) {
      localView.setOnClickListener(new ChooseLocationClickListener(this));
    }
    localView = findView(2131099768);
    if (localView != null) {
      localView.setOnClickListener(new ChooseFitmentClickListener(this));
    }
    localView = findView(2131099773);
    if (localView != null) {
      localView.setOnClickListener(new AddPhotoClickListener(this));
    }
    localView = findView(2131099771);
    if (localView != null) {
      localView.setOnClickListener(new ConfirmClickListener(this));
    }
    localView = findView(2131099753);
    if (localView != null) {
      localView.setOnClickListener(new ChooseOrientationClickListener(this));
    }
    localView = findView(2131099760);
    if (localView != null) {
      localView.setOnClickListener(new CancelClickListener(this));
    }
    // The list takes an item-click listener, which reports the tapped position to
    // onPhotoItemClick. The cast works because ListView is an AdapterView.
    localView = findView(2131099743);
    if (localView != null) {
      ((AdapterView)localView).setOnItemClickListener(new PhotoItemClickListener(this));
    }
    ((ServiceManager)this.profileService).upSync();
    ((AccountServiceImpl)this.accountService).afterViewsBound();
    loadProfile();
  }
  
  /**
   * Each key is read only when present, so an absent key leaves the inherited field at its
   * previous value. A failed cast is logged under a fixed tag, and the remaining keys are still
   * read.
   */
  private void readArguments()
  {
    Bundle localBundle = getArguments();
    // A fragment created without arguments skips every read.
    if (localBundle != null)
    {
      if (localBundle.containsKey("propertyName")) {
        try
        {
          this.propertyNames = localBundle.getString("propertyName");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("signature")) {
        try
        {
          this.signature = localBundle.getString("signature");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("company")) {
        try
        {
          this.companyName = localBundle.getString("company");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("districtName")) {
        try
        {
          this.districtNames = localBundle.getString("districtName");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("districtIds")) {
        try
        {
          this.districtIds = localBundle.getString("districtIds");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("propertyIds")) {
        try
        {
          this.familiarPropertyIds = localBundle.getString("propertyIds");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
      if (localBundle.containsKey("companyId")) {
        try
        {
          // Read as a long, while every other argument here is a String.
          this.companyId = localBundle.getLong("companyId");
        }
        catch (ClassCastException localClassCastException)
        {
          Log.e("BrokerDetailFragment_", "Could not cast argument to the expected type, the field is left to its default value", localClassCastException);
        }
      }
    }
  }
  
  /**
   * Returns at once. The inherited avatar update runs later on the handler's thread through
   * UpdateAvatarRunnable.
   */
  @Override
  public void updateAvatar(boolean paramBoolean)
  {
    this.handler.post(new UpdateAvatarRunnable(this, paramBoolean));
  }
  
  /**
   * Queued the same way as updateAvatar. Both arguments are captured in UpdateGenderRunnable and
   * passed unchanged to the inherited updateGender when the handler runs it.
   */
  @Override
  public void updateGender(boolean paramBoolean, int paramInt)
  {
    this.handler.post(new UpdateGenderRunnable(this, paramBoolean, paramInt));
  }
  
  /**
   * The inherited save runs on a BackgroundExecutor thread, so this call returns before the save
   * finishes.
   */
  @Override
  public void saveGender(int paramInt)
  {
    BackgroundExecutor.execute(new SaveGenderRunnable(this, paramInt));
  }
  
  /**
   * Returns null before onCreateView has set rootView, and also when no view in the tree has the
   * id.
   */
  public View findView(int paramInt)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(paramInt);
  }
  
  /**
   * The superclass sees every result first. Only request codes 11 and 145 to 151, minus 148, reach
   * a handler. Every other code, 148 included, falls to default and is dropped. For example, code
   * 149 calls onPhoneResult with the result code and the possibly null Intent.
   */
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    switch (paramInt1)
    {
    case 12: 
    case 13: 
    case 14: 
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 48: 
    case 49: 
    case 50: 
    case 51: 
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 82: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 88: 
    case 89: 
    case 90: 
    case 91: 
    case 92: 
    case 93: 
    case 94: 
    case 95: 
    case 96: 
    case 97: 
    case 98: 
    case 99: 
    case 100: 
    case 101: 
    case 102: 
    case 103: 
    case 104: 
    case 105: 
    case 106: 
    case 107: 
    case 108: 
    case 109: 
    case 110: 
    case 111: 
    case 112: 
    case 113: 
    case 114: 
    case 115: 
    case 116: 
    case 117: 
    case 118: 
    case 119: 
    case 120: 
    case 121: 
    case 122: 
    case 123: 
    case 124: 
    case 125: 
    case 126: 
    case 127: 
    case 128: 
    case 129: 
    case 130: 
    case 131: 
    case 132: 
    case 133: 
    case 134: 
    case 135: 
    case 136: 
    case 137: 
    case 138: 
    case 139: 
    case 140: 
    case 141: 
    case 142: 
    case 143: 
    case 144: 
    case 148: 
    default: 
      return;
    case 11: 
      onRefreshResult(paramInt2, paramIntent);
      return;
    case 151: 
      onStoreResult(paramInt2, paramIntent);
      return;
    case 150: 
      onCompanyResult(paramInt2, paramIntent);
      return;
    case 149: 
      onPhoneResult(paramInt2, paramIntent);
      return;
    case 147: 
      onSignatureResult(paramInt2, paramIntent);
      return;
    case 146: 
      onPropertyResult(paramInt2, paramIntent);
      return;
    case 145: 
      onDistrictResult(paramInt2, paramIntent);
    }
  }
  
  /**
   * Arguments and services are set before the superclass's onCreate, so they are already in place
   * when it runs.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    initFromBundle(paramBundle);
    super.onCreate(paramBundle);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // The superclass view is used when it returns one. Otherwise this fragment inflates its own
    // layout without attaching it and leaves the attach to the fragment system.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(2130903074, paramViewGroup, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    // By this point onCreateView has set rootView, so every findView in initViews searches the
    // real tree.
    super.onViewCreated(paramView, paramBundle);
    initViews();
  }
  
  // Inherited implementations, run by the posted runnables instead of the overrides above.
  void superSaveGender(int paramInt)
  {
    // Package-private so the runnables, which are separate classes, can reach the inherited code;
    // Java lets no other object call super on this fragment.
    super.saveGender(paramInt);
  }
  
  void superUpdateAvatar(boolean paramBoolean)
  {
    super.updateAvatar(paramBoolean);
  }
  
  void superUpdateGender(boolean paramBoolean, int paramInt)
  {
    super.updateGender(paramBoolean, paramInt);
  }
}
