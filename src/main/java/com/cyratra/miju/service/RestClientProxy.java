/*
 * Provides one app-wide network client that forwards nearly every request to the injected
 * generated REST client. After injection, it rebuilds the HTTP templates that calls use.
 * `sslTemplate` is installed into `restClient`, so forwarded calls and the two Weibo lookups share
 * its converters, HTTPS request factory and timeout. `doubleSync` and `getSystemTime` change that
 * timeout around their call and set it back in a finally block. Photo uploads go through
 * `noSslClient` with a separate template that adds an image converter and a longer timeout.
 * `login` rewraps every failure as `NoNetworkException`; the Weibo methods turn failures into a
 * toast and a null result, and the other forwarders let exceptions pass through unchanged.
 */
package com.cyratra.miju.service;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyratra.miju.api.RestClient;
import com.cyratra.miju.api.RestClientNoSSL;
import com.cyratra.miju.api.result.AcceptDelegateHouseResult;
import com.cyratra.miju.api.result.ActivityResult;
import com.cyratra.miju.api.result.BaseResult;
import com.cyratra.miju.api.result.BrokerReplyResult;
import com.cyratra.miju.api.result.BrokerResult;
import com.cyratra.miju.api.result.CheckTokenResult;
import com.cyratra.miju.api.result.CheckUpdateResult;
import com.cyratra.miju.api.result.CheckUpdateTwoResult;
import com.cyratra.miju.api.result.CityzoneResult;
import com.cyratra.miju.api.result.ClientCallListResult;
import com.cyratra.miju.api.result.ClientQuestionResult;
import com.cyratra.miju.api.result.ClientResult;
import com.cyratra.miju.api.result.ClientResultResult;
import com.cyratra.miju.api.result.ClientTagResult;
import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.api.result.ContactResult;
import com.cyratra.miju.api.result.CreateHouseResult;
import com.cyratra.miju.api.result.CreateOpenTimeResult;
import com.cyratra.miju.api.result.DateBooleanResult;
import com.cyratra.miju.api.result.DateQHResult;
import com.cyratra.miju.api.result.DelegateHouseResult;
import com.cyratra.miju.api.result.DoubleSyncResult;
import com.cyratra.miju.api.result.FeedBackResult;
import com.cyratra.miju.api.result.GetPropertyResult;
import com.cyratra.miju.api.result.HouseIdResult;
import com.cyratra.miju.api.result.HouseResult;
import com.cyratra.miju.api.result.HousesendingListResult;
import com.cyratra.miju.api.result.LatestVersionResult;
import com.cyratra.miju.api.result.LoginResult;
import com.cyratra.miju.api.result.LogoutResult;
import com.cyratra.miju.api.result.MaxUSNResult;
import com.cyratra.miju.api.result.MessageResult;
import com.cyratra.miju.api.result.MessagesResult;
import com.cyratra.miju.api.result.MsgItemResult;
import com.cyratra.miju.api.result.NewClientCountResult;
import com.cyratra.miju.api.result.NewClientListResult;
import com.cyratra.miju.api.result.OpenHouseResult;
import com.cyratra.miju.api.result.PhoneIsExistResult;
import com.cyratra.miju.api.result.PropertyDistrictResult;
import com.cyratra.miju.api.result.PropertyResult;
import com.cyratra.miju.api.result.ReplyClientQuestionResult;
import com.cyratra.miju.api.result.ResetPasswordResult;
import com.cyratra.miju.api.result.ResisterResult;
import com.cyratra.miju.api.result.ResponseCallResult;
import com.cyratra.miju.api.result.SearchHouseResult;
import com.cyratra.miju.api.result.SelectCustomByPhoneResult;
import com.cyratra.miju.api.result.SendMessageResult;
import com.cyratra.miju.api.result.ShareLocationResult;
import com.cyratra.miju.api.result.SingleWaySyncResult;
import com.cyratra.miju.api.result.SofangAccountResult;
import com.cyratra.miju.api.result.SofangHouseResult;
import com.cyratra.miju.api.result.StopReasonResult;
import com.cyratra.miju.api.result.SystemTimeResult;
import com.cyratra.miju.api.result.ThreadMessageResult;
import com.cyratra.miju.api.result.ThreadsResult;
import com.cyratra.miju.api.result.TmpProfileResult;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.api.result.UpdateHouseResult;
import com.cyratra.miju.api.result.UploadPhotoResult;
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.api.result.WeiBoPicResult;
import com.cyratra.miju.api.result.WeiBoStatusesResult;
import com.cyratra.miju.api.result.WeiBoUserResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.app.ServerAddress;
import com.cyratra.miju.exception.NoNetworkException;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.http.ImageMessageConverter;
import com.cyratra.miju.http.RetryRestTemplate;
import com.cyratra.miju.net.http.SslHttpClientFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.rest.RestService;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * Singleton scope gives the whole app one instance, so both templates and their timeouts are
 * shared by every caller on every thread. A timeout set by one call is seen by any request made
 * through `sslTemplate` until it is set again.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RestClientProxy implements RestClient, RestClientNoSSL {
    /**
     * Generated client behind almost every method here. After `initTemplates` runs, its template
     * is `sslTemplate`, so its requests use the HTTPS request factory built there.
     */
    @RestService
    RestClient restClient;
    /**
     * Second generated client, used in the code shown only by `uploadPhoto`, which gives it
     * `longTimeoutTemplate` before each upload.
     */
    @RestService
    RestClientNoSSL noSslClient;

    AppLogger logger = new AppLogger(getClass().getSimpleName());

    /**
     * Carries the copied converters and the HTTPS request factory. It is installed into
     * `restClient` and also called directly by the Weibo methods, so a timeout change on it
     * affects both paths.
     */
    RetryRestTemplate sslTemplate;
    /**
     * Same converters as `sslTemplate` plus an image converter, with a longer timeout. No request
     * factory is set on it here, so it keeps whatever factory `RetryRestTemplate` starts with.
     */
    RetryRestTemplate longTimeoutTemplate;

    @AfterInject
    void initTemplates() {
        // Read before `setRestTemplate` below replaces `restClient`'s template, so the list comes
        // from the generated template. Moving this line after the replacement would copy from
        // `sslTemplate` itself instead.
        List<HttpMessageConverter<?>> converters = restClient.getRestTemplate().getMessageConverters();
        // Passes this proxy to the template constructor, so each template holds a reference back
        // to the singleton.
        sslTemplate = new RetryRestTemplate(this);
        // 将converters复制给sslTemplate
        sslTemplate.getMessageConverters().addAll(converters);
        // 设置一个https模板
        sslTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory(SslHttpClientFactory.createHttpClient()));
        // 设置restService客户端的template为sslTemplate
        setRestTemplate(sslTemplate);

        // 复制一份模板作为上传图片请求时的模板
        longTimeoutTemplate = new RetryRestTemplate(this);
        // The same converter list is added to both templates, so JSON and other formats parse the
        // same way on both paths. Only the upload template also gets the image converter added
        // next.
        longTimeoutTemplate.getMessageConverters().addAll(converters);
        // 把图片转换器添加进入
        longTimeoutTemplate.getMessageConverters().add(new ImageMessageConverter());
        // 设置超时时间为3分钟
        longTimeoutTemplate.setTimeout(180 * 1000);
    }

    /**
     * Like most methods below, this only delegates to `restClient`. The request goes out with
     * `sslTemplate`'s current settings, and any `RestClientException` reaches the caller
     * unchanged.
     */
    @Override
    public UpdateCountResult CancelWeiBo(MultiValueMap map) {
        return restClient.CancelWeiBo(map);
    }

    /**
     * Plain delegation. `phone`, `code` and `type` pass through unmodified, and no timeout or
     * template change is made for this call.
     */
    @Override
    public BaseResult JudgeCode(String phone, String code, int type) {
        return restClient.JudgeCode(phone, code, type);
    }

    @Override
    public SearchHouseResult SearchHouseByCondition(MultiValueMap map) {
        return restClient.SearchHouseByCondition(map);
    }

    @Override
    public SearchHouseResult SearchHouseByRequirement(int customRequirementId, String phone) {
        return restClient.SearchHouseByRequirement(customRequirementId, phone);
    }

    /**
     * Builds a URI template with named placeholders and fills them from the map by name, so map
     * keys must match the braces exactly. For example, count 20 and max_id 0 expand to
     * "...&max_id=0&count=20". Any exception is printed, shown as a toast and swallowed, so
     * callers get null on failure and must check for it.
     */
    public WeiBoStatusesResult getWeiBoStatuses(String accessToken, String uid, int count, long max_id) {
        // The placeholders are left in the string passed to `resolve`; the map values fill them
        // later, inside `exchange`.
        String addr = ServerAddress.resolve("https://api.weibo.com/2/statuses/user_timeline.json?access_token={accessToken}&uid={uid}&max_id={max_id}&count={count}");
        Map<String, Object> values = new HashMap<>();
        values.put("accessToken", accessToken);
        values.put("uid", uid);
        values.put("count", count);
        values.put("max_id", max_id);
        // An empty header set wrapped in an entity with no body, because `exchange` takes a
        // request entity even for a GET.
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<String> entity = new HttpEntity<String>(headers);
        WeiBoStatusesResult responseEntity = null;
        try {
            // Goes through `sslTemplate` directly rather than the generated client, so it uses the
            // same converters, HTTPS factory and current timeout. `getBody` takes the parsed
            // result out of the response.
            responseEntity = sslTemplate.exchange(addr, HttpMethod.GET, entity, WeiBoStatusesResult.class, values).getBody();
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast(ex.getMessage());
        }
        return responseEntity;
    }

    /**
     * Same pattern as `getWeiBoStatuses` with only two placeholders. Failures are printed and
     * toasted, and the method then returns null.
     */
    public WeiBoUserResult getWeiBoUser(String accessToken, String uid) {
        String addr = ServerAddress.resolve("https://api.weibo.com/2/users/show.json?access_token={accessToken}&uid={uid}");
        Map<String, Object> values = new HashMap<>();
        values.put("accessToken", accessToken);
        values.put("uid", uid);
        HttpHeaders headers = new HttpHeaders();
        HttpEntity<String> entity = new HttpEntity<String>(headers);
        WeiBoUserResult responseEntity = null;
        try {
            responseEntity = sslTemplate.exchange(addr, HttpMethod.GET, entity, WeiBoUserResult.class, values).getBody();
        } catch (Exception ex) {
            ex.printStackTrace();
            showToast(ex.getMessage());
        }
        return responseEntity;
    }

    /**
     * Uses the application's base context, so it needs no Activity. The Weibo calls run in
     * background tasks, so the toast is posted to the main thread.
     */
    protected void showToast(final String msg){
        // Posting through a Handler on the main Looper lets this be called from any thread. `msg`
        // is final so the anonymous `Runnable` can capture it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MBApplication.getInstance().getBaseContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plain delegation to `restClient`; the `MultiValueMap` is handed over as it is.
     */
    @Override
    public AcceptDelegateHouseResult acceptHouse(MultiValueMap map) {
        return restClient.acceptHouse(map);
    }

    @Override
    public UpdateCountResult agreeDelegate(MultiValueMap map) {
        return restClient.agreeDelegate(map);
    }

    @Override
    public UpdateCountResult authenticate(MultiValueMap map) {
        return restClient.authenticate(map);
    }

    @Override
    public UpdateCountResult bindingWeiBo(MultiValueMap map) {
        return restClient.bindingWeiBo(map);
    }

    /**
     * Forwards `questionId` and `phone` as given; the result type comes from the generated
     * client's mapping.
     */
    @Override
    public BrokerReplyResult brokerReply(long questionId, String phone) {
        return restClient.brokerReply(questionId, phone);
    }

    /**
     * Delegates with no timeout change, so a token check uses whatever timeout `sslTemplate` holds
     * at that moment.
     */
    @Override
    public CheckTokenResult checkToken(String phone) {
        return restClient.checkToken(phone);
    }

    @Override
    public LogoutResult clearNewClient(String phone, long timeStamp) {
        return restClient.clearNewClient(phone, timeStamp);
    }

    @Override
    public DateBooleanResult clientLogSave(MultiValueMap map) {
        return restClient.clientLogSave(map);
    }

    /**
     * Creation calls such as this one are not retried or wrapped here; whatever the generated
     * client throws propagates.
     */
    @Override
    public CreateHouseResult createHouse(MultiValueMap map) {
        return restClient.createHouse(map);
    }

    @Override
    public UpdateCountResult createHouseTag(MultiValueMap map) {
        return restClient.createHouseTag(map);
    }

    @Override
    public CreateOpenTimeResult createOpenHouse(MultiValueMap map) {
        return restClient.createOpenHouse(map);
    }

    @Override
    public UpdateCountResult delegateRequest(MultiValueMap map) {
        return restClient.delegateRequest(map);
    }

    @Override
    public UpdateCountResult deleteBrokerPhoto(MultiValueMap map) {
        return restClient.deleteBrokerPhoto(map);
    }

    @Override
    public UpdateCountResult deleteBrokerPhotoTextGroup(MultiValueMap map) {
        return restClient.deleteBrokerPhotoTextGroup(map);
    }

    @Override
    public UpdateCountResult deleteContactList(MultiValueMap map) {
        return restClient.deleteContactList(map);
    }

    @Override
    public UpdateCountResult deleteFollowClient(MultiValueMap map) {
        return restClient.deleteFollowClient(map);
    }

    /**
     * Delegation only; `houseId` is a long and goes through without conversion.
     */
    @Override
    public UpdateCountResult deleteHouse(String phone, long houseId) {
        return restClient.deleteHouse(phone, houseId);
    }

    @Override
    public UpdateCountResult deleteHouseImage(long houseId, String imageId, String phone) {
        return restClient.deleteHouseImage(houseId, imageId, phone);
    }

    /**
     * Raises the shared timeout to 10 s for the sync call. The finally block then sets 3 s whether
     * the call returns or throws. The value after the call is always 3 s, not whatever timeout was
     * in place before, and other requests on `sslTemplate` during the sync also get 10 s.
     */
    @Override
    public DoubleSyncResult doubleSync(long unionId, int usn, String doubleSYNC) {
        try {
            sslTemplate.setTimeout(10 * 1000);
            return restClient.doubleSync(unionId, usn, doubleSYNC);
        } finally {
            sslTemplate.setTimeout(3 * 1000);
        }
    }

    @Override
    public UpdateCountResult editCustomerDelegateHouse(MultiValueMap map) {
        return restClient.editCustomerDelegateHouse(map);
    }

    @Override
    public BaseResult emptyMsg(String phone) {
        return restClient.emptyMsg(phone);
    }

    @Override
    public UpdateCountResult followClient(MultiValueMap map) {
        return restClient.followClient(map);
    }

    /**
     * Eight query values are forwarded in the same order; the generated interface decides how they
     * map onto the request.
     */
    @Override
    public ActivityResult getActivity(int page, long coType, int cityzoneId, int pageSize, int sortType, int score, int transactionType, String phone) {
        return restClient.getActivity(page, coType, cityzoneId, pageSize, sortType, score, transactionType, phone);
    }

    @Override
    public BrokerResult getBrokerByPhone(String companyCode, int coType, String mJPhone) {
        return restClient.getBrokerByPhone(companyCode, coType, mJPhone);
    }

    @Override
    public ClientQuestionResult getBrokerReplyClientQuestionList(int count, int page, String phone) {
        return restClient.getBrokerReplyClientQuestionList(count, page, phone);
    }

    @Override
    public CheckUpdateResult getCheckUpdate(String appid, String appname) {
        return restClient.getCheckUpdate(appid, appname);
    }

    @Override
    public CityzoneResult getCityzoneList(int cityId, int companyId, int coType, int pagesize) {
        return restClient.getCityzoneList(cityId, companyId, coType, pagesize);
    }

    @Override
    public ClientCallListResult getClientCallList(String mjPhone, int coType, int count, int page) {
        return restClient.getClientCallList(mjPhone, coType, count, page);
    }

    @Override
    public ClientResult getClientListByRecommend(String phone, int coType, int count, int page) {
        return restClient.getClientListByRecommend(phone, coType, count, page);
    }

    @Override
    public ClientResult getClientListByTime(long coType, String time, int count, int page, int point) {
        return restClient.getClientListByTime(coType, time, count, page, point);
    }

    @Override
    public ClientQuestionResult getClientQuestionList(int count, int page, String phone) {
        return restClient.getClientQuestionList(count, page, phone);
    }

    @Override
    public ClientResultResult getClientRequirement(long mJPhone, int customRequirementId, String clientPhone) {
        return restClient.getClientRequirement(mJPhone, customRequirementId, clientPhone);
    }

    @Override
    public ClientTagResult getClientTagList(int coType, String phone) {
        return restClient.getClientTagList(coType, phone);
    }

    @Override
    public CompanyResult getCompanyList(int cityId, int coType, int pageSize) {
        return restClient.getCompanyList(cityId, coType, pageSize);
    }

    @Override
    public MessageResult getConsultClientList(long cityId, int coType, int count, int page, String value) {
        return restClient.getConsultClientList(cityId, coType, count, page, value);
    }

    @Override
    public ContactResult getContactList(String key, int coType, int count, int page, String type) {
        return restClient.getContactList(key, coType, count, page, type);
    }

    @Override
    public SelectCustomByPhoneResult getCustomerById(long houseId, String userPhone) {
        return restClient.getCustomerById(houseId, userPhone);
    }

    /**
     * Returns the raw string from the generated client, with no result object around it.
     */
    @Override
    public String getDate() {
        return restClient.getDate();
    }

    @Override
    public DelegateHouseResult getDelegateHouseList(int coType, int count, int page, String userPhone) {
        return restClient.getDelegateHouseList(coType, count, page, userPhone);
    }

    @Override
    public HouseResult getHouseListByRecommend(int coType, int count, int page, String userPhone) {
        return restClient.getHouseListByRecommend(coType, count, page, userPhone);
    }

    @Override
    public HousesendingListResult getHousesendingList(long houseId, int coType, int count, String phone, int sendingType, int page) {
        return restClient.getHousesendingList(houseId, coType, count, phone, sendingType, page);
    }

    @Override
    public ThreadsResult getLastMsgThreads(int count, int page, long userId, long threadId, int threadType, long time, String mjPhone) {
        return restClient.getLastMsgThreads(count, page, userId, threadId, threadType, time, mjPhone);
    }

    @Override
    public MessagesResult getLastMsgs(long userId, long threadId, long page, String mjPhone) {
        return restClient.getLastMsgs(userId, threadId, page, mjPhone);
    }

    @Override
    public LatestVersionResult getLatestVersion(String coType) {
        return restClient.getLatestVersion(coType);
    }

    @Override
    public MaxUSNResult getMaxUSN(String phone) {
        return restClient.getMaxUSN(phone);
    }

    @Override
    public MsgItemResult getMessageByMsgId(long threadId, int count, int page, String mjPhone) {
        return restClient.getMessageByMsgId(threadId, count, page, mjPhone);
    }

    @Override
    public ThreadsResult getMiJuThread(String phone) {
        return restClient.getMiJuThread(phone);
    }

    @Override
    public NewClientCountResult getNewClientCount(String phone) {
        return restClient.getNewClientCount(phone);
    }

    @Override
    public NewClientListResult getNewClientList(int coType, int count, int page, String key) {
        return restClient.getNewClientList(coType, count, page, key);
    }

    @Override
    public OpenHouseResult getOpenHouseList(int coType, int count, int page, String phone) {
        return restClient.getOpenHouseList(coType, count, page, phone);
    }

    @Override
    public GetPropertyResult getPropertyById(long id, String phone) {
        return restClient.getPropertyById(id, phone);
    }

    @Override
    public PropertyDistrictResult getPropertyDistrict(int cityId, int cityzoneId, int coType, int pageSize) {
        return restClient.getPropertyDistrict(cityId, cityzoneId, coType, pageSize);
    }

    @Override
    public DateQHResult getQh(int version, String coType) {
        return restClient.getQh(version, coType);
    }

    @Override
    public ClientQuestionResult getQuestionModelList(long count, int page, int requirementType, String requirementValue) {
        return restClient.getQuestionModelList(count, page, requirementType, requirementValue);
    }

    /**
     * Reports `restClient`'s template rather than a field of this class. After `initTemplates`
     * that is `sslTemplate`, unless `setRestTemplate` has replaced it since.
     */
    @Override
    public RestTemplate getRestTemplate() {
        return restClient.getRestTemplate();
    }

    @Override
    public SofangAccountResult getSofangUser(String mjPhone) {
        return restClient.getSofangUser(mjPhone);
    }

    @Override
    public StopReasonResult getStopReason(long adddate) {
        return restClient.getStopReason(adddate);
    }

    /**
     * Sets 3 s both before and after the call, so the time request runs with a 3 s timeout even
     * just after a `doubleSync` has raised it. The template is also left at 3 s afterwards.
     */
    @Override
    public SystemTimeResult getSystemTime() {
        try {
            sslTemplate.setTimeout(3 * 1000);
            return restClient.getSystemTime();
        } finally {
            sslTemplate.setTimeout(3 * 1000);
        }

    }

    @Override
    public ThreadsResult getThreadById(long cityId, String phone) {
        return restClient.getThreadById(cityId, phone);
    }

    @Override
    public ThreadMessageResult getThreadMessageList(long count, int threadId, int page, String mjPhone) {
        return restClient.getThreadMessageList(count, threadId, page, mjPhone);
    }

    @Override
    public TmpProfileResult getTmpProfile(String adddate) {
        return restClient.getTmpProfile(adddate);
    }

    @Override
    public VerifycodeResult getVerifycode(String adddate, Integer version) {
        return restClient.getVerifycode(adddate, version);
    }

    @Override
    public CheckUpdateTwoResult getVersion(String coType) {
        return restClient.getVersion(coType);
    }

    @Override
    public WeiBoPicResult getwbpic(long cityId) {
        return restClient.getwbpic(cityId);
    }

    /**
     * Converts every failure into `NoNetworkException`, so callers only need to handle that one
     * type during login.
     */
    @Override
    public LoginResult login(MultiValueMap map) {
        try {
            return restClient.login(map);
        } catch (RestClientException ex) {
            throw new NoNetworkException("访问网络出现异常");
        } catch (Exception e) {
            throw new NoNetworkException(e.getMessage());
        }
    }

    @Override
    public LogoutResult logout(String phone) {
        return restClient.logout(phone);
    }

    @Override
    public PhoneIsExistResult phoneIsExist(String phone) {
        return restClient.phoneIsExist(phone);
    }

    @Override
    public UpdateCountResult readMessage(MultiValueMap map) {
        return restClient.readMessage(map);
    }

    /**
     * Registration failures are not rewrapped, unlike `login`, so callers see the generated
     * client's exceptions directly.
     */
    @Override
    public ResisterResult register(MultiValueMap map) {
        return restClient.register(map);
    }

    @Override
    public LoginResult registerAndLogin(MultiValueMap map) {
        return restClient.registerAndLogin(map);
    }

    @Override
    public ReplyClientQuestionResult replyClientQuestion(MultiValueMap map) {
        return restClient.replyClientQuestion(map);
    }

    @Override
    public ResetPasswordResult resetPassword(MultiValueMap map) {
        return restClient.resetPassword(map);
    }

    @Override
    public ResponseCallResult responseCall(MultiValueMap map) {
        return restClient.responseCall(map);
    }

    @Override
    public HouseIdResult savaHouse(MultiValueMap map) {
        return restClient.savaHouse(map);
    }

    @Override
    public DateBooleanResult savaSch(MultiValueMap map) {
        return restClient.savaSch(map);
    }

    @Override
    public ClientResult searchClientByCondition(MultiValueMap map) {
        return restClient.searchClientByCondition(map);
    }

    /**
     * Coordinates and radius pass through unchanged as doubles and an int.
     */
    @Override
    public ClientResult searchClientByLocation(String mjPhone, double lat, double longitude, boolean islocate, int radius, int coType, int count, int page) {
        return restClient.searchClientByLocation(mjPhone, lat, longitude, islocate, radius, coType, count, page);
    }

    @Override
    public ClientResult searchClientByRequirement(int cityId, String customRequirementId) {
        return restClient.searchClientByRequirement(cityId, customRequirementId);
    }

    @Override
    public ClientResult searchClientByTag(String tagName, int coType, String value, int cityid, int count, int page) {
        return restClient.searchClientByTag(tagName, coType, value, cityid, count, page);
    }

    @Override
    public SearchHouseResult searchHouseByProperty(long propertyid, int coType, int count, int pageIndex, int cityId, String phone) {
        return restClient.searchHouseByProperty(propertyid, coType, count, pageIndex, cityId, phone);
    }

    @Override
    public SearchHouseResult searchHouseByTag(int coType, String tagName, int cityId, int pageSize, int page, String mjPhone) {
        return restClient.searchHouseByTag(coType, tagName, cityId, pageSize, page, mjPhone);
    }

    @Override
    public SelectCustomByPhoneResult selectCustomByPhone(String mjPhone, String clientPhone) {
        return restClient.selectCustomByPhone(mjPhone, clientPhone);
    }

    @Override
    public UpdateCountResult sendDelegateRequest(MultiValueMap map) {
        return restClient.sendDelegateRequest(map);
    }

    @Override
    public FeedBackResult sendFeedBack(MultiValueMap map) {
        return restClient.sendFeedBack(map);
    }

    @Override
    public UpdateCountResult sendHouseToBroker(MultiValueMap map) {
        return restClient.sendHouseToBroker(map);
    }

    @Override
    public UpdateCountResult sendHouseToCustomers(MultiValueMap map) {
        return restClient.sendHouseToCustomers(map);
    }

    @Override
    public UpdateCountResult sendHousesToCustomer(MultiValueMap map) {
        return restClient.sendHousesToCustomer(map);
    }

    @Override
    public SendMessageResult sendMessage(MultiValueMap map) {
        return restClient.sendMessage(map);
    }

    @Override
    public UpdateCountResult setBlacklist(String mjPhone, long clientId, boolean isplackList) {
        return restClient.setBlacklist(mjPhone, clientId, isplackList);
    }

    @Override
    public UpdateCountResult setCustomerRemark(MultiValueMap map) {
        return restClient.setCustomerRemark(map);
    }

    @Override
    public UpdateCountResult setDelegate(String phone, long brokerid) {
        return restClient.setDelegate(phone, brokerid);
    }

    @Override
    public UpdateCountResult setMaiking(String adddate, long brokerId, boolean coType) {
        return restClient.setMaiking(adddate, brokerId, coType);
    }

    /**
     * Changes the template for every method that delegates to `restClient`. The Weibo methods and
     * the timeout changes still act on the `sslTemplate` field, so after a replacement those two
     * paths no longer share settings.
     */
    @Override
    public void setRestTemplate(RestTemplate tmp) {
        restClient.setRestTemplate(tmp);
    }

    @Override
    public UpdateCountResult setUrgent(MultiValueMap map) {
        return restClient.setUrgent(map);
    }

    @Override
    public UpdateCountResult settingHouseDefaultImage(MultiValueMap map) {
        return restClient.settingHouseDefaultImage(map);
    }

    @Override
    public ShareLocationResult shareLocation(MultiValueMap map) {
        return restClient.shareLocation(map);
    }

    /**
     * Unlike `doubleSync`, this sync call keeps the current shared timeout.
     */
    @Override
    public SingleWaySyncResult singleWaySync(long unionId, String sSYNC) {
        return restClient.singleWaySync(unionId, sSYNC);
    }

    @Override
    public SofangHouseResult sofangHouseConvert(MultiValueMap map) {
        return restClient.sofangHouseConvert(map);
    }

    @Override
    public UpdateCountResult stopOpenHouse(MultiValueMap map) {
        return restClient.stopOpenHouse(map);
    }

    @Override
    public CompanyResult suggestCompany(String adddate, int version, int coType) {
        return restClient.suggestCompany(adddate, version, coType);
    }

    @Override
    public PropertyResult suggestProperty(long houseId, int coType, int count, String userPhone) {
        return restClient.suggestProperty(houseId, coType, count, userPhone);
    }

    /**
     * Returns the raw response string from the generated client, as `getDate` does.
     */
    @Override
    public String syncCityZoneVo(long userCode, long usn, int page, int index) {
        return restClient.syncCityZoneVo(userCode, usn, page, index);
    }

    @Override
    public UpdateCountResult updateAccount(MultiValueMap map) {
        return restClient.updateAccount(map);
    }

    @Override
    public UpdateHouseResult updateHouse(MultiValueMap map) {
        return restClient.updateHouse(map);
    }

    @Override
    public UpdateCountResult updateHouseTag(MultiValueMap map) {
        return restClient.updateHouseTag(map);
    }

    @Override
    public DateBooleanResult updateOpenHouseTime(MultiValueMap map) {
        return restClient.updateOpenHouseTime(map);
    }

    @Override
    public UpdateCountResult updatePassword(MultiValueMap map) {
        return restClient.updatePassword(map);
    }

    @Override
    public UpdateCountResult updatePhone(String phone, String newphone, String code) {
        return restClient.updatePhone(phone, newphone, code);
    }

    @Override
    public DateBooleanResult uploadActivityLog(MultiValueMap map) {
        return restClient.uploadActivityLog(map);
    }

    /**
     * The only method here that checks for a missing `restClient`. If injection has not happened,
     * it returns a new `DateBooleanResult` with default field values, where every other forwarder
     * would throw `NullPointerException`.
     */
    @Override
    public DateBooleanResult uploadAllInfo(MultiValueMap map) {
        return restClient != null ? restClient.uploadAllInfo(map) : new DateBooleanResult();
    }

    @Override
    public DateBooleanResult uploadClientInfo(MultiValueMap map) {
        return restClient.uploadClientInfo(map);
    }

    @Override
    public UpdateCountResult uploadContactList(MultiValueMap map) {
        return restClient.uploadContactList(map);
    }

    @Override
    public DateBooleanResult uploadErrorLog(MultiValueMap map) {
        return restClient.uploadErrorLog(map);
    }

    @Override
    public DateBooleanResult uploadEventLog(MultiValueMap map) {
        return restClient.uploadEventLog(map);
    }

    /**
     * Installs `longTimeoutTemplate` on `noSslClient` before each upload, so the upload gets the
     * image converter and the 180-second timeout. `noSslClient` is the generated client without
     * the HTTPS template used by `restClient`.
     */
    @Override
    public UploadPhotoResult uploadPhoto(int companyId, int imageIndex, int category_id, long brokerId, String phone, String imageType, MultiValueMap<String, Object> map) {
        try {
            noSslClient.setRestTemplate(longTimeoutTemplate);
            return noSslClient.uploadPhoto(companyId, imageIndex, category_id, brokerId, phone, imageType, map);
        } finally {
            // The finally block installs the same long-timeout template again, so `noSslClient`
            // keeps it after the upload whether it succeeded or threw.
            noSslClient.setRestTemplate(longTimeoutTemplate);
        }
    }

    /**
     * Plain delegation; `userState` and the paging values reach the generated client unchanged.
     */
    @Override
    public ClientResult washBuyCustomer(String phone, long companyId, int coType, int count, int page, int userState) {
        return restClient.washBuyCustomer(phone, companyId, coType, count, page, userState);
    }

}
