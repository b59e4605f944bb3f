/*
 * Robolectric tests for adding and editing houses. They cover new sale and rent houses through the
 * edit screen and its pickers, photo groups taken from the gallery, the album browser, the photo
 * viewer, and editing from a house's homepage. newSaleHouse opens the add screen and chooses the
 * first estate, pick drives one picker and returns its result, and photo writes a temporary JPEG.
 * A save first lands in NotificationService's local store. The server rows read through HouseRows
 * are checked only after the labels screen, which saving opens, is confirmed inside
 * HouseKit.syncAround.
 */
package com.cyratra.miju.ui.house;

import static com.cyratra.miju.ui.house.HouseKit.next;
import static com.cyratra.miju.ui.house.HouseKit.result;
import static com.cyratra.miju.ui.house.HouseKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.api.vo.PicCache;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.server.HouseRows;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.ui.MainUI_;
import com.cyratra.miju.util.LocalImagePaths;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** Adding and editing a house, its photo groups and photos (jobs J1 to J5). */
@RunWith(RobolectricTestRunner.class)
public class HouseEditTest {

    @Test
    public void addSaleHouseSavesLocallyThenSyncs() throws Exception {
        MainUI_ main = HouseKit.login("13300000101");
        HouseEditUI_ edit = newSaleHouse(main);
        // Choosing 写字楼 in the property-type picker is stored as propertyType 3, locally and on the
        // server.
        pick(edit, R.id.component_1, PropertyTypeUI_.class, "写字楼", "确定");
        ((EditText) edit.findViewById(R.id.area_edit)).setText("89");
        ((EditText) edit.findViewById(R.id.price_edit)).setText("300");
        tap(edit, "保存");
        TestSupport.waitFor(edit::isFinishing);
        // The toast appears while the house exists only locally; nothing has been sent yet.
        assertEquals("保存房源成功", ShadowToast.getTextOfLatestToast());
        long uid = NotificationService.getInstance(edit).getCurrentUser().id;
        List<BrokerHouse> houses = NotificationService.getInstance(edit).getBrokerHouses(uid, TradeType.SALE, SortType.LAST_UPDATE, 0, 10);
        assertEquals(1, houses.size());
        assertEquals(300.0, houses.get(0).houseInfo.saleTotalPrice, 0);
        assertEquals(3, houses.get(0).houseInfo.propertyType);
        // isDirty is 1 right after the save, before any sync pushes the house.
        assertEquals(1, houses.get(0).isDirty);
        MyHouseHomepageUI_ page = Robolectric.buildActivity(MyHouseHomepageUI_.class,
                MyHouseHomepageUI_.builder(main).setBrokerHouseId(houses.get(0).id).getIntent()).setup().get();
        // The homepage reads the local house, so the property type shows without a sync.
        TestSupport.waitFor(() -> "写字楼".equals(((TextView) page.findViewById(R.id.tvPropertyType)).getText().toString()));

        // Saving also started EditLabelsUI_. Confirming a tag there inside syncAround is what
        // sends the house to the server.
        EditLabelsUI_ tags = Robolectric.buildActivity(EditLabelsUI_.class, next(edit, EditLabelsUI_.class)).setup().get();
        tap(tags, "急推");
        HouseKit.syncAround(() -> tap(tags, "确定"));
        assertTrue(tags.isFinishing());
        JsonObject onServer = HouseRows.houses("13300000101").get(0);
        // The first estate in the picker maps to propertyId 301 on the server.
        assertEquals(301, onServer.get("propertyId").getAsLong());
        assertEquals(89.0, onServer.get("constructionArea").getAsDouble(), 0);
        assertEquals(300.0, onServer.get("saleTotalPrice").getAsDouble(), 0);
        assertEquals(3, onServer.get("propertyType").getAsInt());
        assertEquals("急推", onServer.get("tags").getAsString());
    }

    @Test
    public void addPhotoGroupFromGallery() throws Exception {
        MainUI_ main = HouseKit.login("13300000103");
        HouseEditUI_ edit = newSaleHouse(main);
        edit.findViewById(R.id.btn_pick_from_gallery).performClick();
        // The gallery button starts an ACTION_GET_CONTENT request for a result.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A file Uri is returned as the picked image.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The edit screen opens AddPhotoUI_ only after handling the picked image asynchronously,
        // so the test waits for that start.
        TestSupport.waitFor(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        Intent add = next(edit, AddPhotoUI_.class);
        AddPhotoUI_ group = Robolectric.buildActivity(AddPhotoUI_.class, add).setup().get();
        GridView pics = group.findViewById(R.id.pic_grid);
        // The grid holds one cell more than the photos, so one photo gives a count of 2.
        assertEquals(1, pics.getAdapter().getCount() - 1);
        // The checker on the second cell brings up a dialog. Its 从相册选择 choice starts another
        // gallery request.
        pics.getChildAt(1).findViewById(R.id.checker).performClick();
        HouseKit.tapDialog("从相册选择");
        Intent more = shadowOf(group).getNextStartedActivityForResult().intent;
        shadowOf(group).receiveResult(more, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // A count of 3 means two photos plus the extra cell.
        TestSupport.waitFor(() -> pics.getAdapter().getCount() == 3);
        ((EditText) group.findViewById(R.id.description)).setText("客厅朝南");
        tap(group, "保存");
        result(edit, add, group);
        ((EditText) edit.findViewById(R.id.area_edit)).setText("89");
        ((EditText) edit.findViewById(R.id.price_edit)).setText("300");
        tap(edit, "保存");
        TestSupport.waitFor(edit::isFinishing);
        EditLabelsUI_ tags = Robolectric.buildActivity(EditLabelsUI_.class, next(edit, EditLabelsUI_.class)).setup().get();
        tap(tags, "急推");
        HouseKit.syncAround(() -> tap(tags, "确定"));
        JsonObject onServer = HouseRows.houses("13300000103").get(0);
        JsonObject ptg = onServer.getAsJsonArray("photoTextList").get(0).getAsJsonObject();
        assertEquals("客厅朝南", ptg.get("description").getAsString());
        // The group's photos field is a comma-separated list of GUIDs. Both images were uploaded,
        // and the first also became defaultImg.
        String[] guids = ptg.get("photos").getAsString().split(",");
        assertEquals(2, guids.length);
        assertTrue(HouseRows.hasImage(guids[0]) && HouseRows.hasImage(guids[1]));
        assertEquals(guids[0], onServer.get("defaultImg").getAsString());
    }

    @Test
    public void addRentHouseThroughThePickers() throws Exception {
        MainUI_ main = HouseKit.login("13300000106");
        main.findViewById(R.id.ibAddRentHouse).performClick();
        HouseEditUI_ edit = Robolectric.buildActivity(HouseEditUI_.class, next(main, HouseEditUI_.class)).setup().get();
        tap(edit, "保存");
        // Saving with no estate chosen is rejected first, with 小区必填.
        TestSupport.waitFor(() -> "小区必填".equals(ShadowToast.getTextOfLatestToast()));
        pick(edit, R.id.component_0, PropertySelect2UI_.class);
        // The room picker's 3室 becomes bedroom 3 on the server.
        pick(edit, R.id.component_3, SOLOSelectUI_.class, "3室", "确定");
        pick(edit, R.id.component_4, FitmentUI_.class, "精装修");
        pick(edit, R.id.component_5, OrientationsUI_.class, "南北");
        // 押1 and 付3 in the payment picker become rentPaymentMortgage 1 and rentPaymentPay 3.
        pick(edit, R.id.payment_layout, PaymentMannerUI_.class, "押1", "付3", "确定");
        ((EditText) edit.findViewById(R.id.area_edit)).setText("45.123");
        tap(edit, "保存");
        // An area of 45.123 has three decimals and is rejected; two decimals are allowed at most.
        TestSupport.waitFor(() -> "面积的小数位数不能超过2位".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.area_edit)).setText("45");
        ((EditText) edit.findViewById(R.id.price_edit)).setText("4500");
        tap(edit, "保存");
        TestSupport.waitFor(edit::isFinishing);
        EditLabelsUI_ tags = Robolectric.buildActivity(EditLabelsUI_.class, next(edit, EditLabelsUI_.class)).setup().get();
        tap(tags, "急推");
        HouseKit.syncAround(() -> tap(tags, "确定"));
        JsonObject onServer = HouseRows.houses("13300000106").get(0);
        assertTrue(onServer.get("isRent").getAsBoolean());
        assertEquals(4500, onServer.get("rentTotalPrice").getAsInt());
        assertEquals(3, onServer.get("bedroom").getAsInt());
        assertEquals("精装修", onServer.get("fitmentName").getAsString());
        assertEquals(1, onServer.get("rentPaymentMortgage").getAsInt());
        assertEquals(3, onServer.get("rentPaymentPay").getAsInt());
    }

    @Test
    public void pickPhotosFromAnAlbum() throws Exception {
        // A 64x48 JPEG is written into DCIM/Camera on external storage so the album screen finds
        // one album with one picture.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera, "IMG_1.jpg"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PhotoUI_.class).putExtra("photoCount", 7);
        PhotoUI_ albums = Robolectric.buildActivity(PhotoUI_.class, start).setup().get();
        LinearLayout rows = albums.findViewById(R.id.photoContainer);
        TestSupport.waitFor(() -> rows.getChildCount() == 1);
        // Each album row is labelled with its folder name and its picture count, here "Camera ( 1
        // )".
        assertEquals("Camera ( 1 )", ((TextView) rows.getChildAt(0).findViewById(R.id.photo_label)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent open = next(albums, GridImageViewUI_.class);
        GridImageViewUI_ grid = Robolectric.buildActivity(GridImageViewUI_.class, open).setup().get();
        GridView cells = grid.findViewById(R.id.content);
        TestSupport.waitFor(() -> cells.getChildCount() == 1);
        // The counter shows the total after a slash; "/1" means one picture in the album.
        assertEquals("/1", ((TextView) grid.findViewById(R.id.tvPhotoTotalCount)).getText().toString());
        cells.getChildAt(0).performClick();
        // toSave, after a cell is selected, finishes the grid with the selection.
        grid.findViewById(R.id.toSave).performClick();
        TestSupport.waitFor(grid::isFinishing);
        result(albums, open, grid);
        assertTrue(albums.isFinishing());
        // The album screen passes the selection on as picCacheList. Its single PicCache points at
        // a file that exists.
        List<PicCache> picked = (List<PicCache>) shadowOf(albums).getResultIntent().getSerializableExtra("picCacheList");
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).filePhoto.exists());
    }

    @Test
    public void viewPhotosSetCoverAndDeleteOne() throws Exception {
        MainUI_ main = HouseKit.login("13300000105");
        long uid = NotificationService.getInstance(main).getCurrentUser().id;
        // Two photo GUIDs are generated for the current user, and the house is seeded with both in
        // one photo group.
        String first = LocalImagePaths.generatePhotoGuid(uid, "jpg"), second = LocalImagePaths.generatePhotoGuid(uid, "jpg");
        long id = HouseRows.addHouse("13300000105", 1, 301, "香蜜花园 三房", 300, first, second);
        HouseKit.sync();
        MyHouseHomepageUI_ page = Robolectric.buildActivity(MyHouseHomepageUI_.class,
                MyHouseHomepageUI_.builder(main).setBrokerHouseId(id).getIntent()).setup().get();
        ListView groups = page.findViewById(R.id.listView1);
        TestSupport.waitFor(() -> groups.getChildCount() == 1);
        ((ViewGroup) groups.getChildAt(0).findViewById(R.id.photogroup_row1)).getChildAt(0).performClick();
        HousePhotoSeeUI_ photos = Robolectric.buildActivity(HousePhotoSeeUI_.class, next(page, HousePhotoSeeUI_.class)).setup().get();
        TextView total = photos.findViewById(R.id.hpdd_photo_type);
        // "/2" confirms the viewer loaded both photos of the group.
        TestSupport.waitFor(() -> "/2".equals(total.getText().toString()));
        ((ViewPager) photos.findViewById(R.id.hpdd_viewpager)).setCurrentItem(1, false);
        photos.findViewById(R.id.hpdd_pic_save).performClick();
        TestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(second, HouseRows.houses("13300000105").get(0).get("defaultImg").getAsString());
        ((ViewPager) photos.findViewById(R.id.hpdd_viewpager)).setCurrentItem(0, false);
        // On the first photo the hpdd_pic_share button deletes it. The count drops to "/1", and
        // the server group keeps only the second GUID.
        photos.findViewById(R.id.hpdd_pic_share).performClick();
        TestSupport.waitFor(() -> "/1".equals(total.getText().toString()));
        JsonObject group = HouseRows.houses("13300000105").get(0).getAsJsonArray("photoTextList").get(0).getAsJsonObject();
        assertEquals(second, group.get("photos").getAsString());
    }

    @Test
    public void editHouseFromItsHomepage() throws Exception {
        MainUI_ main = HouseKit.login("13300000102");
        long id = HouseRows.addHouse("13300000102", 1, 301, "香蜜花园 两房", 250);
        HouseKit.sync();
        MyHouseHomepageUI_ page = Robolectric.buildActivity(MyHouseHomepageUI_.class,
                MyHouseHomepageUI_.builder(main).setBrokerHouseId(id).getIntent()).setup().get();
        // The tag view opens a dialog, and its 编辑房源 choice opens the edit screen for this house.
        page.findViewById(R.id.mhh_tag).performClick();
        HouseKit.tapDialog("编辑房源");
        HouseEditUI_ edit = Robolectric.buildActivity(HouseEditUI_.class, next(page, HouseEditUI_.class)).setup().get();
        EditText price = edit.findViewById(R.id.price_edit);
        // The field may carry a unit and a decimal. Trailing non-digits are stripped first, then a
        // trailing ".0". For example, "250.0万" becomes "250.0" and then "250".
        assertEquals("250", price.getText().toString().replaceAll("\\D+$", "").replaceAll("\\.0$", ""));
        price.setText("280");
        HouseKit.syncAround(() -> tap(edit, "保存"));
        assertTrue(edit.isFinishing());
        next(edit, MyHouseHomepageUI_.class);
        // After the synced save both the local copy and the server row hold 280.
        assertEquals(280.0, NotificationService.getInstance(edit).getBrokerHouse(id).houseInfo.saleTotalPrice, 0);
        assertEquals(280.0, HouseRows.houses("13300000102").get(0).get("saleTotalPrice").getAsDouble(), 0);
    }

    /** Opens the add-sale-house screen from the main screen and chooses the first estate. */
    private static HouseEditUI_ newSaleHouse(MainUI_ main) {
        main.findViewById(R.id.ibAddSaleHouse).performClick();
        HouseEditUI_ edit = Robolectric.buildActivity(HouseEditUI_.class, next(main, HouseEditUI_.class)).setup().get();
        // With no texts, pick only selects the first estate and returns.
        pick(edit, R.id.component_0, PropertySelect2UI_.class);
        return edit;
    }

    /**
     * Taps the row of the edit screen, then in the picker it opens the first estate (estate
     * picker) or the texts in order, and hands the picker's result back.
     */
    private static void pick(HouseEditUI_ edit, int row, Class<? extends Activity> picker, String... texts) {
        edit.findViewById(row).performClick();
        Intent ask = next(edit, picker);
        Activity open = Robolectric.buildActivity(picker, ask).setup().get();
        // The estate picker needs a list choice and has no texts to tap, so its first row is
        // item-clicked at position 0.
        if (open instanceof PropertySelect2UI_) {
            ListView estates = open.findViewById(R.id.propertyListView);
            estates.performItemClick(estates.getChildAt(0), 0, 0);
        }
        for (String text : texts) {
            tap(open, text);
        }
        // HouseKit.result hands the picker's result back to the edit screen as the answer to the
        // ask intent.
        result(edit, ask, open);
    }

    /** A photo in the phone's storage, as the gallery hands it over. */
    private static File photo() throws Exception {
        // The file goes to the default temp directory with a .jpg suffix, so gallery results can
        // point at it through a file Uri.
        File file = File.createTempFile("room", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }
}
