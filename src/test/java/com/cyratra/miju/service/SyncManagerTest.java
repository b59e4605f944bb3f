/*
 * Drives SyncManager, obtained from ServiceManager, against the test server's Store, with each
 * test first registering a broker under a phone number of its own. Server-side changes are seeded
 * through Store methods, pulled with doubleSync, syncIfBehind or syncData, and read back from the
 * local database. The upload test goes the other way: it saves a dirty house and its photos
 * locally and checks the server's copy after startSync. The session tests follow the token and the
 * current user through a second login, a simulated restart and a server-side expiry.
 */
package com.cyratra.miju.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.cyratra.miju.TestSupport;
import com.cyratra.miju.api.vo.DoubleSyncVo;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.City;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.enums.PhotoType;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.server.Store;
import com.cyratra.miju.ui.WelcomeUI_;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.LocalImagePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The sync jobs of SyncManager against the stand-in server: the two-way pull by USN, the upload
 * of rows made offline, the single-way base data, and the session (token, current user, restore,
 * token check).
 */
@RunWith(RobolectricTestRunner.class)
public class SyncManagerTest {

    /**
     * The Robolectric application, passed to the service lookups and the database helper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The ServiceManager instance serves as the SyncManager under test.
     */
    private SyncManager sync() {
        return ServiceManager.getInstance(app);
    }

    /**
     * Reads one row by primary key from the local database, so assertions see what the sync
     * actually stored.
     */
    private <T> T local(Class<T> cls, long id) {
        return DaoUtils.queryById(DatabaseHelper.getInstance(app), cls, id);
    }

    @Test
    public void doubleSyncPullsChangesAboveTheLocalUsn() {
        long broker = TestSupport.registerBroker("13000000001");
        Store store = TestSupport.server().store();
        long client = store.addClient("13000000101", "张先生");
        long first = store.clientMessage(client, broker, "你好，想看房");
        SyncManager sync = sync();
        // A freshly registered broker's local USN starts at 0, so the first doubleSync pulls
        // everything above it.
        assertEquals(0, sync.getUsn2());

        assertTrue(sync.doubleSync().isSuccess);
        int usn = sync.getUsn2();
        assertTrue(usn > 0);
        // After a full pull the local USN equals getMaxUsn, and this equality is checked again
        // after each later pull.
        assertEquals(sync.getMaxUsn(), usn);
        assertEquals("你好，想看房", local(Message.class, first).body);

        // A reply naming a newer USN than the phone's brings the change; the same USN again does not.
        long second = store.clientMessage(client, broker, "周六有空吗");
        // syncIfBehind pulls and returns true when the USN given is above the local one; the new
        // message is then stored locally.
        assertTrue(sync.syncIfBehind(sync.getMaxUsn()));
        assertEquals("周六有空吗", local(Message.class, second).body);
        assertTrue(sync.getUsn2() > usn);
        assertEquals(sync.getMaxUsn(), sync.getUsn2());
        // The local USN itself is not behind, so nothing is pulled and the call returns false.
        assertFalse(sync.syncIfBehind(sync.getUsn2()));

        // A followed client's requirement and a house the client delegates come with the sync too.
        ConfigService.getInstance(app).followClient(client, null);
        // The client is followed before the server records the requirement and the delegated
        // house, and one doubleSync then brings both.
        store.clientRequirement(client, 1, 301, 200, 350, "近地铁");
        long delegated = store.clientDelegate(client, broker, 1, 302, "车公庙公寓 委托出售", 260);
        assertTrue(sync.doubleSync().isSuccess);
        assertEquals(sync.getMaxUsn(), sync.getUsn2());
        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        // Exactly one requirement row is stored for the client, and the delegated house arrives as
        // a BrokerHouseRequirement carrying the id the server returned, with its House row stored
        // as well.
        assertEquals(1, helper.getRuntimeExceptionDao(BrokerClientRequirement.class).queryForEq("client_id", client).size());
        BrokerHouseRequirement request = helper.getRuntimeExceptionDao(BrokerHouseRequirement.class).queryForEq("client_id", client).get(0);
        assertEquals(delegated, request.houseRequirement.id);
        assertEquals("车公庙公寓 委托出售", local(House.class, request.houseRequirement.houseInfo.id).title);
    }

    /** A photo taken on the phone: a JPEG file and a new Pic that names it, to upload later. */
    private Pic newPhoto(long userId, int color) throws IOException {
        // The colour goes into the file name, so the red and blue photos of one test write
        // separate files.
        File file = new File(app.getFilesDir(), "photo" + color + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Pic pic = new Pic();
        // The guid is built from the user id and the extension; isDirty 1 is what countDirtyPics
        // counts and what startSync clears.
        pic.guid = LocalImagePaths.generatePhotoGuid(userId, "jpg");
        pic.fileName = file.getAbsolutePath();
        pic.isDirty = 1;
        return pic;
    }

    @Test
    public void upSyncPushesAHouseMadeOffline() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long broker = TestSupport.registerBroker("13000000002");
        SyncManager sync = sync();
        // syncData first stores the base data, including property 301, which the new house points
        // at.
        assertTrue(sync.syncData());
        BrokerHouse bh = new BrokerHouse();
        bh.houseInfo = new House();
        bh.houseInfo.propertyId = 301;
        bh.houseInfo.title = "香蜜花园 离线录入两房";
        bh.houseInfo.type = 1;
        bh.houseInfo.isSale = true;
        bh.houseInfo.saleTotalPrice = 280;
        bh.houseInfo.bedroom = 2;
        PhotoTextGroup photos = new PhotoTextGroup();
        // A group id of -1 marks the photo group as not yet on the server.
        photos.id = -1;
        photos.type = PhotoType.HOUSE_PHOTO.value;
        photos.pics = new ArrayList<>(List.of(newPhoto(broker, Color.RED), newPhoto(broker, Color.BLUE)));
        bh.houseInfo.photoTextList = new ArrayList<>(List.of(photos));
        bh.isDirty = 1;
        BrokerHouse saved = sync.saveBrokerHouse(bh);
        // Rows saved offline keep a negative local id until they are uploaded;
        // findBrokerHouseByLocalId later maps that id to the row holding its server id.
        assertTrue(saved.id < 0);
        assertEquals(1, sync.countDirtyBrokerHouses());
        // Two dirty pics, one for each photo in the group.
        assertEquals(2, sync.countDirtyPics());

        // The counts are checked right after startSync returns, with no waiting, so both the
        // upload and the pull back are finished by then.
        sync.startSync();

        assertEquals(0, sync.countDirtyBrokerHouses());
        assertEquals(0, sync.countDirtyPics());
        BrokerHouse uploaded = sync.findBrokerHouseByLocalId(saved.id);
        assertTrue(uploaded.id > 0);
        // The server is asked directly, starting from USN 0, so its reply lists every house it
        // holds for the broker, independent of the phone's own state.
        DoubleSyncVo server = ApiManager.getInstance(app).doubleSync(0, -1, sync.buildToken()).getData();
        assertEquals(1, server.houseList.size());
        BrokerHouse onServer = server.houseList.get(0);
        assertEquals(uploaded.id, onServer.id);
        assertEquals("香蜜花园 离线录入两房", onServer.houseInfo.title);
        PhotoTextGroup serverPhotos = onServer.houseInfo.photoTextList.iterator().next();
        // The server keeps a group's photos as one comma-joined string, so the two uploaded photos
        // split into 2 names.
        assertEquals(2, serverPhotos.photos.split(",").length);
        // The house came back by the sync with both photos.
        PhotoTextGroup localPhotos = sync.findPhotoTextGroups(uploaded.houseInfo.id).get(0);
        assertEquals(2, sync.findPics(localPhotos.id).size());
    }

    @Test
    public void singleWaySyncStoresBaseDataAndAfterTime() {
        TestSupport.registerBroker("13000000003");
        SyncManager sync = sync();
        assertTrue(sync.syncData());
        // City 2, district 211 in zone 21, company 31 and property 301 are seeded base rows on the
        // server, each read back by id.
        assertEquals("深圳", local(City.class, 2).name);
        assertEquals(21, local(District.class, 211).cityzoneId);
        assertEquals("深圳市安家房产经纪有限公司", local(Company.class, 31).name);
        assertEquals("香蜜花园", local(Property.class, 301).name);
        // The first sync stores a positive after-time; a second syncData still succeeds and leaves
        // that value as it was.
        long afterTime = BaseService.prefs.singleSyncAfterTime().get();
        assertTrue(afterTime > 0);
        assertTrue(sync.syncData());
        assertEquals(afterTime, (long) BaseService.prefs.singleSyncAfterTime().get());
    }

    @Test
    public void tokenAndCurrentUserFollowTheLogin() {
        long first = TestSupport.registerBroker("13000000004");
        SyncManager sync = sync();
        // The first login's token is kept so it can be compared after the switch to another broker
        // and after the restore.
        String token = sync.buildToken();
        assertFalse(token.isEmpty());
        assertEquals(first, sync.getCurrentUser().id);
        assertEquals("13000000004", sync.getCurrentUser().phone);
        assertTrue(sync.checkTokenValid());

        // Registering a second broker makes that broker the current user and changes the token.
        long second = TestSupport.registerBroker("13000000005");
        assertEquals(second, sync.getCurrentUser().id);
        assertNotEquals(token, sync.buildToken());

        // A restart with the first broker's id in the preferences restores that broker's session.
        BaseService.prefs.currentUserId().put(first);
        MBApplication.getInstance().user = null;
        // restoreSession rebuilds the user from the stored id, and the rebuilt session gives back
        // the first broker's original token and passes the server check again.
        sync.restoreSession();
        assertEquals(token, sync.buildToken());
        assertEquals(first, MBApplication.getInstance().user.id);
        assertTrue(sync.checkTokenValid());
    }

    @Test
    public void anInvalidTokenLogsOut() {
        long broker = TestSupport.registerBroker("13000000006");
        SyncManager sync = sync();
        // Expiring the broker's logins on the server makes checkTokenValid false without any local
        // change.
        TestSupport.server().store().expireLogins(broker);
        assertFalse(sync.checkTokenValid());

        // checkTokenAndLogout shows the expiry toast, sets the stored user id to -1 and starts the
        // welcome screen.
        sync.checkTokenAndLogout();
        assertEquals("您的登录信息已经过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(-1L, (long) new MijuPreferences(app).currentUserId().get());
        Intent welcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeUI_.class.getName(), welcome.getComponent().getClassName());
    }
}
