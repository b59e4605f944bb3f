/*
 * Subclass that wires OpenHouseUI at runtime. Before the base onCreate it reads the intent extras
 * and creates the service and the title bar. Each setContentView variant then looks up the
 * widgets, attaches click listeners, refreshes the service, binds the title bar and calls init. It
 * also moves work between threads: openHouseInBackground is handed to BackgroundExecutor, while
 * onOpenFinished and showMessage are posted to handler_. onActivityResult sends request codes 12,
 * 15 and 520 to their handlers.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.common.TopBarImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;

public final class OpenHouseUI_ extends OpenHouseUI {

  /**
   * Created together with the activity on the main thread, so anything posted through it runs on
   * the UI thread, even when it is sent from the background task.
   */
  private Handler handler_ = new Handler();

  public static OpenHouseIntentBuilder createIntentBuilder(Context context) {
    return new OpenHouseIntentBuilder(context);
  }

  @SuppressWarnings("unchecked")
  private <T> T castExtra(Object extra) {
    // The cast is unchecked, so a wrong type only shows up at the caller's assignment, which
    // readExtras wraps in a try.
    return (T) extra;
  }

  private void initFromBundle(Bundle savedInstanceState) {
    // Extras are read first so that brokerHouse and saleRentType are set before init runs.
    readExtras();
    openHouseService = NotificationService.getInstance(this);
    titleBar = TopBarImpl.build(this);
  }

  private void afterSetContentView() {
    houseImage = ((ImageView) findViewById(R.id.image_house));
    arrowView = ((ImageView) findViewById(R.id.image_arrow));
    priceText = ((TextView) findViewById(R.id.text_price));
    visitTimeText = ((TextView) findViewById(R.id.text_visit_time));
    nameText = ((TextView) findViewById(R.id.text_name));
    titleText = ((TextView) findViewById(R.id.text_title));
    tipText = ((TextView) findViewById(R.id.text_editing_tip));
    {
      View view = findViewById(R.id.image_house);
      if (view!= null) {
        view.setOnClickListener(new HouseImageClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.text_left);
      if (view!= null) {
        view.setOnClickListener(new BackClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.button_edit_visit_time);
      if (view!= null) {
        view.setOnClickListener(new EditTimeClickListener(this));
      }
    }
    {
      View view = findViewById(R.id.button_edit_detail);
      if (view!= null) {
        view.setOnClickListener(new EditHouseClickListener(this));
      }
    }
    ((NotificationService) openHouseService).refresh();
    ((TopBarImpl) titleBar).bindViews();
    init();
  }

  private void readExtras() {
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      // Each extra is read only when its key is present. A value of the wrong type is logged and
      // the field keeps its default; for example, saleRentType stays SALE.
      if (extras_.containsKey("brokerHouse")) {
        try {
          brokerHouse = castExtra(extras_.get("brokerHouse"));
        } catch (ClassCastException e) {
          Log.e("OpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
        }
      }
      if (extras_.containsKey("openhouseType")) {
        try {
          openhouseType = ((Boolean) extras_.get("openhouseType"));
        } catch (ClassCastException e) {
          Log.e("OpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
        }
      }
      if (extras_.containsKey("saleRentType")) {
        try {
          saleRentType = ((TradeType) castExtra(extras_.get("saleRentType")));
        } catch (ClassCastException e) {
          Log.e("OpenHouseUI_", "Could not cast extra to expected type, the field is left to its default value", e);
        }
      }
    }
  }

  @Override
  public void onOpenFinished(final long openHouseID, final String error) {
    // Posting means the base body runs later on the UI thread, not during this call.
    handler_.post(new OpenFinishedRunnable(this, openHouseID, error));
  }

  @Override
  public void showMessage(final String text) {
    handler_.post(new MessageRunnable(this, text));
  }

  @Override
  public void openHouseInBackground() {
    // Returns at once; the checks and the save in the base method run on the executor's thread.
    BackgroundExecutor.execute(new OpenHouseBackgroundRunnable(this));
  }

  /**
   * Bridges for the runnables: they reach the base class bodies, not these thread-hopping
   * overrides.
   */
  static void callSuperOnOpenFinished(OpenHouseUI_ ui, long openHouseID, String error) {
    ui.superOnOpenFinished(openHouseID, error);
  }

  static void callSuperShowMessage(OpenHouseUI_ ui, String text) {
    ui.superShowMessage(text);
  }

  static void callSuperOpenHouseInBackground(OpenHouseUI_ ui) {
    ui.superOpenHouseInBackground();
  }

  /**
   * super calls can only be made from inside this class, so these private wrappers let the static
   * bridges reach the base bodies.
   */
  private void superOnOpenFinished(long openHouseID, String error) {
    super.onOpenFinished(openHouseID, error);
  }

  private void superShowMessage(String text) {
    super.showMessage(text);
  }

  private void superOpenHouseInBackground() {
    super.openHouseInBackground();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // super runs first; unknown request codes are ignored.
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 12:
      onHouseEditResult(resultCode, data);
      break;
      case 15:
      onTimeResult(resultCode, data);
      break;
      case 520:
      onOpenResult(resultCode, data);
      break;
      default:
      break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Order matters: extras and beans must exist before super.onCreate and setContentView, because
    // setContentView ends by calling init.
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.openhouse);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      this.onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    afterSetContentView();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    afterSetContentView();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    afterSetContentView();
  }

  @Override
  public void setIntent(Intent newIntent) {
    // A new intent only refreshes the fields from its extras; nothing here redraws the views.
    super.setIntent(newIntent);
    readExtras();
  }

}
