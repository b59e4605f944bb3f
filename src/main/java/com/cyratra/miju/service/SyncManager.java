/*
 * Keeps the phone's ORMLite database and the server in step for the signed-in user. startSync
 * sizes a progress scale from dirty row counts and the update-sequence-number (USN) gap, then
 * calls doubleSync. doubleSync pulls server chunks until chunkHighUSN stops rising, stores each
 * one through saveSyncData, and then pushes dirty tags, houses and pictures in upSync. syncData
 * separately pulls reference data (cities, zones, districts, companies, properties) newer than a
 * stored after-time. The fields progressTotal, usnSpan and progressEnabled are shared by these
 * calls, and progress is reported by broadcast.
 */
package com.cyratra.miju.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cyratra.miju.api.convert.CityVoToCity;
import com.cyratra.miju.api.convert.CityzoneVoToCityzone;
import com.cyratra.miju.api.convert.CompanyVoToCompany;
import com.cyratra.miju.api.convert.PropertyDistrictVoToDistrict;
import com.cyratra.miju.api.result.CheckTokenData;
import com.cyratra.miju.api.result.CheckTokenResult;
import com.cyratra.miju.api.result.CreateHouseResult;
import com.cyratra.miju.api.result.DoubleSyncResult;
import com.cyratra.miju.api.result.MaxUSNResult;
import com.cyratra.miju.api.result.MsgItemData;
import com.cyratra.miju.api.result.MsgItemResult;
import com.cyratra.miju.api.result.SingleWaySyncData;
import com.cyratra.miju.api.result.SingleWaySyncResult;
import com.cyratra.miju.api.result.StopReasonResult;
import com.cyratra.miju.api.result.ThreadData;
import com.cyratra.miju.api.result.ThreadsResult;
import com.cyratra.miju.api.result.TmpProfileData;
import com.cyratra.miju.api.result.TmpProfileResult;
import com.cyratra.miju.api.result.UploadPhotoResult;
import com.cyratra.miju.api.vo.CityVo;
import com.cyratra.miju.api.vo.CityzoneVo;
import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.api.vo.CreateHouseVo;
import com.cyratra.miju.api.vo.DoubleSyncVo;
import com.cyratra.miju.api.vo.PropertyDistrictVo;
import com.cyratra.miju.api.vo.TmpProfile;
import com.cyratra.miju.api.vo.UploadPhotoVo;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.booter.CoreService;
import com.cyratra.miju.cache.ChatRepository;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Activity;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.BrokerHouseStatisticsByProperty;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.BrokerHousesendingStatistics;
import com.cyratra.miju.domain.BrokerHousesendingStatisticsWithClient;
import com.cyratra.miju.domain.BrokerProductStatistics;
import com.cyratra.miju.domain.BrokerWorkmate;
import com.cyratra.miju.domain.City;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.ClientInfo;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.domain.Contact;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.domain.Housesending;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.OpenhouseStatistics;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.PhotoTextGroup1;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.PicsSimple;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.SyncRecord;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.ThreadStatistics;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.domain.UserHouseTagStatistics;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.enums.PhotoType;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.http.LogTags;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.ui.MainUI;
import com.cyratra.miju.ui.WelcomeUiLauncher;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.ImageCache;
import com.cyratra.miju.util.ImageCompressor;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.ObjectStringifier;
import com.cyratra.miju.util.Preconditions;
import com.cyratra.miju.util.StringUtils2;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Singleton scope gives one shared instance, so the progress fields below are seen by every caller
 * of startSync, doubleSync and upSync.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SyncManager extends BaseService {

    private static final String TAG2 = LogTags.getTag(SyncManager.class);

    /**
     * Injected cache into which refreshThread and fetchThreadMessage upsert threads by id.
     */
    @Bean
    ChatRepository threadCache;

    /**
     * Top of the progress scale, set in startSync to usnSpan plus 10 per dirty house and 10 per
     * dirty picture. With a span of 50, 2 houses and 3 pictures it is 50 + 20 + 30 = 100. It is
     * broadcast at the end of upSync and on failure so the receiver sees completion.
     */
    private int progressTotal;

    /**
     * Server max USN minus the local USN, set in startSync. doubleSync and saveSyncData report
     * fractions of it (0.2, 0.6, 0.8, then 1.0), and upSync reports counts on top of it.
     */
    private int usnSpan;

    /**
     * Dirty picture count, captured only in startSync and used only to size progressTotal.
     */
    private int dirtyPicCount;

    /**
     * Dirty broker-house count, captured only in startSync and used only to size progressTotal.
     */
    private int dirtyHouseCount;

    /**
     * Gates all progress broadcasts and all of upSync's work. Within this class only startSync
     * sets it to true. upSync clears it once it finishes or fails, which makes later upSync calls
     * return at once.
     */
    public boolean progressEnabled = false;

    /**
     * Last id handed out by newPicId. It is static and guarded by the class lock, so ids stay
     * increasing across callers.
     */
    private static long lastPicId;

    /**
     * The context goes both to BaseService and to the public context10 field.
     */
    public SyncManager(Context context) {
        super(context);
        context10 = context;
    }


    public final Context context10;

    public void startCoreService(Context context) {
        // The service is started once the shared preferences are set up by BaseService.
        if (BaseService.prefs != null) {
            context.startService(new Intent(context, CoreService.class));
        }
    }

    @AfterInject
    void init() {
    }


    /**
     * Sends the current token and the tag name to the server. The local row is deleted only after
     * validateOrThrow returns. If that call throws, the tag stays stored, and findDirtyHouseTags
     * returns it again on the next upSync.
     */
    public void uploadHouseTag(final HouseTag houseTag) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        form.add("token", buildToken());
        form.add("tagName", houseTag.name);
        restClient.createHouseTag(form).validateOrThrow();

        // remove house tag
        RuntimeExceptionDao<HouseTag, Long> dao = helper.getRuntimeExceptionDao(HouseTag.class);
        dao.delete(houseTag);
    }

    public void stopCoreService(Context context) {
        context.stopService(new Intent(context, CoreService.class));
    }

    /**
     * Pulls base data changed since a stored after-time. The loop is bounded at 1, so its body
     * runs at most once, and both break and normal exit reach the success return. The method
     * returns false only when the server result carries no data.
     */
    public boolean syncData() {
        AppLogger.log(TAG2, "正在同步数据");
        for (int i = 0; i < 1; i++) {
            long syncAfterTime;
            // Only a positive stored value is used. Zero or negative gives 0, which then falls
            // back to the application's lastUpdateTime. For example, a stored -1 leads to
            // lastUpdateTime being sent.
            if (prefs.singleSyncAfterTime().get() > 0) {
                syncAfterTime = prefs.singleSyncAfterTime().get();
            } else {
                syncAfterTime = 0;
            }
            if (syncAfterTime == 0) {
                syncAfterTime = MBApplication.getInstance().lastUpdateTime;
            }
            SingleWaySyncResult s = restClient.singleWaySync(syncAfterTime, buildToken());
            s.validateOrThrow();
            SingleWaySyncData data = s.getData();
            if (null == data) {
                return false;
            }
            AppLogger.log(TAG2, "服务器返回的aftertime:" + data.afterTime);
            AppLogger.log(TAG2, "手机里存储的aftertime:" + syncAfterTime);
            // An after-time equal to the one sent means there is nothing newer, so saving and the
            // preference write are skipped.
            if (data.afterTime == syncAfterTime) {
                AppLogger.log(TAG2, "与上次同步返回时间相同，结束同步数据");
                break;
            }
            AppLogger.log(TAG2, "与上次同步返回时间不相同，保存同步数据");
            saveBaseData(data);
            // The new after-time is written only after saveBaseData completes. If saving throws,
            // the next call asks for the same window again.
            prefs.singleSyncAfterTime().put(data.afterTime);
        }
        AppLogger.log(TAG2, "同步数据成功");
        return true;
    }

    /**
     * Sends the caller's form as given. Unlike deleteContacts, no token is added here. A null form
     * ends in IllegalArgumentException before any request is made.
     */
    public boolean uploadContacts(MultiValueMap<String, String> form) {
        log("Uploading contact list.");
        log("form:" + form);
        if (form == null) {
            throw new IllegalArgumentException("Form arg must not be null.");
        }
        restClient.uploadContactList(form).validateOrThrow();
        log("Upload contact list finished.");
        return true;
    }


    /**
     * Builds a token-only form. The method returns true whenever validateOrThrow returns.
     */
    public boolean deleteContacts() {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        form.add("token", buildToken());
        restClient.deleteContactList(form).validateOrThrow();
        return true;
    }

    /**
     * Runs doubleSync only when the local USN is behind. The return value tells whether a sync was
     * started, not whether it succeeded, because the SyncRecord is not kept.
     */
    public boolean syncIfBehind(int remoteUsn) {
        if (isUsnBehind(remoteUsn)) {
            doubleSync();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Strict comparison, so a local USN equal to the remote one counts as up to date.
     */
    public boolean isUsnBehind(int remoteUsn) {
        return getUsn2() < remoteUsn;
    }


    /**
     * Returns -1 when there is no network and 1 otherwise, whatever the server replied. Cache
     * writes happen only for ret 0 with data present. A single thread is stored as received.
     * Entries of a thread list first get the current user attached. If both are present, only the
     * single thread is used.
     */
    public long refreshThread(long threadId) {
        if (NetworkUtils.isNetworkAvailable(context, false)) {
            ThreadsResult r = restClient.getThreadById(threadId, buildToken());
            if (r.getRet().intValue() == 0 && r.getData() != null) {
                ThreadData data = r.getData();
                if (data.thread != null) {
                    threadCache.upsertThread(data.thread.id, data.thread);
                } else if (data.threadList != null) {
                    for (Thread thread : data.threadList) {
                        thread.user = getCurrentUser();
                        threadCache.upsertThread(thread.id, thread);
                    }
                }
            }
        } else {
            return -1;
        }
        return 1;
    }


    /**
     * ORMLite's queryForId returns null for an id with no row, so callers get null for unknown
     * properties.
     */
    public Property getProperty(long propertyId) {
        RuntimeExceptionDao<Property, Long> propertyDao = helper.getRuntimeExceptionDao(Property.class);
        Property property = propertyDao.queryForId(propertyId);
        return property;
    }


    /**
     * Writes a SyncRecord on both success and failure and returns it. Any exception thrown while
     * pulling or saving, including one from validateOrThrow, lands in the catch below.
     */
    public SyncRecord doubleSync() {
        log("Begin to start double sync.");
        // This broadcast goes out before any network work, so receivers hear of the sync before
        // the first request.
        Intent openBlock = new Intent("com.cyratra.miju.action_req_block_sync_working");
        context.sendBroadcast(openBlock);
        try {
            int currentUserSaveToPhoneMaxUsn = 0;
            // Each pass asks for changes above the local USN. saveSyncData stores the chunk's
            // chunkHighUSN, so the next pass asks from there. The loop ends once chunkHighUSN is
            // null or not above the local value. Example: local 100, server chunk 150 leads to a
            // save and a next request from 150; if the server again answers 150, the loop stops.
            do {
                currentUserSaveToPhoneMaxUsn = getUsn2();
                Log.i(TAG2, "currentUserSaveToPhoneMaxUsn=" + String.valueOf(currentUserSaveToPhoneMaxUsn));
                log("Current user usn - " + currentUserSaveToPhoneMaxUsn);
                log("Double syncing.");
                // These progress points, 20% and 60% of usnSpan, are only sent while
                // progressEnabled is true.
                informProgress((int) (usnSpan * 0.2));
                DoubleSyncResult nr = restClient.doubleSync(currentUserSaveToPhoneMaxUsn, -1, buildToken());
                nr.validateOrThrow();
                DoubleSyncVo vo = nr.getData();
                informProgress((int) (usnSpan * 0.6));
                if (vo.chunkHighUSN != null && vo.chunkHighUSN > currentUserSaveToPhoneMaxUsn) {
                    log("The chunkHighUSN is valid, save chunk data to phone.");
                    long dTimeStart = new Date().getTime();
                    saveSyncData(vo);
                    long msToSaveSyncData = new Date().getTime() - dTimeStart;
                    Log.i(TAG2, "saveSyncDataVoToPhoto耗时:" + String.valueOf(msToSaveSyncData));
                } else {
                    log("The chunkHighUSN is not valid, end sync.");
                    break;
                }
            } while (true);
            // saveSyncData also calls upSync after every chunk, so this call does work only when
            // no chunk was saved. Otherwise the first upSync has already cleared progressEnabled
            // and this call returns at once.
            upSync();
            // Records a successful sync time through the BaseService helper before the record row
            // is written.
            updateMonomialSyncTime(true, new Date().getTime());
            Log.i(TAG2, "doubleSync updateCurrentUserAfterTime is_sync true");
            log("Finished.");

            return createSyncRecord(true, null);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG2, "doubleSync updateCurrentUserAfterTime is_sync false");

            Log.e("SysService doubleSync Exception", String.valueOf(e.getMessage()));
            log("Double sync failed.");
            updateMonomialSyncTime(false, new Date().getTime());
            informProgress(progressTotal);
            return createSyncRecord(false, e.getMessage());
        }
    }

    /**
     * Pushes local changes in a fixed order: house tags first, then broker houses, then pictures.
     * It then marks the sync done and pulls once more. Nothing happens unless progressEnabled is
     * true.
     */
    private void upSync() {
        if (!progressEnabled) return;
        try {
            List<HouseTag> htList = findDirtyHouseTags();
            if (htList != null && htList.size() > 0) {
                // House tag 更新只有创建一种情况
                for (HouseTag ht : htList) {
                    uploadHouseTag(ht);
                }
            }

            List<BrokerHouse> houseList = findDirtyBrokerHouses();
            if (houseList != null && houseList.size() > 0) {
                int index = 0;
                for (BrokerHouse bh : houseList) {
                    index++;
                    // 序列化PhotoTextGroup
                    if (bh.houseInfo.photoTextList != null && bh.houseInfo.photoTextList.size() > 0) {
                        ArrayList<PhotoTextGroup> ptgList = new ArrayList<PhotoTextGroup>();
                        ptgList.addAll(bh.houseInfo.photoTextList);
                        String ptJson = toPhotoTextJson(ptgList);
                        bh.houseInfo.photoTextJson = ptJson;
                    }

                    // A deleted house with a positive server id is deleted on the server and
                    // marked clean locally. A deleted house with an id of zero or less is left
                    // untouched. A house that is not deleted is created or updated by uploadHouse.
                    if (bh.isDelete && bh.id > 0) {
                        deleteHouse(bh.id);
                        bh.isDirty = 0;
                        DaoUtils.update(helper, bh);
                    } else if (!bh.isDelete) {
                        uploadHouse(bh);
                    }

                    // Progress after each house is usnSpan + 10 × houses so far. With a span of
                    // 50, the second house reports 70.
                    informProgress(usnSpan + 10 * index);
                }
            }

            List<Pic> picList = findDirtyPics();
            if (picList != null && picList.size() > 0) {
                int index = 0;
                for (Pic pic : picList) {
                    // Only dirty pictures with a non-empty file path are sent. The file is
                    // compressed first, and the compressed file is used both for the form body and
                    // for the image cache.
                    if (pic.isDirty == 1 && pic.fileName != null && !pic.fileName.equals("")) {
                        File file = ImageCompressor.compressForScreen(new File(pic.fileName));
                        MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
                        form.add("body", new FileSystemResource(file));
                        // The local guid is sent along with fixed size and type numbers. The Pic
                        // returned by uploadPhoto is not used; the local picture is only marked
                        // clean.
                        uploadPhoto(6, 67, 202, 0L, pic.guid, buildToken(), form, file);
                        pic.isDirty = 0;
                        DaoUtils.update(helper, pic);
                        index++;
                        // Picture progress continues after the houses: usnSpan + 10 × houses + 10
                        // × pictures so far. With a span of 50, 2 houses and the first picture, it
                        // reports 80.
                        informProgress(usnSpan + 10 * houseList.size() + index * 10);
                    }
                }
            }

            informProgress(progressTotal);
            // progressEnabled is cleared before the nested doubleSync. That makes the upSync calls
            // reached from that doubleSync and from its saveSyncData return at once instead of
            // pushing again.
            progressEnabled = false;
            updateMonomialSyncTime(true, new Date().getTime());
            Log.i(TAG2, "upSync updateCurrentUserAfterTime is_sync true");

            doubleSync();
        } catch (Exception e) {
            updateMonomialSyncTime(false, new Date().getTime());
            Log.i(TAG2, "upSync updateCurrentUserAfterTime is_sync false");
            informProgress(progressTotal);
            progressEnabled = false;
            e.printStackTrace();
        }
    }

    /**
     * Sends the count as the "count" extra only while progressEnabled is true. Otherwise the call
     * does nothing.
     */
    private void informProgress(int count) {
        if (progressEnabled) {
            Intent i = new Intent("com.cyratra.miju.action_sync_working_progress");
            i.putExtra("count", count);
            context.sendBroadcast(i);
            Log.i(TAG2, "progressInform()发送ACTION_SYNC_WORKING_PROGRESS广播请求");
        }
    }

    /**
     * Returns the whole result after validateOrThrow. No token is passed with this request.
     */
    public StopReasonResult getStopReason(long housingId) {
        StopReasonResult sr = restClient.getStopReason(housingId);
        sr.validateOrThrow();
        return sr;
    }

    /**
     * Creates or updates the house on the server. A positive id means update. A negative id is
     * first matched against stored rows whose l_id equals it. If a row is found, its server id is
     * taken and the call becomes an update; if not, the house is created. The method returns the
     * stored or newly received broker house.
     */
    public BrokerHouse uploadHouse(BrokerHouse bh) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        House house = bh.houseInfo;
        if (bh.id > 0) {
            form.add("id", String.valueOf(bh.id));
        } else if (bh.id < 0) {
            // A house created earlier keeps its temporary negative id as lId (set from vo.localId
            // below). Re-uploading that same local record therefore finds the server row and
            // updates it instead of creating another.
            BrokerHouse _bh2 = findBrokerHouseByLocalId(bh.id);
            if (_bh2 != null) {
                bh.id = _bh2.id;
                form.set("id", String.valueOf(_bh2.id));
            }
        }

        form.add("token", buildToken());
        // An attached Property supplies the id. Otherwise the raw propertyId is sent only when
        // positive, and the field is left out when neither is set.
        if (house.property != null) {
            form.add("propertyId", String.valueOf(house.property.id));
        } else {
            if (house.propertyId > 0)
                form.add("propertyId", String.valueOf(house.propertyId));
        }
        form.add("propertyType", String.valueOf(house.propertyType));
        form.add("title", house.title);
        form.add("liveroom", String.valueOf(house.liveroom));
        form.add("bedroom", String.valueOf(house.bedroom));
        form.add("washroom", String.valueOf(house.washroom));
        form.add("balcony", String.valueOf(house.balcony));
        form.add("constructionArea", String.valueOf(house.constructionArea));
        form.add("saleTotalPrice", String.valueOf(house.saleTotalPrice));
        form.add("rentTotalPrice", String.valueOf(house.rentTotalPrice));
        form.add("fitment", String.valueOf(house.fitment));
        form.add("orientation", String.valueOf(house.orientation));
        form.add("floor", String.valueOf(house.floor));
        form.add("totalFloor", String.valueOf(house.totalFloor));
        // certState, rentPaymentPay and structure are sent only when positive. rentPaymentMortgage
        // is always sent, with zero going out as "0".
        if (house.certState > 0) {
            form.add("certState", String.valueOf(house.certState));
        }

        if (house.rentPaymentMortgage == 0) {
            form.add("rentPaymentMortgage", "0");
        } else {
            form.add("rentPaymentMortgage", String.valueOf(house.rentPaymentMortgage));
        }
        if (house.rentPaymentPay > 0) {
            form.add("rentPaymentPay", String.valueOf(house.rentPaymentPay));
        }
        form.add("houseSupport", house.houseSupport);
        form.add("propertyManagementFee", String.valueOf(house.propertyManagementFee));
        form.add("age", String.valueOf(house.age));
        form.add("houseLife", String.valueOf(house.houseLife));
        form.add("description", house.description);
        form.add("photoTextGroups", house.photoTextJson);
        form.add("type", String.valueOf(house.type));
        // localId carries bh.id as it is now. If the lookup above found a server row, this is
        // already the server id.
        form.add("localId", String.valueOf(bh.id));
        if (house.structure > 0)
            form.add("structure", String.valueOf(house.structure));

        // Commas in the tag list are replaced with the other separator, so "a,b" is sent as "a、b".
        if (house.tags != null)
            form.add("tags", house.tags.replaceAll(",", "、"));

        RuntimeExceptionDao<BrokerHouse, Long> bhDao = helper.getRuntimeExceptionDao(BrokerHouse.class);
        // This repeats the local-id lookup made above. When the first lookup succeeded, bh.id is
        // already positive and this block is skipped.
        if (bh.id < 0) {
            BrokerHouse _bh2 = findBrokerHouseByLocalId(bh.id);
            if (_bh2 != null) {
                bh.id = _bh2.id;
                form.set("id", String.valueOf(_bh2.id));
            }
        }

        // On the update path the row is kept and only its dirty flag is cleared.
        if (bh.id > 0) {
            restClient.updateHouse(form).validateOrThrow();
            bh.isDirty = 0;
            bhDao.update(bh);
        } else {
            // On the create path, the local row takes the server id through updateId and the old
            // local House row is deleted. The returned house then gets its references resolved,
            // lId set to the sent localId, isDirty 0 and the current user. Any row still stored
            // under the temporary id is then removed. The caller gets the server's object back,
            // not the one passed in.
            CreateHouseResult houseResult = restClient.createHouse(form);
            houseResult.validateOrThrow();
            CreateHouseVo vo = houseResult.getData();

            // 修改本地BrokerHouse ID
            bhDao.updateId(bh, vo.house.id);

            // 删除旧的House
            RuntimeExceptionDao<House, Long> houseDao = helper.getRuntimeExceptionDao(House.class);
            House tmpHouse = bh.houseInfo;
            houseDao.deleteById(tmpHouse.id);

            vo.house.houseInfo = resolveHouseRefs(vo.house.houseInfo);
            vo.house.lId = vo.localId;
            vo.house.isDirty = 0;
            vo.house.user = getCurrentUser();
            DaoUtils.update(helper, vo.house);

            bhDao.deleteById(vo.localId);
            bh = vo.house;

        }
        return bh;
    }

    /**
     * Uploads a photo and caches the local file under the guid the server returns.
     */
    public Pic uploadPhoto(int originSize, int thumbnailSize, int bizzType,
                           long photoTextGroupId, String guid, String body,
                           MultiValueMap<String, Object> form, File file) {
        // Throws RuntimeException when the result has no data or an empty photo list, after
        // validateOrThrow has run.
        UploadPhotoResult ur = restClient.uploadPhoto(originSize, thumbnailSize,
                bizzType, photoTextGroupId, guid, body, form);
        ur.validateOrThrow();

        UploadPhotoVo uploadPhotoVo = ur.getData();
        if (uploadPhotoVo == null) {
            throw new RuntimeException("上传图片失败");
        }

        ArrayList<Pic> photoList = uploadPhotoVo.photoList;
        if (photoList == null || photoList.size() == 0) {
            throw new RuntimeException("上传图片失败");
        }

        // Only the first returned photo is used, even if the server returns several.
        Pic photo = photoList.get(0);

        // A null photo or guid skips the cache copy, but the photo is still returned and may be
        // null.
        if (photo != null && photo.guid != null) {
            ImageCache.downloadToCache(file.getAbsolutePath(), photo.guid);
        }

        return photo;
    }

    /**
     * Converts groups to the upload form. Each picture is reduced to its guid, with isTypeDefault
     * true and type 1. Local negative group ids go out as -1, so groups -5 and 12 become -1 and
     * 12. An empty input gives "" rather than a JSON array.
     */
    public String toPhotoTextJson(ArrayList<PhotoTextGroup> ptgList2) {
        Collection<PhotoTextGroup1> ptgs = new ArrayList<PhotoTextGroup1>();
        for (PhotoTextGroup ptg : ptgList2) {
            Collection<PicsSimple> pics = new ArrayList<PicsSimple>();
            // Each group's pics must be non-null, since it is iterated without a check.
            for (Pic pic : ptg.pics) {
                PicsSimple p = new PicsSimple();
                p.guid = pic.guid;
                p.isTypeDefault = true;
                p.type = 1;
                pics.add(p);
            }

            PhotoTextGroup1 ptg1 = new PhotoTextGroup1();
            if (ptg.id < 0) {
                ptg1.id = -1;
            } else {
                ptg1.id = ptg.id;
            }
            ptg1.type = ptg.type;
            ptg1.description = ptg.description;
            ptg1.pics = pics;
            ptgs.add(ptg1);
        }

        String json = "";
        if (ptgs.size() > 0) {
            json = ObjectStringifier.toJson(ptgs);
        }

        return json;
    }

    /**
     * Without a network, the passed thread is returned unchanged. If lastMessageId is non-zero and
     * that message is already stored, the stored thread is returned (null if absent) with no
     * request and no broadcasts. Otherwise the message is fetched, the thread's unread count and
     * last message are updated, and update broadcasts follow.
     */
    public Thread fetchThreadMessage(long lastMessageId, long threadId, Thread thread, int count) {
        if (NetworkUtils.isNetworkAvailable(context, false)) {
            if (lastMessageId != 0) {
                Message message = DaoUtils.queryById(helper, Message.class, lastMessageId);
                if (message != null) {
                    thread = DaoUtils.queryById(helper, Thread.class, threadId);
                    return thread;
                }
            }
            // Worked out before the fetch. It is true only when neither the passed thread nor a
            // stored one exists, and it then triggers a sync request broadcast below.
            boolean empty = (thread == null) && (DaoUtils.queryById(helper, Thread.class, threadId) == null);
            MsgItemResult r = restClient.getMessageByMsgId(lastMessageId, 1, count, buildToken());
            //处理返回结果
            if (r.getRet().intValue() == 0 && r.getData() != null) {
                MsgItemData data = r.getData();
                Message message = data.message;
                int incrCount = 0;
                // A thread sent by the server replaces the passed one and adds nothing to unread.
                // Without one, the existing thread gets +1 unread.
                if (data.thread != null) {
                    thread = data.thread;
                    thread.user = getCurrentUser();
                    incrCount = 0;
                } else {
                    incrCount = 1;
                }
                if (thread != null) {
                    // A count of 1 resets unread to 0. Otherwise the increment is added: with
                    // count 5, no server thread and 3 unread, it becomes 4. threadStatistics is
                    // dereferenced without a check, so it must be set.
                    if (count == 1) {
                        thread.threadStatistics.unreadCount = 0;
                    } else {
                        thread.threadStatistics.unreadCount += incrCount;
                    }
                    if (message != null) {
                        thread.lastMessage = message;
                    }
                    threadCache.upsertThread(thread.id, thread);
                }
            }
            // These broadcasts go out whether or not the fetch returned ret 0.
            if (empty) {
                context.sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            }
            Intent intent = new Intent("com.cyratra.miju.message.ACTION_NEW_MESSAGE_UPDATE");
            intent.putExtra("MSG_THREAD_ID", threadId);
            context.sendBroadcast(intent);

            context.sendBroadcast(new Intent("com.cyratra.miju.message.NOTIFICATION_UPDATED"));
            return thread;
        }
        return thread;
    }

    /**
     * A result with null data counts as USN 0.
     */
    public int getMaxUsn() {
        MaxUSNResult r = restClient.getMaxUSN(buildToken());
        r.validateOrThrow();
        return r.getData() == null ? 0 : r.getData().intValue();
    }

    /**
     * Copies only the non-empty temporary profile fields onto the current user and keeps existing
     * values otherwise. If an account exists, its apply status is set to 1, and saveAccount stores
     * both the user and the account. Without an account, this method does not save the user
     * changes.
     */
    public void syncTmpProfile() {
        TmpProfileResult r = restClient.getTmpProfile(buildToken());
        r.validateOrThrow();

        User user = getCurrentUser();
        TmpProfileData data = r.getData();
        if (data != null && data.tmpProfile != null) {
            TmpProfile tmpProfile = data.tmpProfile;

            if (tmpProfile.name != null && !tmpProfile.name.equals("")) {
                user.name = tmpProfile.name;
            }

            if (tmpProfile.picture != null && !tmpProfile.picture.equals("")) {
                user.picture = tmpProfile.picture;
            }

            if (tmpProfile.idNumber != null && !tmpProfile.idNumber.equals("")) {
                user.idNumber = tmpProfile.idNumber;
            }

            if (tmpProfile.idPhoto != null && !tmpProfile.idPhoto.equals("")) {
                user.idPhoto = tmpProfile.idPhoto;
            }

            Account account = getCurrentAccount();
            if (account != null) {
                account.setApplyStatus(1);
                account.user = user;
                saveAccount(account);
            }
        }
    }


    /**
     * createOrUpdate inserts or replaces by id. The method always returns true.
     */
    public boolean saveHouse(House house) {
        RuntimeExceptionDao<House, Long> houseDao = helper.getRuntimeExceptionDao(House.class);
        houseDao.createOrUpdate(house);
        return true;
    }

    /**
     * Passes this manager and the file to a new FileDeleteTask, then calls execute on it.
     */
    public void uploadFileAsync(final File file) {
        new FileDeleteTask(this, file).execute();
    }

    /**
     * 保存房源信息
     */
    public BrokerHouse saveBrokerHouse(BrokerHouse bh) {
        // A new broker house (id 0) gets a negative id from the clock, and so does its House when
        // that id is 0: a clock of 5000 ms gives -5000. lId is set to the same value so
        // uploadHouse can later match the server copy. The negative sign marks rows not yet
        // created on the server.
        RuntimeExceptionDao<BrokerHouse, Long> bhDao = helper.getRuntimeExceptionDao(BrokerHouse.class);
        House tHouse = bh.houseInfo;
        if (bh.id == 0) {
            bh.id = 0 - new Date().getTime();
            if (tHouse.id == 0)
                tHouse.id = 0 - new Date().getTime();
            bh.creationDate = new Date().getTime();
            bh.modificationDate = new Date().getTime();
            // tHouse.propertyId must name a stored Property, because p is dereferenced directly
            // for the city, district and zone.
            Property p = getProperty(tHouse.propertyId);
            tHouse.property = p;
            tHouse.city = p.city;
            tHouse.district = p.district;
            tHouse.cityzone = p.cityzone;
            bh.user = tHouse.user = getCurrentUser();
            bh.lId = bh.id;
        } else {
            // If no row exists under the given id, the record may already have been uploaded and
            // re-keyed. The lookup by lId then finds it, and both the broker house and its House
            // take the stored ids.
            BrokerHouse _bh2 = DaoUtils.queryById(helper, BrokerHouse.class, bh.id);
            if (_bh2 == null) {
                _bh2 = findBrokerHouseByLocalId(bh.id);
                if (_bh2 != null) {
                    bh.id = _bh2.id;
                    tHouse.id = _bh2.houseInfo.id;
                }
            }
        }
        // The House and its pictures are written before the broker house that refers to them. The
        // row is then read back so the caller gets what was stored.
        saveHouse(tHouse);
        saveHousePics(tHouse);
        bhDao.createOrUpdate(bh);
        return bhDao.queryForId(bh.id);
    }

    /**
     * A time-based picture id, one above the last one given when pictures are made within the
     * same millisecond.
     */
    private static synchronized long newPicId() {
        // Takes one above the last id or the current time, whichever is larger. With last 5000 and
        // a clock of 5000 it gives 5001; with a clock of 6000 it gives 6000. Ids are therefore
        // strictly increasing even within one millisecond.
        lastPicId = Math.max(lastPicId + 1, new Date().getTime());
        return lastPicId;
    }

    /**
     * Returns the first broker house whose l_id matches, or null when there is none.
     */
    public BrokerHouse findBrokerHouseByLocalId(long houseId) {
        List<BrokerHouse> bhList = DaoUtils.queryByRawCondition(helper, BrokerHouse.class,
                "select t._id from broker_house t where t.l_id=?", new String[]{String.valueOf(houseId)});
        return bhList != null && bhList.size() > 0 ? bhList.get(0) : null;
    }


    /**
     * Server-side delete only. The local row is updated by the caller.
     */
    public boolean deleteHouse(long houseId) {
        restClient.deleteHouse(buildToken(), houseId).validateOrThrow();
        return true;
    }

    /**
     * Ids of zero or less give null. An unknown positive id gets a placeholder User row with only
     * its id, so that foreign references can be stored.
     */
    User getUser(long userId) {
        if (userId <= 0)
            return null;
        User u = DaoUtils.queryById(helper, User.class, userId);
        if (u == null) {
            User user = new User();
            user.id = userId;
            u = DaoUtils.create2(helper, user);
        }
        return u;
    }

    /**
     * For each positive property, city, district and zone id, attaches the stored row or creates a
     * placeholder holding only the id. The user is resolved the same way but without the positive
     * check, so an id of 0 also gets a row. The house is then saved, followed by its house-photo
     * groups, and the saved object is returned.
     */
    House resolveHouseRefs(House houseInfo) {
        long pid = houseInfo.propertyId;
        if (pid > 0) {
            Property property = DaoUtils.queryById(helper, Property.class, pid);
            if (property == null) {
                Property property2 = new Property();
                property2.id = pid;
                property = DaoUtils.create2(helper, property2);
            }
            houseInfo.property = property;
        }

        long cityId = houseInfo.cityId;
        if (cityId > 0) {
            City city = DaoUtils.queryById(helper, City.class, cityId);
            if (city == null) {
                City city2 = new City();
                city2.id = cityId;
                city = DaoUtils.create2(helper, city2);
            }
            houseInfo.city = city;
        }

        long districtId = houseInfo.districtId;
        if (districtId > 0) {
            District district = DaoUtils.queryById(helper, District.class, districtId);
            if (district == null) {
                District district2 = new District();
                district2.id = districtId;
                district = DaoUtils.create2(helper, district2);
            }
            houseInfo.district = district;
        }

        long cityzoneId = houseInfo.cityzoneId;
        if (cityzoneId > 0) {
            Cityzone cityzone = DaoUtils.queryById(helper, Cityzone.class, cityzoneId);
            if (cityzone == null) {
                Cityzone cityzone2 = new Cityzone();
                cityzone2.id = cityzoneId;
                cityzone = DaoUtils.create2(helper, cityzone2);
            }
            houseInfo.cityzone = cityzone;
        }

        long userId = houseInfo.userId;
        User user = DaoUtils.queryById(helper, User.class, userId);
        if (user == null) {
            User user2 = new User();
            user2.id = userId;
            user = DaoUtils.create2(helper, user2);
        }
        houseInfo.user = user;

        houseInfo = DaoUtils.update(helper, houseInfo);

        saveHouseTypedPhotos(houseInfo);

        return houseInfo;
    }

    /**
     * First deletes every stored photo group of this house for the current user. Each incoming
     * group is then saved, its stored pictures are deleted, and its pictures are written again.
     */
    private void saveHousePics(House house) {
        RuntimeExceptionDao<PhotoTextGroup, Long> ptgDao = helper.getRuntimeExceptionDao(PhotoTextGroup.class);
        RuntimeExceptionDao<Pic, Long> picDao = helper.getRuntimeExceptionDao(Pic.class);

        deleteHousePhotos(house);

        if (house.photoTextList == null || house.photoTextList.size() <= 0)
            return;
        for (PhotoTextGroup ptg : house.photoTextList) {
            ptg.house = house;
            ptg.user = getCurrentUser();

            // 本地数据局ID小于0，新增
            if (ptg.id < 0) {
                // 避免手机中的已有的数据
                PhotoTextGroup _ptg = ptgDao.queryForId(ptg.id);
                if (_ptg == null) {
                    // The new id is the negative of newPicId, for example -5001, so it stays
                    // negative like other local-only rows and does not clash with earlier ones.
                    long tId = 0 - newPicId();
                    // 手机中不存在图文组
                    ptg.id = tId;
                }
            }

            // 保存图文组
            PhotoTextGroup _ptg = DaoUtils.update(helper, ptg);

            // 查询服务器返回数据的图文组的所有照片
            ArrayList<Pic> pics = findPics(_ptg.id);

            // 删除照片
            if (pics != null && pics.size() > 0) {
                for (Pic pic : pics) {
                    picDao.delete(pic);
                }
            }

            // 添加服务器返回数据的图文组的所有照片
            for (Pic pic : ptg.pics) {
                // This lookup runs after the group's old pictures were deleted, so only pictures
                // stored under another group are found and moved here, keeping their dirty flag.
                // All others are created with a new id and isDirty 1, so upSync will upload their
                // files.
                Pic mPic = picDao.queryForId(pic.id);
                if (mPic == null) {
                    pic.photoTextGroup = _ptg;
                    pic.userId = ptg.user.id;
                    pic.isDirty = 1;
                    pic.id = newPicId();
                    picDao.create(pic);
                } else {
                    mPic.photoTextGroup = _ptg;
                    picDao.update(mPic);
                }
            }
        }
    }

    /**
     * A null house queries house id 0. Only the current user's groups are removed, and their
     * pictures are not deleted here.
     */
    private void deleteHousePhotos(House house) {
        RuntimeExceptionDao<PhotoTextGroup, Long> ptgDao = helper.getRuntimeExceptionDao(PhotoTextGroup.class);
        ArrayList<PhotoTextGroup> ptgList = findPhotoTextGroups(house != null ? house.id : 0L);
        if (ptgList != null && ptgList.size() > 0) {
            for (PhotoTextGroup ptg : ptgList) {
                ptgDao.delete(ptg);
            }
        }
    }

    /**
     * Counts are taken before the sync because uploading clears dirty flags. Example: max USN 150,
     * local 100, 2 dirty houses and 1 dirty picture give usnSpan 50 and progressTotal 50 + 20 + 10
     * = 80.
     */
    public void startSync() {
        progressEnabled = true;
        dirtyHouseCount = (int) countDirtyBrokerHouses();
        dirtyPicCount = (int) countDirtyPics();
        usnSpan = getMaxUsn() - getUsn2();
        progressTotal = usnSpan + dirtyHouseCount * 10 + dirtyPicCount * 10;
        doubleSync();
    }

    /**
     * Clears the house's stored groups, then saves back only groups of the house-photo type. Other
     * types in photoTextList are not stored by this method.
     */
    void saveHouseTypedPhotos(House house) {
        deleteHousePhotos(house);

        Collection<PhotoTextGroup> ptgs = house.photoTextList;
        if (ptgs != null) {
            for (PhotoTextGroup ptg : ptgs) {
                if (ptg.type == PhotoType.HOUSE_PHOTO.value) {
                    ptg.house = house;
                    savePhotoTextGroup(ptg);
                }
            }
        }
    }


    /**
     * 更新联系人、日程
     */
    private void saveSyncData(DoubleSyncVo vo) {
        // Applies one pulled chunk to the database for the current user. Its last steps store
        // chunkHighUSN and call upSync. An exception anywhere outside the tag-statistics block
        // below propagates to doubleSync's catch.
        log("Begin to save sync data to phone.");
        User user = getCurrentUser();
        log("Begin to update account on phone.");
        saveAccount(vo.account); //保存账号信息可以存在为空

        log("Begin to update clientList on phone.");
        if (vo.clientList != null) {
            log("Updating clientList on phone.");
            for (BrokerClient bc : vo.clientList) {
                bc.user = user;
                // The client's user and statistics rows are saved first. An existing client_info
                // row for that user lends its id, so the update replaces it instead of adding a
                // second row.
                if (bc.clientInfo != null) {
                    DaoUtils.update(helper, bc.clientInfo.user);
                }
                if (bc.clientInfo != null && bc.clientInfo.userStatistics != null) {
                    bc.clientInfo.userStatistics.user = bc.clientInfo.user;
                    DaoUtils.update(helper, bc.clientInfo.userStatistics);
                }
                if (bc.clientInfo != null) {
                    List<ClientInfo> clientInfoList = DaoUtils.queryByRawCondition(helper, ClientInfo.class, "select t._id from client_info t where t.user_id=?", new String[]{String.valueOf(bc.clientInfo.user.id)});
                    if (clientInfoList.size() > 0) {
                        bc.clientInfo.id = clientInfoList.get(0).id;
                    }
                }
                DaoUtils.update(helper, bc.clientInfo);
                DaoUtils.update(helper, bc);
            }
            log("Update clientList on phone finished.");
        }
        log("Begin to update houseTagList on phone.");
        // House tag list
        ArrayList<HouseTag> ht2List = vo.houseTagList;
        if (ht2List != null) {
            for (HouseTag ht : ht2List) {
                ht.user = user;
                DaoUtils.update(helper, ht);
            }
        }
        log("Begin to update contactList on phone.");
        // 更新联系人
        ArrayList<Contact> contactsList = vo.contactList;
        if (contactsList != null) {
            for (Contact contact : contactsList) {
                // Deleted contacts are skipped. They are not saved, and stored copies are not
                // removed here.
                if (!contact.isDelete) {
                    contact.user = user;
                    DaoUtils.update(helper, contact);
                }
            }
        }
        log("Begin to update activityList on phone.");
        // 更新日程
        ArrayList<Activity> activityList = vo.activityList;
        if (activityList != null) {
            for (Activity a : activityList) {
                // The activity's sending and last message are saved first so the activity refers
                // to stored rows.
                a.brHouseSending = saveBrokerHousesending(user, a.brHouseSending);
                a.lastMessage = saveMessage(user, a.lastMessage);
                a.user = user;
                DaoUtils.update(helper, a);
            }
        }

        log("Begin to update clientRequirementList on phone.");
        // 更新客源
        ArrayList<BrokerClientRequirement> bcrList = vo.clientRequirementList;
        if (bcrList != null) {
            log("Exist client requirement list data, save it.");
            log("Data count - " + bcrList.size());
            for (BrokerClientRequirement bcr : bcrList) {
                // checkArgument requires a positive clientId. A zero id throws and aborts the rest
                // of this chunk.
                Preconditions.checkArgument(bcr.clientId > 0);
                bcr.client = getUser(bcr.clientId);
                if (bcr.requirementInfo != null)
                    DaoUtils.update(helper, bcr.requirementInfo);
                bcr = DaoUtils.update(helper, bcr);
            }
            log("Save client requirement list data finished.");
        } else {
            log("No client requirement list data, skip.");
        }

        log("Begin to update clientHouseRequirementList on phone.");
        ArrayList<BrokerHouseRequirement> chrList = vo.clientHouseRequirementList;
        if (chrList != null) {
            for (BrokerHouseRequirement chr : chrList) {
                chr.user = user;
                // House info is resolved and saved both before and after the requirement row is
                // written.
                if (chr != null && chr.houseRequirement != null && chr.houseRequirement.houseInfo != null) {
                    chr.houseRequirement.houseInfo = resolveHouseRefs(chr.houseRequirement.houseInfo);
                }
                DaoUtils.update(helper, chr.houseRequirement);
                if (chr.houseRequirement != null && chr.houseRequirement.houseInfo != null) {
                    chr.houseRequirement.houseInfo = resolveHouseRefs(chr.houseRequirement.houseInfo);
                }
                if (chr.houseRequirement != null) {
                    DaoUtils.update(helper, chr.houseRequirement);
                }
                DaoUtils.update(helper, chr);
            }
        }
        log("Begin to update houseList on phone.");

        // Broker house list
        ArrayList<BrokerHouse> bhs = vo.houseList;
        if (bhs != null) {
            for (BrokerHouse bh : bhs) {
                // The broker house status is copied into its house info before resolveHouseRefs
                // saves it.
                bh.originalUser = getUser(bh.originalUserId);
                bh.houseInfo.status = bh.status;
                bh.houseInfo = resolveHouseRefs(bh.houseInfo);
                bh.user = user;
                DaoUtils.update(helper, bh);
            }
        }

        log("Begin to update houseSendingList on phone.");
        // Broker housesending list
        ArrayList<BrokerHousesending> bhslist = vo.houseSendingList;
        if (bhslist != null) {
            for (BrokerHousesending sending : bhslist) {
                saveBrokerHousesending(user, sending);
            }
        }

        log("Begin to update message on phone.");
        // Message
        DoubleSyncVo.MessageWrapper messageWrapper = vo.message;
        if (messageWrapper != null) {
            log("Begin to update threadList on phone.");
            // Save threadList first.
            ArrayList<Thread> threadList = messageWrapper.threadList;
            if (threadList != null) {
                for (Thread t : threadList) {
                    // The last message is loaded, or created as an id-only placeholder, so the
                    // thread can refer to it before the message list below is saved.
                    t.relUser = getUser(t.relUserId);
                    t.lastMessage = loadMessage(t.lastMessageId);
                    t.user = user;
                    DaoUtils.update(helper, t);
                }
            }
            log("Begin to update messageList on phone.");
            ArrayList<Message> messageList = messageWrapper.messageList;
            if (messageList != null) {
                for (Message m : messageList) {
                    m = saveMessage(user, m);
                }
            }
        }
        log("Begin to update workmateList on phone.");
        // Workmate
        ArrayList<BrokerWorkmate> workmateList = vo.workmateList;
        if (workmateList != null) {
            for (BrokerWorkmate bwm : workmateList) {
                saveAccount(bwm.relBroker);
                bwm.user = getUser(bwm.userId);
                bwm.relUser = getUser(bwm.relUserId);
                DaoUtils.update(helper, bwm);
            }
        }

        ArrayList<UserDelegateApply> userDelegateApplyList = vo.delegateApplyList;
        if (userDelegateApplyList != null) {
            // Users here are built as id-only objects and not looked up. Unlike getUser, no User
            // row is created for them.
            for (UserDelegateApply userDelegateApply : userDelegateApplyList) {
                User u = new User();
                u.id = userDelegateApply.userId;
                userDelegateApply.user = u;
                User u2 = new User();
                u2.id = userDelegateApply.relUserId;
                userDelegateApply.relUser = u2;
                DaoUtils.update(helper, userDelegateApply);
            }
        }

        // Progress point at 80% of usnSpan, sent only while progressEnabled is true.
        informProgress((int) (usnSpan * 0.8));

        log("Begin to update statistics on phone.");

        // Statistics
        DoubleSyncVo.StatisticsWrapper sw = vo.statistics;
        if (sw != null) {
            log("Begin to update userStatistics on phone.");
            // User statistics
            UserStatistics userStatistics = sw.userStatistics;
            if (userStatistics != null) {
                userStatistics.user = user;
                userStatistics = DaoUtils.update(helper, userStatistics);
            }
            log("Begin to update housesendingStatistics on phone.");
            // Brokerhouse sending statistics
            BrokerHousesendingStatistics bhss = sw.housesendingStatistics;
            if (bhss != null) {
                bhss.user = user;
                bhss = DaoUtils.update(helper, bhss);
            }
            log("Begin to update messageStatistics on phone.");
            ArrayList<ThreadStatistics> msList = sw.messageStatisticsList;
            if (msList != null) {
                // Null entries are skipped. Each statistics row is linked to its thread (a
                // placeholder if needed), and the thread is saved again pointing back to it.
                for (ThreadStatistics ms : msList) {
                    if (ms == null)
                        continue;
                    Thread t = loadThread(ms.threadId, user);
                    ms.thread = t;
                    ms.user = user;
                    ms = DaoUtils.update(helper, ms);
                    t.threadStatistics = ms;
                    t = DaoUtils.update(helper, t);
                }
            }
            log("Begin to update housesendingStatisticsWithClient on phone.");
            // BrokerHousesending statistics with client
            BrokerHousesendingStatisticsWithClient bhsswc = sw.housesendingStatisticsWithClient;
            if (bhsswc != null) {
                bhsswc.user = user;
                bhsswc = DaoUtils.update(helper, bhsswc);
            }
            log("Begin to update houseStatisticsByProperty on phone.");
            // Broker house statistics by property
            BrokerHouseStatisticsByProperty bhsp = sw.houseStatisticsByProperty;
            if (bhsp != null) {
                bhsp.user = user;
                bhsp = DaoUtils.update(helper, bhsp);
            }
            log("Begin to update brokerProductStatistics on phone.");
            // Broker product statistics
            BrokerProductStatistics bps = sw.brokerProductStatistics;
            if (bps != null) {
                bps.user = user;
                bps = DaoUtils.update(helper, bps);
            }
            log("Begin to update brokerProductStatistics on phone.");
            // This block has its own catch, so a failure is only logged and the rest of the chunk
            // still saves. Local tag statistics with a negative id that are still dirty are
            // deleted before the server's list is saved.
            try {
                ArrayList<UserHouseTagStatistics> houseTagStatisticsList = sw.houseTagStatisticsList;
                if (houseTagStatisticsList != null) {
                    RuntimeExceptionDao<UserHouseTagStatistics, Long> houseTagStatisticsDao = helper.getRuntimeExceptionDao(UserHouseTagStatistics.class);
                    // 刪除本地已有的houseTagStatistics
                    ArrayList<UserHouseTagStatistics> dirtyHouseTagStatisticsList = findDirtyHouseTagStatistics();
                    if (dirtyHouseTagStatisticsList != null && dirtyHouseTagStatisticsList.size() > 0) {
                        for (UserHouseTagStatistics dirtyHouseTagStatistics : dirtyHouseTagStatisticsList) {
                            houseTagStatisticsDao.delete(dirtyHouseTagStatistics);
                        }
                    }
                    // 保存新的houseTagStatistics
                    for (UserHouseTagStatistics ht : houseTagStatisticsList) {
                        ht.user = getUser(ht.userId);
                        ht = DaoUtils.update(helper, ht);
                    }
                }
            } catch (Exception e) {
                Log.e("SysService brokerProductStatistics", String.valueOf(e.getMessage()));
            }

            ArrayList<OpenhouseStatistics> ohsList = sw.openhouseStatistics;
            if (ohsList != null && ohsList.size() > 0) {
                for (OpenhouseStatistics statistics : ohsList) {
                    statistics = DaoUtils.update(helper, statistics);
                }
            }

        }
        // doubleSync only calls this method when chunkHighUSN is non-null, so the unboxing here
        // has a value.
        setChunkHighUsn(vo.chunkHighUSN.intValue());

        // The pull side of progress ends at usnSpan; upSync adds on top of it.
        informProgress(usnSpan);

        // Runs after every chunk. Once the first upSync finishes, it clears progressEnabled and
        // the later calls return at once.
        upSync();

        log("Save sync data finished.");
    }


    /**
     * Writes a new row on every call, stamped with the current time and the current user.
     */
    private SyncRecord createSyncRecord(boolean isSuccess, String msg) {
        log("Begin to create sync record.");
        User user = getCurrentUser();
        RuntimeExceptionDao<SyncRecord, Long> recordDao = helper.getRuntimeExceptionDao(SyncRecord.class);
        SyncRecord record = new SyncRecord();
        record.isSuccess = isSuccess;
        record.msg = msg;
        record.syncDate = System.currentTimeMillis();
        record.user = user;
        recordDao.create(record);
        log("Create sync record finisehd.");
        return record;
    }

    /**
     * A null sending is returned as null. The inner house sending is saved first, then the
     * wrapper.
     */
    private BrokerHousesending saveBrokerHousesending(User user, BrokerHousesending b) {
        if (b == null)
            return b;
        if (b.houseSending != null) {
            b.houseSending = saveHousesending(b.houseSending);
        }
        b.user = user;
        b = DaoUtils.update(helper, b);
        return b;
    }


    /**
     * 保存housesending信息
     */
    private Housesending saveHousesending(Housesending hs) {
        // Resolves the house's references. relUser is set only for a positive relUserId.
        if (hs == null)
            return null;
        if (hs.house != null) {
            hs.house = resolveHouseRefs(hs.house);
        }
        if (hs.relUserId > 0) {
            hs.relUser = getUser(hs.relUserId);
        }
        hs = DaoUtils.update(helper, hs);
        return hs;
    }

    /**
     * A message's thread is loaded or created as a placeholder before the message is saved, so the
     * reference always points at a row.
     */
    private Message saveMessage(User user, Message m) {
        if (m == null)
            return null;
        m.relUser = getUser(m.relUserId);
        Thread t = loadThread(m.threadId, user);
        m.thread = t;
        m.user = user;
        m = DaoUtils.update(helper, m);
        return m;
    }

    /**
     * Get-or-create: an unknown id yields a new thread row holding only the id and the user.
     */
    private Thread loadThread(long threadId, User user) {
        Thread t = DaoUtils.queryById(helper, Thread.class, threadId);
        if (t == null) {
            Thread t2 = new Thread();
            t2.user = user;
            t2.id = threadId;
            t2 = DaoUtils.create2(helper, t2);
            t = t2;
        }
        return t;
    }

    /**
     * Get-or-create: an unknown id yields a message row holding only the id.
     */
    private Message loadMessage(long messageId) {
        Message m = DaoUtils.queryById(helper, Message.class, messageId);
        if (m == null) {
            Message m2 = new Message();
            m2.id = messageId;
            m = DaoUtils.create2(helper, m2);
        }
        return m;
    }

    /**
     * Cities and companies are written with createOrUpdate as converted. Zones and districts copy
     * only their named fields onto an existing row, so other stored columns of that row are kept.
     */
    private void saveBaseData(SingleWaySyncData data) {
        // 保存城市
        AppLogger.log(TAG2, "保存城市数据");
        RuntimeExceptionDao<City, Long> cityDao = helper.getRuntimeExceptionDao(City.class);
        List<CityVo> cityList = data.cityList;
        if (cityList != null && cityList.size() > 0) {
            ArrayList<City> citys = new CityVoToCity().convert(cityList);
            AppLogger.log(TAG2, "size:" + citys.size());
            for (City city : citys) {
                cityDao.createOrUpdate(city);
            }
        }
        // 保存城区
        AppLogger.log(TAG2, "保存城区数据");
        RuntimeExceptionDao<Cityzone, Long> cityzoneDao = helper.getRuntimeExceptionDao(Cityzone.class);
        List<CityzoneVo> cityzoneList = data.cityzoneList;
        if (cityzoneList != null && cityzoneList.size() > 0) {
            List<Cityzone> cityzones = new CityzoneVoToCityzone().convert(cityzoneList);
            AppLogger.log(TAG2, "size:" + cityzones.size());
            for (Cityzone cityzone : cityzones) {
                Cityzone _cityzone = cityzoneDao.queryForId(cityzone.id);
                if (_cityzone != null) {
                    _cityzone.cityId = cityzone.cityId;
                    _cityzone.name = cityzone.name;
                } else {
                    _cityzone = cityzone;
                }
                cityzoneDao.createOrUpdate(_cityzone);
            }
        }
        // 保存片区
        AppLogger.log(TAG2, "保存片区数据");
        RuntimeExceptionDao<District, Long> districtDao = helper.getRuntimeExceptionDao(District.class);
        List<PropertyDistrictVo> districtList = data.districtList;
        if (districtList != null && districtList.size() > 0) {
            ArrayList<District> districts = new PropertyDistrictVoToDistrict().convert(districtList);
            AppLogger.log(TAG2, "size:" + districts.size());
            for (District district : districts) {
                District _district = districtDao.queryForId(district.id);
                if (_district != null) {
                    // Update all field
                    _district.cityId = district.cityId;
                    _district.name = district.name;
                    _district.cityzoneId = district.cityzoneId;
                } else {
                    _district = district;
                }
                districtDao.createOrUpdate(_district);
            }
        }
        // 保存公司
        AppLogger.log(TAG2, "保存公司数据");
        RuntimeExceptionDao<Company, Long> companyDao = helper.getRuntimeExceptionDao(Company.class);
        List<CompanyVo> companyList = data.companyList;
        if (companyList != null && companyList.size() > 0) {
            List<Company> companys = new CompanyVoToCompany().convert(companyList);
            AppLogger.log(TAG2, "size:" + companys.size());
            for (Company company : companys) {
                companyDao.createOrUpdate(company);
            }
        }
        // 保存小区
        AppLogger.log(TAG2, "保存小区数据");
        List<Property> propertyList = data.propertyList;
        if (propertyList != null && propertyList.size() > 0) {
            AppLogger.log(TAG2, "size:" + propertyList.size());
            // Properties get new City, Cityzone and District objects carrying only ids, enough for
            // foreign keys without loading those rows.
            for (Property property : propertyList) {
                property.city = new City();
                property.city.id = property.cityId;

                property.cityzone = new Cityzone();
                property.cityzone.id = property.cityzoneId;

                property.district = new District();
                property.district.id = property.propertyDistrictId;


                DaoUtils.update(helper, property);
            }
        }
    }


    /**
     * A null account is ignored, but a non-null one must carry a user. When the account id is not
     * stored yet, every account of that user is deleted first, leaving only the new one for that
     * user. The user, the account and its live photos are then saved in that order.
     */
    private void saveAccount(Account account) {
        if (account != null) {
            Preconditions.checkNotNull(account.user);
            RuntimeExceptionDao accountDao = helper.getRuntimeExceptionDao(Account.class);
            // Remove the user's previous account if this one is not stored yet
            if (accountDao.queryForId(String.valueOf(account.id).trim()) == null) {
                DeleteBuilder deleteBuilder = accountDao.deleteBuilder();
                try {
                    deleteBuilder.where().eq("user_id", account.user.id);
                    deleteBuilder.delete();
                    deleteBuilder.prepare();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            DaoUtils.update(helper, account.user);
            saveAccountPhotos(DaoUtils.update(helper, account));
        }
    }

    /**
     * Deletes every photo group linked to the account, then saves back only the live-photo groups
     * from the incoming list.
     */
    private void saveAccountPhotos(Account account) {
        Collection<PhotoTextGroup> photoTextList = account.photoTextList;
        RuntimeExceptionDao<PhotoTextGroup, Long> photoTextDao = helper.getRuntimeExceptionDao(PhotoTextGroup.class);
        DeleteBuilder<PhotoTextGroup, Long> deleteBuilder = photoTextDao.deleteBuilder();
        try {
            deleteBuilder.where().eq("account_id", account.id);
            deleteBuilder.delete();

            deleteBuilder.prepare();
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        // Save live photo text groups
        if (photoTextList != null) {
            for (PhotoTextGroup photoTextGroup : photoTextList) {
                if (photoTextGroup.type == PhotoType.LIVE_PHOTO.value) {
                    photoTextGroup.account = account;
                    savePhotoTextGroup(photoTextGroup);
                }
            }
        }
    }

    /**
     * The old pictures are looked up by group id before the group is saved, then deleted, and
     * pictures are rebuilt from the comma-separated photos and photoTypes. Example: photos "a,b"
     * with types "1,2" gives two pictures with types 1 and 2. Each picture sits in its own try, so
     * one that throws is skipped and the rest are still created.
     */
    void savePhotoTextGroup(PhotoTextGroup photoTextGroup) {
        RuntimeExceptionDao<Pic, Long> photoDao = helper.getRuntimeExceptionDao(Pic.class);
        ArrayList<Pic> pics = findPics(photoTextGroup.id);
        User user = photoTextGroup.user = getUser(photoTextGroup.userId);
        PhotoTextGroup savedGroup = DaoUtils.update(helper, photoTextGroup);
        // Remove all house photos and save them again.
        if (pics != null && pics.size() > 0) {
            for (Pic pic : pics) {
                photoDao.delete(pic);
            }
        }
        String photos = photoTextGroup.photos;
        String ptypes = photoTextGroup.photoTypes;
        if (photos != null) {
            String[] photoArray = StringUtils2.split(photos, ",");
            String[] ptypeArray = StringUtils2.split(ptypes, ",");
            Pic pic;
            for (int i = 0; i < photoArray.length; i++) {
                pic = new Pic();
                pic.guid = photoArray[i];
                try {
                    if (ptypeArray != null && ptypeArray.length > 0) {
                        pic.type = Integer.valueOf(ptypeArray[i]);
                    }
                    pic.userId = user.id;
                    pic.photoTextGroup = savedGroup;
                    pic.id = newPicId();
                    photoDao.create(pic);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list when the current user has no groups for the house.
     * Results are ordered by ascending id.
     */
    public ArrayList<PhotoTextGroup> findPhotoTextGroups(long houseId) {
        final List<PhotoTextGroup> photoTextGroups = DaoUtils.queryByRawCondition(helper, PhotoTextGroup.class, "select t._id from photo_text_group t where t.house_id=? and t.user_id=? order by t._id asc", new String[]{String.valueOf(houseId), String.valueOf(getCurrentUser().id)});
        if (photoTextGroups == null || photoTextGroups.size() == 0) {
            return null;
        } else {
            return (ArrayList<PhotoTextGroup>) photoTextGroups;
        }
    }

    /**
     * Returns null rather than an empty list when the group has no pictures.
     */
    public ArrayList<Pic> findPics(long photoTextGroupId) {
        RuntimeExceptionDao<Pic, Long> picDao = helper.getRuntimeExceptionDao(Pic.class);
        final List<Pic> pics = picDao.queryForEq("photo_text_group_id", photoTextGroupId);
        if (pics == null || pics.size() == 0) {
            return null;
        } else {
            return (ArrayList<Pic>) pics;
        }
    }

    /**
     * Counts rows with is_dirty = 1 for the current user. startSync uses this count to size
     * progress.
     */
    public long countDirtyBrokerHouses() {
        User user = getCurrentUser();
        long count = DaoUtils.queryRawValue2(helper, BrokerHouse.class, "select count(1) from broker_house t where t.is_dirty=? and t.user_id=?", new String[]{String.valueOf(1), String.valueOf(user.id)});
        return count;
    }

    /**
     * Only the current user's dirty tags are returned; upSync uploads each one and uploadHouseTag
     * then deletes it.
     */
    public List<HouseTag> findDirtyHouseTags() {
        // 查询房源需要更新上去的标签
        User user = getCurrentUser();
        log("Sql - " + "select t._id from house_tag t where t.is_dirty=? and t.user_id=?");
        List<HouseTag> houseTagList = DaoUtils.queryByRawCondition(helper, HouseTag.class, "select t._id from house_tag t where t.is_dirty=? and t.user_id=?", new String[]{String.valueOf(1), String.valueOf(user.id)});
        return houseTagList;
    }

    /**
     * Returns the current user's broker houses with is_dirty = 1, which upSync uploads or deletes.
     */
    public List<BrokerHouse> findDirtyBrokerHouses() {
        log("Finding broker houses by property.");
        User user = getCurrentUser();
        log("Sql - " + "select t._id from broker_house t where t.is_dirty=? and t.user_id=?");
        final List<BrokerHouse> houseList = DaoUtils.queryByRawCondition(helper, BrokerHouse.class, "select t._id from broker_house t where t.is_dirty=? and t.user_id=?", new String[]{String.valueOf(1), String.valueOf(user.id)});
        return houseList;
    }

    public long countDirtyPics() {
        User user = getCurrentUser();
        long count = DaoUtils.queryRawValue2(helper, Pic.class, "select count(1) from pic p where p.is_dirty=? and p.user_id=?", new String[]{String.valueOf(1), String.valueOf(user.id)});
        return count;
    }

    /**
     * Returns the current user's dirty pictures. upSync still checks the file name before
     * uploading each one.
     */
    public List<Pic> findDirtyPics() {
        User user = getCurrentUser();
        final List<Pic> pics = DaoUtils.queryByRawCondition(helper, Pic.class, "select p._id from pic p where p.is_dirty=? and p.user_id=?", new String[]{String.valueOf(1), String.valueOf(user.id)});
        return pics;
    }

    /**
     * Only negative ids, which were created locally and never stored on the server, that are also
     * dirty are returned. Returns null when there are none.
     */
    public ArrayList<UserHouseTagStatistics> findDirtyHouseTagStatistics() {
        List<UserHouseTagStatistics> houseTagStatistics = DaoUtils.queryByRawCondition(helper, UserHouseTagStatistics.class, "select t._id from user_house_tag_statistics t where t._id < 0 and t.is_dirty=? and t.user_id=?", new String[]{String.valueOf(1), String.valueOf(getCurrentUser().id)});
        if (houseTagStatistics != null && houseTagStatistics.size() != 0) {
            return (ArrayList<UserHouseTagStatistics>) houseTagStatistics;
        } else {
            return null;
        }

    }

    /**
     * Returns false without a network, on a null result, or when the data is missing or not valid.
     */
    public boolean checkTokenValid() {
        if (!NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true)) {
            return false;
        }
        CheckTokenResult result = restClient.checkToken(buildToken());
        if (result != null) {
            CheckTokenData ctd = (CheckTokenData) result.getData();
            return ctd != null && ctd.isValid;
        }
        return false;
    }

    /**
     * Without a network, nothing happens. On an invalid, missing or null result it shows a toast,
     * sets the stored current user id to -1, starts the welcome screen as a new task and finishes
     * the main screen if one is held.
     */
    public void checkTokenAndLogout() {
        if (!NetworkUtils.isNetworkAvailable(MBApplication.getInstance().getApplicationContext(), true)) {
            return;
        }
        CheckTokenResult result = restClient.checkToken(buildToken());
        if (result == null || result.getData() == null || !((CheckTokenData) result.getData()).isValid) {
            Toast.makeText(context, "您的登录信息已经过期，请重新登录", Toast.LENGTH_SHORT).show();
            final Context mainContext = MBApplication.getInstance().getBaseContext();
            new MijuPreferences(mainContext).currentUserId().put(-1L);
            final WelcomeUiLauncher launcher = new WelcomeUiLauncher(mainContext);
            launcher.getIntent().addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            launcher.start();
            if (MainUI.instance != null) {
                MainUI.instance.finish();
                MainUI.instance = null;
            }
        }
    }

}
