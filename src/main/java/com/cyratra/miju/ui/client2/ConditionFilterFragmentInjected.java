/*
 * Wires ConditionFilterFragment into the fragment lifecycle by hand. In onCreate it reads the
 * "type" argument and gets the AccountServiceImpl instance, before the base class runs.
 * onCreateView keeps the root view, inflating the layout if the base class returns none.
 * onViewCreated then looks up every view field by id, tells the service the views are ready and
 * calls initViews. The order matters: initViews uses both the service and the view fields, so both
 * must be set first.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.service.AccountServiceImpl;

public final class ConditionFilterFragmentInjected extends ConditionFilterFragment
{
  /**
   * Set in onCreateView. Until then findViewById returns null.
   */
  private View rootView;

  private void injectDependencies(Bundle savedInstanceState)
  {
    readArguments();
    // Must be assigned before initViews, which calls getCityzones on it.
    this.cityzoneService = AccountServiceImpl.getInstance(getActivity());
  }

  public static ConditionFilterFragmentBuilder builder()
  {
    return new ConditionFilterFragmentBuilder();
  }

  private void injectViews()
  {
    // Every field initViews, resetFilters and the listeners read has to be bound here before
    // initViews runs at the end of this method.
    this.bedroom4Box = ((CheckBox)findViewById(2131099993));
    this.maxPriceInput = ((EditText)findViewById(2131099997));
    this.zoneRowFour = ((LinearLayout)findViewById(2131100006));
    this.zoneRowSix = ((LinearLayout)findViewById(2131100008));
    this.zoneRowThree = ((LinearLayout)findViewById(2131100005));
    this.zoneRowFive = ((LinearLayout)findViewById(2131100007));
    this.zoneContainer = ((LinearLayout)findViewById(2131100001));
    this.zoneRowOne = ((LinearLayout)findViewById(2131100003));
    this.bedroom5Box = ((CheckBox)findViewById(2131099994));
    this.minPriceInput = ((EditText)findViewById(2131099996));
    this.priceUnitText = ((TextView)findViewById(2131099998));
    this.typeGroupOne = ((LinearLayout)findViewById(2131099987));
    this.minAreaInput = ((EditText)findViewById(2131099999));
    this.rootContainer = ((LinearLayout)findViewById(2131099732));
    this.bedroom1Box = ((CheckBox)findViewById(2131099989));
    this.bedroomAnyBox = ((CheckBox)findViewById(2131099988));
    this.zoneRowTwo = ((LinearLayout)findViewById(2131100004));
    this.bedroom3Box = ((CheckBox)findViewById(2131099992));
    this.maxAreaInput = ((EditText)findViewById(2131100000));
    this.bedroom2Box = ((CheckBox)findViewById(2131099990));
    this.districtContainer = ((LinearLayout)findViewById(2131100009));
    this.typeGroupTwo = ((LinearLayout)findViewById(2131099991));
    ((AccountServiceImpl)this.cityzoneService).onViewsInjected();
    initViews();
  }

  private void readArguments()
  {
    Bundle args = getArguments();
    // With no arguments or no "type" key, filterType stays 0, so initViews shows "元/月".
    if ((args != null) && (args.containsKey("type")))
      try {
        this.filterType = args.getInt("type");
      } catch (ClassCastException e) {
        Log.e("ConditionFilterFragment_", "Could not cast argument to the expected type, the field is left to its default value", e);
      }
  }

  public View findViewById(int id)
  {
    // Searches only this fragment's own root view.
    return this.rootView == null ? null : this.rootView.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate so filterType and the service are ready before any base class
    // work.
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Falls back to inflating the layout itself, without attaching it, so the method always
    // returns a view.
    if (this.rootView == null)
      this.rootView = inflater.inflate(2130903107, container, false);
    return this.rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Called after the base class so rootView is already set and the lookups can find the views.
    injectViews();
  }
}
