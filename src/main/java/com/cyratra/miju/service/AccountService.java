/*
 * Runs the broker's account operations against the REST facade and the local database. Server
 * calls build a form with LinkedMultiValueMap, usually put in the token from buildToken, call
 * apiClient and check the reply with validateOrThrow. The calls that change data then pass the
 * returned updateCount to repository.syncIfBehind. Login, register and reset go through
 * saveSession, which stores the token that later calls carry, so one of them has to run before any
 * call that needs a token. Look-ups of zones, districts, estates, companies and photo groups read
 * only the local tables through helper's DAOs.
 */
package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.BaseResult;
import com.cyratra.miju.api.result.BrokerResult;
import com.cyratra.miju.api.result.CheckUpdateResult;
import com.cyratra.miju.api.result.CheckUpdateTwoResult;
import com.cyratra.miju.api.result.ClientResult;
import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.api.result.LoginData;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.api.result.PhoneIsExistResult;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.api.result.ResetPasswordResult;
import com.cyratra.miju.api.result.TmpProfileResult;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.api.result.WeiBoPicResult;
import com.cyratra.miju.api.result.WeiBoStatusesResult;
import com.cyratra.miju.api.vo.BrokerVo;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.model.LoginRequestModel;
import com.cyratra.miju.model.RegisterRequestModel;
import com.cyratra.miju.model.ResetPasswordRequestModel;
import com.cyratra.miju.model.SendCodeRequestModel;
import com.cyratra.miju.model.StatusToWeiBoModel;
import com.cyratra.miju.model.WeiBoModel;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.ObjectStringifier;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * The logged-in broker's account: login, profile and verification, the local look-ups of zones,
 * districts, estates and companies, photo groups, blacklist and star marks, Weibo binding and the
 * version check. Changes sent to the server are followed by a sync when the server's USN moved
 * past the phone's.
 */
@EBean(scope = EBean.Scope.Singleton)
public class AccountService extends BaseService {

    /**
     * The product code the version endpoints know this app by.
     */
    static final String PLATFORM = "ba";

    /**
     * The sync manager that receives the updateCount of every call that changes data.
     * AccountServiceImpl replaces it in its own constructor with ServiceManager.getInstance.
     */
    @Bean
    public SyncManager repository;

    public AccountService(Context context) {
        // BaseService sets up prefs, helper and apiClient here, so all of them are ready before
        // any method of this class runs.
        super(context);
    }

    /**
     * Logs in with phone and password and stores the session the server returns.
     */
    public LoginResult login(LoginRequestModel request) {
        request.validate();
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("cellphone", request.cellphone);
        params.add("password", request.password);
        LoginResult result = apiClient.login(params);
        // The reply is checked before getData is read, so saveSession only ever stores data from a
        // reply that passed validateOrThrow.
        result.validateOrThrow();
        LoginData data = result.getData();
        // The stored user name is the phone the user typed, not anything the server sent. From
        // here on, buildToken returns data.token and currentUserId returns data.userId.
        saveSession(data.userId, request.cellphone, data.token);
        return result;
    }

    /**
     * Registers a broker with the verified phone and the profile entered, and logs in as the
     * new broker. Unset fields (null) are left out.
     */
    public LoginResult registerAndLogin(RegisterRequestModel request) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        // Pairs of form key and value. The boxed sex and companyId go through String.valueOf only
        // when they are non-null, so a null stays null instead of becoming the text "null" and is
        // skipped below.
        String[][] fields = {
                {"phone", request.phone}, {"verifyCode", request.verifyCode},
                {"password", request.password}, {"name", request.name},
                {"sex", request.sex == null ? null : String.valueOf(request.sex)},
                {"companyId", request.companyId == null ? null : String.valueOf(request.companyId)},
                {"company", request.company}, {"storeName", request.storeName},
                {"districtIds", request.districtIds}, {"cityzoneIds", request.cityzoneIds},
                {"propertyDistrictNames", request.propertyDistrictNames}, {"zoneNames", request.zoneNames},
                {"deviceId", request.deviceId}};
        for (String[] field : fields) {
            // Only null counts as unset here. An empty string is still sent as a field.
            if (field[1] != null) {
                params.add(field[0], field[1]);
            }
        }
        LoginResult result = apiClient.registerAndLogin(params);
        result.validateOrThrow();
        LoginData data = result.getData();
        // As in login, the session is stored under the phone from the request.
        saveSession(data.userId, request.phone, data.token);
        return result;
    }

    public PhoneIsExistResult phoneIsExist(String phone) {
        return apiClient.phoneIsExist(phone);
    }

    public VerifycodeResult getVerifycode(SendCodeRequestModel request) {
        // The result is passed straight through without validateOrThrow, so the caller has to
        // check it.
        return apiClient.getVerifycode(request.cellphone, request.type);
    }

    public BaseResult checkCode(String phone, String code, int type) {
        // Unlike most calls here, the reply is returned unchecked and does not trigger a sync.
        return apiClient.JudgeCode(phone, code, type);
    }

    public ResetPasswordResult resetPassword(ResetPasswordRequestModel request) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("phone", request.phone);
        params.add("code", request.code);
        params.add("password", request.password);
        ResetPasswordResult result = apiClient.resetPassword(params);
        // A ret of 0 is taken as success. The service then logs in with the same phone and the new
        // password. If that login throws, the exception reaches the caller and the reset result is
        // never returned.
        if (result.getRet() == 0) {
            LoginRequestModel login = new LoginRequestModel();
            login.cellphone = request.phone;
            login.password = request.password;
            login(login);
        }
        return result;
    }

    public void updatePassword(String oldPassword, String newPassword) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        // buildToken gives an empty string when no session is stored, so this call needs a
        // logged-in user.
        params.add("token", buildToken());
        params.add("oldPassword", oldPassword);
        params.add("newPassword", newPassword);
        apiClient.updatePassword(params).validateOrThrow();
    }

    public UpdateCountResult updatePhone(String phone, String code) {
        // The result is not validated here and no sync follows. Once the server accepts the
        // change, the caller can store the new phone with updateUserPhone.
        return apiClient.updatePhone(phone, code, buildToken());
    }

    public void updateUserPhone(String phone) {
        // A user must be logged in. getCurrentUser returns null when currentUserId is zero or
        // below, and the next line would then fail.
        User user = getCurrentUser();
        user.phone = phone;
        // Only the phone row on the device changes. The server is not contacted.
        helper.getRuntimeExceptionDao(User.class).update(user);
    }

    /**
     * Sends the profile fields the model holds; unset fields (null, or 0 for ids and gender) are
     * left out.
     */
    public boolean updateAccount(AccountModel model) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        if (model.getPhone() != null) {
            params.add("phone", model.getPhone());
        }
        // Gender and companyId are primitives, so 0 stands for unset. For example, a gender of 0
        // sends no gender field, while 2 sends "2".
        if (model.getGender() > 0) {
            params.add("gender", String.valueOf(model.getGender()));
        }
        if (model.getVerifyCode() != null) {
            params.add("verifyCode", model.getVerifyCode());
        }
        if (model.getCompanyId() > 0) {
            params.add("companyId", String.valueOf(model.getCompanyId()));
        }
        if (model.getCompanyName() != null) {
            params.add("companyName", model.getCompanyName());
        }
        if (model.getStoreName() != null) {
            params.add("storeName", model.getStoreName());
        }
        if (model.getPropertyDistrictIds() != null) {
            params.add("propertyDistrictIds", model.getPropertyDistrictIds());
        }
        if (model.getSignature() != null) {
            params.add("signature", model.getSignature());
        }
        if (model.getFamiliarPropertyIds() != null) {
            params.add("familiarPropertyIds", model.getFamiliarPropertyIds());
        }
        // Only photoTextGroup1 is sent. It is serialised to JSON under the key photoTextGroups.
        if (model.photoTextGroup1 != null) {
            params.add("photoTextGroups", ObjectStringifier.toJson(model.photoTextGroup1));
        }
        UpdateCountResult result = apiClient.updateAccount(params);
        result.validateOrThrow();
        // getData() is read only after validateOrThrow has accepted the reply.
        repository.syncIfBehind(result.getData().updateCount);
        // Every path that reaches this line returns true. A rejected reply leaves the method
        // through validateOrThrow instead.
        return true;
    }

    /**
     * Writes one column of the current user's local account row; the column names are the
     * account table's (Account.STORE_NAME, APPLY_STATUS, ...).
     */
    public void updateAccountColumn(String column, Object value) {
        RuntimeExceptionDao<Account, Long> dao = helper.getRuntimeExceptionDao(Account.class);
        // The column name goes into the SQL text as it is, not as a bound parameter, so callers
        // must pass only the account table's own column names. The value and the user id are bound
        // as string parameters. The row is matched by user_id.
        dao.updateRaw("update account set " + column + "=? where user_id=?",
                String.valueOf(value), String.valueOf(currentUserId()));
    }

    /**
     * Writes one column of the current user's local users row.
     */
    public void updateUserColumn(String column, int value) {
        RuntimeExceptionDao<User, Long> dao = helper.getRuntimeExceptionDao(User.class);
        // The users table is matched by its _id, which is the user id itself. The account table
        // above is matched by user_id instead.
        dao.updateRaw("update users set " + column + "=? where _id=?",
                String.valueOf(value), String.valueOf(currentUserId()));
    }

    /**
     * Sends the broker's real name, ID number and the guids of the uploaded ID-card and head
     * photos for verification.
     */
    public boolean authenticate(String name, String idNumber, String idPhoto, String picture) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("name", name);
        params.add("idNumber", idNumber);
        params.add("idPhoto", idPhoto);
        params.add("picture", picture);
        // idPhoto and picture are sent exactly as given. The photos have to be uploaded first so
        // that their guids exist.
        UpdateCountResult result = apiClient.authenticate(params);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
        return true;
    }

    /**
     * The profile last sent for verification.
     */
    public TmpProfileResult getTmpProfile() {
        TmpProfileResult result = apiClient.getTmpProfile(buildToken());
        result.validateOrThrow();
        return result;
    }

    public String getPlatform() {
        // Provides the product code to callers that pass it to checkUpdate.
        return PLATFORM;
    }

    public CheckUpdateResult checkUpdate(String platform, String version) {
        // Both version checks return the reply unchecked. The caller decides what a failed result
        // means.
        return apiClient.getCheckUpdate(platform, version);
    }

    public CheckUpdateTwoResult checkUpdateTwo(String type) {
        return apiClient.getVersion(type);
    }

    public void sendFeedBack(String content) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("content", content);
        apiClient.sendFeedBack(params).validateOrThrow();
    }

    /**
     * The caller has put the location and the token in the form.
     */
    public void shareLocation(MultiValueMap params) {
        // No token is added here. Whatever token the caller put in params is what the server sees.
        apiClient.shareLocation(params).validateOrThrow();
    }

    /**
     * A user by id; an unknown id gets a row holding only the id, as the sync does.
     */
    public User getUser(Long userId) {
        // A null id returns null without calling the sync manager.
        return userId == null ? null : repository.getUser(userId);
    }

    public BrokerVo getBrokerByPhone(String phone, int userType) {
        BrokerResult result = apiClient.getBrokerByPhone(phone, userType, buildToken());
        result.validateOrThrow();
        // Only the broker part of the reply is returned. The rest of the result is dropped.
        return result.getData().broker;
    }

    public Cityzone getCityzone(long id) {
        // A single row from the local table by primary key. The network is not used.
        return DaoUtils.queryById(helper, Cityzone.class, id);
    }

    public List<Cityzone> getCityzones(int cityId) {
        // Matches on the city_id column of the local cityzone table. A city with no stored zones
        // gives an empty list.
        return helper.getRuntimeExceptionDao(Cityzone.class).queryForEq("city_id", cityId);
    }

    public District getDistrict(long id) {
        return DaoUtils.queryById(helper, District.class, id);
    }

    public List<District> getDistricts(int cityzoneId) {
        // Filters on cityzone_id, so it returns only the districts already stored for that zone.
        return helper.getRuntimeExceptionDao(District.class).queryForEq("cityzone_id", cityzoneId);
    }

    public Property getProperty(long id) {
        return DaoUtils.queryById(helper, Property.class, id);
    }

    public List<Company> getCompanies() {
        // Returns every company row stored on the device, in whatever order the table gives.
        return helper.getRuntimeExceptionDao(Company.class).queryForAll();
    }

    public CompanyResult suggestCompany(String keyword, int start, int limit) {
        // start and limit page through the server's suggestions. For example, start 20 with limit
        // 10 asks for the third page of ten.
        CompanyResult result = apiClient.suggestCompany(keyword, start, limit);
        result.validateOrThrow();
        return result;
    }

    public PropertyResult suggestProperty(long cityId, int start, int limit, String keyword) {
        PropertyResult result = apiClient.suggestProperty(cityId, start, limit, keyword);
        result.validateOrThrow();
        return result;
    }

    /**
     * Clients whose requirements match the estate ("洗客").
     */
    public ClientResult washBuyCustomer(Long propertyId, int clientType, int orderBy, int start, int limit) {
        // propertyId is boxed and passed on as it is, so it may be null.
        ClientResult result = apiClient.washBuyCustomer(buildToken(), propertyId, clientType, orderBy, start, limit);
        result.validateOrThrow();
        return result;
    }

    public PhotoTextGroup getPhotoTextGroup(long id) {
        return DaoUtils.queryById(helper, PhotoTextGroup.class, id);
    }

    /**
     * The photo groups of an account, oldest first.
     */
    public ArrayList<PhotoTextGroup> getPhotoTextGroups(long accountId) {
        try {
            // Sorts by _id ascending and filters on account_id, then copies into a new ArrayList.
            // The query builder throws a checked SQLException, which is wrapped in a
            // RuntimeException so callers do not have to catch it.
            return new ArrayList<PhotoTextGroup>(helper.getRuntimeExceptionDao(PhotoTextGroup.class)
                    .queryBuilder().orderBy("_id", true).where().eq("account_id", accountId).query());
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes a photo group and its pictures from the phone.
     */
    public void deletePhotoTextGroup(PhotoTextGroup group) {
        // The pictures are deleted before their group, so no Pic row is left pointing at a group
        // that no longer exists. Only local rows are removed; deleteBrokerPhotoTextGroup is the
        // server side.
        RuntimeExceptionDao<Pic, Long> picDao = helper.getRuntimeExceptionDao(Pic.class);
        picDao.delete(picDao.queryForEq("photo_text_group_id", group.id));
        RuntimeExceptionDao<PhotoTextGroup, Long> groupDao = helper.getRuntimeExceptionDao(PhotoTextGroup.class);
        groupDao.deleteById(group.id);
    }

    public boolean deleteBrokerPhotoTextGroup(long id) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("photoTextGroupId", String.valueOf(id));
        // The server removes the group, and the sync then brings the phone's copy in line.
        UpdateCountResult result = apiClient.deleteBrokerPhotoTextGroup(params);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
        return true;
    }

    /**
     * Deletes one photo (by guid) of the broker's photo group on the server.
     */
    public boolean deletePhoto(long photoTextGroupId, String guid) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("photoTextGroupId", String.valueOf(photoTextGroupId));
        params.add("guid", guid);
        UpdateCountResult result = apiClient.deleteBrokerPhoto(params);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
        return true;
    }

    public boolean deleteBrokerPhoto(PhotoTextGroup group, String guid) {
        // Uses only the group's id. The rest of the group object is ignored.
        return deletePhoto(group.id, guid);
    }

    /**
     * Blacklists a client, or lifts the blacklist when cancel is set.
     */
    public boolean setBlacklist(long clientId, boolean cancel) {
        // clientId and cancel travel as call arguments rather than in a form. When cancel is
        // false, the client is put on the blacklist.
        UpdateCountResult result = apiClient.setBlacklist(buildToken(), clientId, cancel);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
        return true;
    }

    /**
     * Lifts a client's blacklist mark, so a reply or a call to the client can go ahead.
     */
    public boolean removeFromBlacklist(long clientId) {
        // Passes cancel as true, which lifts the blacklist through setBlacklist.
        return setBlacklist(clientId, true);
    }

    /**
     * Stars a client, or removes the star when cancel (the client is starred now) is set.
     */
    public boolean setMaking(long clientId, boolean cancel) {
        // Goes through the same validate-then-sync steps as setBlacklist, using the server's star
        // endpoint.
        UpdateCountResult result = apiClient.setMaiking(buildToken(), clientId, cancel);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
        return true;
    }

    public void bindWeiBo(String uid, String accessToken, String expiresIn) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("uid", uid);
        params.add("accessToken", accessToken);
        params.add("expiresIn", expiresIn);
        // uid, accessToken and expiresIn are sent exactly as Weibo gave them. A sync follows so
        // the stored account reflects the binding.
        UpdateCountResult result = apiClient.bindingWeiBo(params);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
    }

    public void cancelWeiBo() {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        // Only the token is sent. The server works out which binding to remove from it.
        UpdateCountResult result = apiClient.CancelWeiBo(params);
        result.validateOrThrow();
        repository.syncIfBehind(result.getData().updateCount);
    }

    public WeiBoPicResult getWeiBoPic(long userId) {
        // Looks the user up by userId and needs no token.
        WeiBoPicResult result = apiClient.getwbpic(userId);
        result.validateOrThrow();
        return result;
    }

    /**
     * One page of the broker's Weibo posts (older than maxId when it is not 0); empty when Weibo
     * did not answer.
     */
    public List<WeiBoModel> getWeiBoModels(String accessToken, String uid, int count, long maxId) {
        WeiBoStatusesResult result = apiClient.getWeiBoStatuses(accessToken, uid, count, maxId);
        // When result is null, convert receives null.
        return new StatusToWeiBoModel().convert(result == null ? null : result.statuses);
    }

}
