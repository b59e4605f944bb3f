/*
 * Tests of a broker's photos under Robolectric with native graphics, so Bitmap drawing and JPEG
 * encoding produce real image bytes. login registers and syncs a broker and sets accounts. Album
 * picks are answered by taking the screen's pending GET_CONTENT request and returning a temporary
 * JPEG file Uri as its result. Uploads are checked by fetching the image over HTTP from the URL
 * ImageHelper builds for a guid, either confirming that bytes came back or comparing them byte for
 * byte with a saved file. Each helper that reads a started intent consumes it, so calls must
 * follow the order of launches.
 */
package com.cyratra.miju.ui.broker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.TestSupport;
import com.cyratra.miju.api.vo.TmpProfile;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.profile.BrokerEditDetailUI_;
import com.cyratra.miju.ui.profile.BrokerPhotoGroupUI_;
import com.cyratra.miju.util.ImageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The broker's photos: a personal photo group uploaded from the album, the photo and image
 * viewers, and identity verification with its two uploaded photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrokerPhotoTest {

    /**
     * Set by login. imageViewerShowsAndCountsPages never logs in and never uses it.
     */
    private AccountService accounts;

    private void login(String phone) {
        TestSupport.registerBroker(phone);
        SyncManager sync = ServiceManager.getInstance(RuntimeEnvironment.getApplication());
        sync.syncData();
        sync.doubleSync();
        accounts = AccountServiceImpl.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails if the intent targets a different screen, before that screen is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen that was started (for a result or not). */
    private static Intent next(Activity from) {
        // Takes the next recorded launch from the activity's shadow, so each call consumes one
        // launch.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A small photo in the album. */
    private static Uri albumPhoto(int color) throws Exception {
        // A 40 by 30 bitmap filled with one colour and written as a JPEG at quality 90 to a new
        // temporary file. Passing different colours gives different pictures.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("album", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks a photo in the album for the screen that asked for one. */
    private static void pick(Activity screen, int color) throws Exception {
        Intent request = next(screen);
        // The screen must have asked for content. It is answered with RESULT_OK and the photo's
        // file Uri as the data.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(albumPhoto(color)));
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    /** The profile editor's photo row: a photo picked from the album joins the broker's group (one is made when none exists). */
    private PhotoTextGroup addPhoto(int color) throws Exception {
        // Clears earlier toasts so the wait below can only see the save toast from this call, not
        // one left over from an earlier addPhoto.
        ShadowToast.reset();
        BrokerEditDetailUI_ editor = Robolectric.buildActivity(BrokerEditDetailUI_.class).setup().get();
        editor.findViewById(R.id.llBrokerPhoto).performClick();
        AddBrokerPhotoUI_ add = start(AddBrokerPhotoUI_.class, next(editor));
        add.findViewById(R.id.select_picture).performClick();
        pick(add, color);
        TestSupport.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The broker must have exactly one group after each add. A second add grows the existing
        // group instead of creating another.
        List<PhotoTextGroup> groups = accounts.getPhotoTextGroups(accounts.getCurrentAccount().id);
        assertEquals(1, groups.size());
        return groups.get(0);
    }

    @Test
    public void personalPhotoGroupUploaded() throws Exception {
        login("13500000201");
        PhotoTextGroup group = addPhoto(Color.RED);
        assertEquals(1, group.pics.size());
        Pic pic = group.pics.iterator().next();
        // The uploaded photo must be served at the 60 by 60 size.
        assertTrue(fetch(ImageHelper.buildImageUrl(pic.guid, 60, 60)).length > 0);
        PhotoTextGroup grown = addPhoto(Color.YELLOW);
        assertEquals(group.id, grown.id);
        assertEquals(2, grown.pics.size());
    }

    @Test
    public void photoViewerPagesAndDownloads() throws Exception {
        login("13500000202");
        PhotoTextGroup group = addPhoto(Color.RED);
        BrokerPhotoGroupUI_ groups = Robolectric.buildActivity(BrokerPhotoGroupUI_.class).setup().get();
        ListView list = (ListView) groups.findViewById(R.id.listView1);
        View row = list.getAdapter().getView(0, null, list);
        ((ViewGroup) row.findViewById(R.id.photo_row1_layout)).getChildAt(0).performClick();
        // Tapping the first photo in the row closes the group screen and launches the viewer.
        assertTrue(groups.isFinishing());
        BrokerPhotoSeeUI_ viewer = start(BrokerPhotoSeeUI_.class, next(groups));
        TestSupport.waitFor(() -> text(viewer, R.id.total_count).equals("/1"));
        assertEquals("1", text(viewer, R.id.current_index));
        viewer.findViewById(R.id.photo_image).performClick();
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling
        // instead of throwing. The saved file's path is whatever follows the fixed prefix.
        TestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存到".length()));
        String guid = group.pics.iterator().next().guid;
        // The saved file must match the 60 by 60 image byte for byte.
        assertArrayEquals(fetch(ImageHelper.buildImageUrl(guid, 60, 60)), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void imageViewerShowsAndCountsPages() throws Exception {
        // No login is needed here: the viewer is given two local file URIs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> urls = new ArrayList<String>();
        urls.add(albumPhoto(Color.RED).toString());
        urls.add(albumPhoto(Color.BLUE).toString());
        ImageViewerUI_.builder(host).withGuids(urls).launch();
        ImageViewerUI_ viewer = start(ImageViewerUI_.class, next(host));
        assertEquals("/2", text(viewer, R.id.tvGeneralCount));
        ImageViewerGallery gallery = (ImageViewerGallery) viewer.findViewById(R.id.gallery);
        // Moving to the second page must update the page counter to 2 and load that page's image.
        gallery.setSelection(1);
        TestSupport.waitFor(() -> text(viewer, R.id.tvNoncePageCount).equals("2")
                && ((ZoomImageView) gallery.getSelectedView()).getDrawable() != null);
        viewer.findViewById(R.id.ivBack).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** The verification form as the settings screen opens it for the broker 李四. */
    private static CreditUI_ openCredit() {
        // Each form gets its own host, so next(host) returns only this form's launch.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreditUI_.builder(host).withRealName("李四").launch();
        return start(CreditUI_.class, next(host));
    }

    /** Picks the head photo, then the ID card photo, from the album. */
    private static void choosePhotos(CreditUI_ credit) throws Exception {
        credit.findViewById(R.id.headLayout).performClick();
        // The dialog's second button leads to an album request, which pick then checks and
        // answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        pick(credit, Color.BLUE);
        TestSupport.waitFor(() -> credit.headImageView.getDrawable() != null);
        credit.findViewById(R.id.idCardLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        pick(credit, Color.GREEN);
        TestSupport.waitFor(() -> credit.idCardImageView.getDrawable() != null);
    }

    @Test
    public void identityVerifiedWithBothPhotos() throws Exception {
        login("13500000203");
        CreditUI_ credit = openCredit();
        assertEquals("李四", text(credit, R.id.nameInput));
        choosePhotos(credit);
        ((EditText) credit.findViewById(R.id.idNumberInput)).setText("11010519491231002X");
        credit.findViewById(R.id.submitBtn).performClick();
        TestSupport.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submission is expected to set the account's apply status to 2 and store the
        // name and both photo guids in the temporary profile.
        assertEquals(2, accounts.getCurrentAccount().getApplyStatus());
        TmpProfile sent = accounts.getTmpProfile().getData().tmpProfile;
        assertEquals("李四", sent.name);
        assertTrue(fetch(ImageHelper.buildImageUrl(sent.picture, 60, 60)).length > 0);
        assertTrue(fetch(ImageHelper.buildImageUrl(sent.idPhoto, 60, 60)).length > 0);

        // The request is kept so the result screen's outcome can be delivered back to the form by
        // hand, and that delivery is what finishes the form.
        Intent resultRequest = next(credit);
        CreditResultUI_ result = start(CreditResultUI_.class, resultRequest);
        assertEquals(View.VISIBLE, result.findViewById(R.id.secondaryText).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.failedLayout).getVisibility());
        result.findViewById(R.id.backBtn).performClick();
        shadowOf(credit).receiveResult(resultRequest, shadowOf(result).getResultCode(), null);
        assertTrue(credit.isFinishing());
    }

    /**
     * The form checks fields in a fixed order: the head photo first, then whether the id number is
     * valid, then the id card photo. Each submit here fails at the next check in that order.
     */
    @Test
    public void creditFormChecksInOrder() throws Exception {
        login("13500000204");
        CreditUI_ credit = openCredit();
        credit.findViewById(R.id.submitBtn).performClick();
        assertEquals("请上传真实头像", ShadowToast.getTextOfLatestToast());
        credit.findViewById(R.id.headLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        pick(credit, Color.BLUE);
        TestSupport.waitFor(() -> credit.headImageView.getDrawable() != null);
        ((EditText) credit.findViewById(R.id.idNumberInput)).setText("110105194912310021");
        credit.findViewById(R.id.submitBtn).performClick();
        assertEquals("你输入的身份证号不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) credit.findViewById(R.id.idNumberInput)).setText("11010519491231002X");
        credit.findViewById(R.id.submitBtn).performClick();
        assertEquals("请上传真实清晰的身份证照片", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Once a verification has been submitted, submitting again finishes the form and opens the
     * result screen.
     */
    @Test
    public void creditAlreadyPendingOpensResult() throws Exception {
        login("13500000205");
        accounts.authenticate("李四", "11010519491231002X", "idcard-guid", "head-guid");
        CreditUI_ credit = openCredit();
        choosePhotos(credit);
        ((EditText) credit.findViewById(R.id.idNumberInput)).setText("11010519491231002X");
        credit.findViewById(R.id.submitBtn).performClick();
        TestSupport.waitFor(credit::isFinishing);
        CreditResultUI_ result = start(CreditResultUI_.class, next(credit));
        assertEquals(View.VISIBLE, result.findViewById(R.id.secondaryText).getVisibility());
    }
}
