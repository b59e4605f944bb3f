/*
 * Handles the four buttons of the homepage's four-button dialog, and every handler first dismisses
 * that dialog. The first button only closes the dialog. The second starts editing, and the fourth
 * opens the label editor for the current broker house and then finishes the homepage. The third
 * builds a launcher shortcut: it derives a name from the property name and price, fetches the
 * house image on a background executor and turns it into an icon, then creates the shortcut back
 * on the UI thread.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.graphics.Bitmap;

import com.cyratra.miju.domain.House;
import com.cyratra.miju.exception.ServerException;
import com.cyratra.miju.ui.common.DfCallback;
import com.cyratra.miju.ui.common.FourButtonDialog;
import com.cyratra.miju.util.BitmapUtils;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.NumberUtil;

import org.androidannotations.api.BackgroundExecutor;

class MyHouseHomepageCallback implements DfCallback {
    final MyHouseHomepageUI ui;
    private final FourButtonDialog dialog;

    MyHouseHomepageCallback(MyHouseHomepageUI ui, FourButtonDialog dialog) {
        this.ui = ui;
        this.dialog = dialog;
    }

    @Override
    public void onFirst() {
        dialog.dismiss();
    }

    @Override
    public void onSecond() {
        dialog.dismiss();
        ui.startEdit();
    }

    @Override
    public void onThird() {
        dialog.dismiss();

        final House house = ui.brokerHouse.houseInfo;
        String title = house.title;
        String repeatTile = title;
        final Activity context = ui.asActivity();
        // The duplicate check uses the house title, before any price-based name is built below; if
        // a match is found, only a toast is shown.
        if (CommonUtils.hasLauncherShortcut(context, repeatTile)) {
            ui.showToast("快捷方式已创建");
            return;
        }

        String propertyName = house.propertyName;
        // A null or empty propertyName falls back to the name of the linked property; the trimmed
        // result may still be empty, in which case the title stays the name.
        if (propertyName == null || propertyName.equals("")) {
            propertyName = house.property.name;
        }
        propertyName = propertyName.trim();
        if (!propertyName.equals("")) {
            // Widen the prefix by one character at a time while it still converts to a non-zero number
            String prefix = propertyName.substring(0, Math.min(2, propertyName.length()));
            // A conversion that gives 0 stops the widening, so the prefix holds two to five
            // characters, or fewer when the name itself is shorter.
            if (NumberUtil.parseInt((Object) prefix, 0) != 0 && propertyName.length() >= 3) {
                prefix = propertyName.substring(0, 3);
                if (NumberUtil.parseInt((Object) prefix, 0) != 0 && propertyName.length() >= 4) {
                    prefix = propertyName.substring(0, 4);
                    if (NumberUtil.parseInt((Object) prefix, 0) != 0 && propertyName.length() >= 5) {
                        prefix = propertyName.substring(0, 5);
                    }
                }
            }

            // The cast drops any fraction, so a sale price of 350.8 appears as "350万". When a
            // house is both for sale and for rent, the rent name assigned below wins.
            int totalPrice = (int) house.saleTotalPrice;
            if (house.isSale) {
                title = prefix + " " + totalPrice + "万";
                repeatTile = title;
            }

            if (house.isRent) {
                title = prefix + " " + house.rentTotalPrice + "元/月";
                repeatTile = title;
            }
        }

        // The name is copied to a final local so the anonymous runnables can capture it.
        final String shortcutName = repeatTile;
        // The icon is downloaded off the UI thread; the shortcut is then made back on it.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap icon = null;
                if (house.defaultImg != null && !("".equals(house.defaultImg))) {
                    int width = 100;
                    int height = 100;
                    String url = ImageHelper.buildSquareImageUrl(house.defaultImg, width, height);
                    try {
                        icon = BitmapUtils.downloadBitmap(url);
                    } catch (ServerException e) {
                        e.printStackTrace();
                    }
                    // toIcon is called whenever defaultImg is set, including after a failed
                    // download has left icon null. With no defaultImg, the shortcut gets a null
                    // icon.
                    icon = BitmapUtils.toIcon(icon);
                }
                final Bitmap shortcutIcon = icon;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ui.createShortcut(context, shortcutName, shortcutIcon);
                    }
                });
            }
        });
    }

    @Override
    public void onFourth() {
        dialog.dismiss();
        // The label editor is started with type 1 before this screen finishes, so going back from
        // the editor skips the homepage.
        EditLabelsUI_.intentBuilder(ui.asActivity()).setBrokerHouse(ui.brokerHouse).setType(1).start();
        ui.finish();
    }
}
