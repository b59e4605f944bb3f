/*
 * Drives the house editor through its form and photo fragments. It checks that save refuses bad
 * input with the expected toast and that a complete form lands in the house the sync service
 * returns as dirty. Pickers never really run: started finds the intent the editor launched for a
 * request code, and receiveResult hands back a crafted result. Each of those steps therefore needs
 * the click that launched the picker just before it.
 */
package com.cyratra.miju.ui.client2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.HouseEditUI_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-house form and photo-text fragments inside the house editor: their own input rules,
 * the pickers they open, and what they write into the house that the editor saves.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseEditTest {

    /**
     * ServiceManager for the test application. It syncs before editing and later reads the saved
     * house and its photo groups back.
     */
    private final ServiceManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void formRulesShowTheirMessages() {
        TestSupport.registerBroker("13400000401");
        sync.syncData();
        HouseEditUI_ editor = openEditor(TradeType.SALE);
        HouseEditFragment form = fragment(editor, HouseEditFragment.class);
        // With no property chosen, the property rule is the one that fires.
        save(editor, "小区必填");
        choosePropertyXiangmi(editor, form);
        // Each save fixes the previous fault and adds the next, so one known message is expected
        // each time. Eight digits of area is over the limit, and three decimals (89.123) is over
        // the two allowed.
        form.areaEdit.setText("12345678");
        save(editor, "房源面积超过了最大输入数,请重新输入!");
        form.areaEdit.setText("89.123");
        save(editor, "面积的小数位数不能超过2位");
        form.areaEdit.setText("89.5");
        form.priceEdit.setText("300.123");
        save(editor, "报价的小数位数不能超过2位");
        form.priceEdit.setText("300");
        // Floor 10 with a total of 5 trips the floor rule; changing the total to 20 passes it.
        form.floorEdit.setText("10");
        form.totalFloorEdit.setText("5");
        save(editor, "总楼层必需大于或等于所属楼层");
        form.totalFloorEdit.setText("20");
        // A fee of 20000 is over the 10000 limit.
        form.managementFeeEdit.setText("20000");
        save(editor, "物业费不能超过10000！");

        // A rent editor gets a fresh form. There, 4500.5 fails because rent must be whole, not
        // because of the decimals rule the sale price hit.
        HouseEditUI_ rent = openEditor(TradeType.RENT);
        HouseEditFragment rentForm = fragment(rent, HouseEditFragment.class);
        choosePropertyXiangmi(rent, rentForm);
        rentForm.priceEdit.setText("4500.5");
        save(rent, "租金必须为整数");
    }

    @Test
    public void filledFormAndPhotoGroupGoIntoTheSavedHouse() throws Exception {
        TestSupport.registerBroker("13400000402");
        sync.syncData();
        Robolectric.buildActivity(MainUI_.class).setup();
        TestSupport.settle();
        HouseEditUI_ editor = openEditor(TradeType.SALE);
        HouseEditFragment form = fragment(editor, HouseEditFragment.class);
        choosePropertyXiangmi(editor, form);
        // component_3 opens the room picker, answered under request code 1004. Only the bedroom
        // count of 3 is checked on the saved house.
        form.getView().findViewById(R.id.component_3).performClick();
        Intent rooms = started(editor, 1004);
        shadowOf(editor).receiveResult(rooms, Activity.RESULT_OK, new Intent().putExtra("bedroomNum", 3)
                .putExtra("liveroomNum", 2).putExtra("bathroomNum", 1).putExtra("balconyNum", 1));
        form.areaEdit.setText("89.5");
        form.priceEdit.setText("300");
        form.floorEdit.setText("10");
        form.totalFloorEdit.setText("20");

        HousePhotoFragment photos = fragment(editor, HousePhotoFragment.class);
        // This group has no description and no pictures, so addPhotoGroup adds nothing to it and
        // save fails the one-picture rule while the list shows the one group.
        PhotoTextGroup empty = new PhotoTextGroup();
        empty.pics = new ArrayList<>();
        addPhotoGroup(editor, photos, empty);
        assertEquals(1, photos.listView.getAdapter().getCount());
        save(editor, "每一个图文组必须包含一张或以上图片!");

        // Removing the bad group first keeps its rule from firing again on the next save.
        photos.removePhotoTextGroup(empty);
        // With a description set, addPhotoGroup puts the picked picture into this group, so it
        // passes the picture rule.
        PhotoTextGroup group = new PhotoTextGroup();
        group.description = "客厅朝南";
        group.pics = new ArrayList<>();
        addPhotoGroup(editor, photos, group);
        save(editor, "保存房源成功");
        // The saved house is the only one findDirtyBrokerHouses returns. It carries the property,
        // area, price, floors, the room picker's bedroom count and the one photo group.
        List<BrokerHouse> saved = sync.findDirtyBrokerHouses();
        assertEquals(1, saved.size());
        assertEquals("香蜜花园", saved.get(0).houseInfo.property.name);
        assertEquals(89.5, saved.get(0).houseInfo.constructionArea, 0);
        assertEquals(300, saved.get(0).houseInfo.saleTotalPrice, 0);
        assertEquals(3, saved.get(0).houseInfo.bedroom);
        assertEquals(10, saved.get(0).houseInfo.floor);
        assertEquals(20, saved.get(0).houseInfo.totalFloor);
        assertEquals(1, sync.findPhotoTextGroups(saved.get(0).houseInfo.id).size());
    }

    /**
     * Picks a picture from the gallery; the add-photo screen gives back the group (holding the
     * picked picture when the group has a description).
     */
    private void addPhotoGroup(HouseEditUI_ editor, HousePhotoFragment photos, PhotoTextGroup group) throws Exception {
        photos.getView().findViewById(R.id.btn_pick_from_gallery).performClick();
        // The temporary file gives the gallery result a real file Uri holding a few bytes.
        Intent gallery = started(editor, 102);
        java.io.File picture = java.io.File.createTempFile("picked", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        TestSupport.settle();
        // Once the gallery result settles, the editor starts the add-photo screen under request
        // code 32, carrying the picked picture as picCache.
        Intent addPhoto = started(editor, 32);
        if (group.pics.isEmpty() && group.description != null) {
            group.pics.add((PicCache) addPhoto.getSerializableExtra("picCache"));
        }
        // The group goes back as the add-photo result, with or without the picture.
        shadowOf(editor).receiveResult(addPhoto, Activity.RESULT_OK, new Intent().putExtra("photoTextGroup", group));
    }

    /**
     * Opens the property picker with component_0 and answers request code 1000 with the name and
     * id. The name view must show the name before the caller goes on.
     */
    private void choosePropertyXiangmi(HouseEditUI_ editor, HouseEditFragment form) {
        form.getView().findViewById(R.id.component_0).performClick();
        Intent pick = started(editor, 1000);
        Intent picked = new Intent().putExtra("propertyName", "香蜜花园").putExtra("propertyId", 301L);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("香蜜花园", form.propertyNameView.getText().toString());
    }

    /** The screen the editor started last for the request code. */
    private static Intent started(Activity activity, int requestCode) {
        // Drains the queue of launched screens. Launches with other request codes are dropped
        // along the way, so a later call cannot find them.
        for (ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult(); next != null;
             next = shadowOf(activity).getNextStartedActivityForResult()) {
            if (next.requestCode == requestCode) {
                return next.intent;
            }
        }
        throw new AssertionError("nothing started for " + requestCode);
    }

    /**
     * Starts the editor from a host activity in ADD state with the given trade type, then builds
     * it from the captured intent so the builder's extras reach it.
     */
    private static HouseEditUI_ openEditor(TradeType type) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HouseEditUI_.createIntentBuilder(host).withState(HouseEditState.ADD).withSaleRentType(type).start();
        HouseEditUI_ editor = Robolectric.buildActivity(HouseEditUI_.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.settle();
        return editor;
    }

    /** Taps the editor's save item and waits for the toast. */
    private static void save(HouseEditUI_ editor, String toast) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the save item by its visible text and clicks the first match.
        editor.getWindow().getDecorView().findViewsWithText(found, "保存", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Waits until the latest toast is exactly the expected text.
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first fragment of the type in the editor's fragment manager, cast to that type.
     */
    private static <T> T fragment(HouseEditUI_ editor, Class<T> type) {
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
