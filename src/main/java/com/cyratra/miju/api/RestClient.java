/*
 * Declares the HTTP API as an AndroidAnnotations @Rest interface, from which the library generates
 * an implementation that sends each call through a Spring RestTemplate. Each method maps to one
 * endpoint under the root URL. @Get methods carry all their arguments as path segments, while most
 * @Post methods send a MultiValueMap as a form body through FormHttpMessageConverter. Object
 * replies are parsed by Gson into the declared result class. Most calls put a token segment in the
 * path; the account, verify-code, version and base-data lookups do not. Every call is synchronous
 * and blocks the calling thread until the reply arrives or the template throws.
 */
package com.cyratra.miju.api;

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
import com.cyratra.miju.api.result.VerifycodeResult;
import com.cyratra.miju.api.result.WeiBoPicResult;

import org.androidannotations.annotations.rest.Get;
import org.androidannotations.annotations.rest.Post;
import org.androidannotations.annotations.rest.Rest;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

// Path parameters are bound to the URL placeholders by parameter name.
@Rest(rootUrl = "https://api.broker-service.example", converters = {FormHttpMessageConverter.class, GsonHttpMessageConverter.class })
public interface RestClient {

    // Unlike the other calls, the annotation holds a full URL rather than a path under the root
    // URL, and the reply is declared as a plain String instead of a result class.
    @Get("http://android.tgbus.com/Android/tutorial/201103/346236.shtml")
    public String getDate();

    @Get("/rest/comm/system/time")
    public SystemTimeResult getSystemTime();

    // Has no token segment, so it can run before any session exists; the phone number becomes a
    // path segment and is URI-encoded during template expansion.
    @Get("/rest/comm/user/account/check/{phone}")
    public PhoneIsExistResult phoneIsExist(String phone);

    // Sends the map as a form body; the keys the server expects are whatever the caller puts in
    // it, and nothing here checks them.
    @Post("/rest/broker/account/registerAndLogin")
    public LoginResult registerAndLogin(MultiValueMap param);

    @Get("/rest/comm/product/version/check/{token}/{clientVersion}")
    public CheckUpdateResult getCheckUpdate(String token, String clientVersion);

    // Uses the same phone and type segments as getVerifycode, adding the code between them; type
    // is a primitive int here but a boxed Integer there.
    @Get("/rest/comm/user/auth/verifycode/validate/{phone}/{code}/{type}")
    public BaseResult JudgeCode(String phone, String code, int type);

    @Get("/rest/comm/user/auth/verifycode/get/{phone}/{type}")
    public VerifycodeResult getVerifycode(String phone, Integer type);

    // The time window and the page bounds all travel as path segments, with the two longs rendered
    // as decimal text; the reply is declared as a String rather than a result class.
    @Get("/rest/bd/city/list/byTime/{startDate}/{endDate}/{start}/{limit}")
    public String syncCityZoneVo(long startDate, long endDate, int start, int limit);

    // Form-body search, whereas SearchHouseByRequirement below sends only a sale/rent type and a
    // token in the path.
    @Post("/rest/broker/house/search/byCondition")
    public SearchHouseResult SearchHouseByCondition(MultiValueMap param);

    @Get("/rest/broker/house/search/byRequirement/{saleRentType}/{token}")
    public SearchHouseResult SearchHouseByRequirement(int saleRentType, String token);

    @Post("/rest/broker/account/register")
    public ResisterResult register(MultiValueMap param);

    @Get("/rest/broker/client/search/byPhone/{token}/{phone}")
    public SelectCustomByPhoneResult selectCustomByPhone(String token, String phone);

    @Post("/rest/broker/account/login")
    public LoginResult login(MultiValueMap param);

    // Returns the same result class as selectCustomByPhone, so a lookup by id and a lookup by
    // phone yield replies of one shape.
    @Get("/rest/broker/client/get/{clientId}/{token}")
  public SelectCustomByPhoneResult  getCustomerById(long clientId, String token);


    // The double and boolean arguments are expanded into path text through their Java string
    // forms, so isShared appears as true or false; start and limit page the results.
    @Get("/rest/broker/client/search/byLocation/{token}/{locationX}/{locationY}/{isShared}/{clientType}/{orderBy}/{start}/{limit}")
    public ClientResult searchClientByLocation(String token, double locationX,
                                               double locationY, boolean isShared, int clientType,
                                               int orderBy, int start, int limit);

    @Get("/rest/broker/client/search/byRequirement/{clientType}/{token}")
    public ClientResult searchClientByRequirement(int clientType, String token);

    @Post("/rest/broker/client/search/byCondition")
    public ClientResult searchClientByCondition(MultiValueMap param);

    // The tag is a free-text path segment, so characters outside the path set are percent-encoded
    // during expansion.
    @Get("/rest/broker/client/search/byTag/{token}/{clientType}/{tag}/{orderBy}/{start}/{limit}")
    public ClientResult searchClientByTag(String token, int clientType, String tag, int orderBy, int start, int limit);

    // Same byDefault prefix as getClientListByRecommend, but with five segments instead of four.
    // Here the token sits last, so the two calls are told apart only by segment count and order.
    @Get("/rest/broker/client/search/byDefault/{lastSignTime}/{clientType}/{start}/{limit}/{token}")
    public ClientResult getClientListByTime(long lastSignTime, String token, int clientType,
                                       int start, int limit);


    @Get("/rest/broker/client/search/byDefault/{token}/{clientType}/{start}/{limit}")
    public ClientResult getClientListByRecommend(String token, int clientType, int start, int limit);

    // Shares the message/thread/list prefix with getThreadMessageList, which has four segments
    // after it against seven here. limit is a long here while start is an int, but both expand to
    // plain decimal text.
    @Get("/rest/broker/message/thread/list/{type}/{unread}/{startDate}/{endDate}/{start}/{limit}/{token}")
    public ThreadsResult getLastMsgThreads(int type, int unread, long startDate, long endDate, int start, long limit, String token);

    // start and limit are longs in this call, unlike the int paging arguments used by most other
    // list calls.
    @Get("/rest/broker/message/list/byThread/{threadId}/{start}/{limit}/{token}")
    public MessagesResult getLastMsgs(long threadId, long start, long limit, String token);


    @Post("/rest/broker/message/send")
    public SendMessageResult sendMessage(MultiValueMap param);

    @Get("/rest/broker/client/count/byNew/{token}")
    public NewClientCountResult getNewClientCount(String token);

    @Get("/rest/broker/client/list/byNew/{start}/{limit}/{orderBy}/{token}")
    public NewClientListResult getNewClientList(int start, int limit, int orderBy, String token);

    // Same prefix as getLastMsgThreads; only the number and meaning of the segments after it
    // differ.
    @Get("/rest/broker/message/thread/list/{relUserId}/{start}/{limit}/{token}")
    public ThreadMessageResult getThreadMessageList(long relUserId, int start, int limit, String token);

    // Hits the same endpoint as getVersion; the two differ only in which result class Gson fills
    // from the reply, and Gson skips JSON fields a class does not declare.
    @Get("/rest/comm/product/version/latest/{type}")
    public LatestVersionResult getLatestVersion(String type);

    // includeThread and readed are ints rather than booleans, so they go into the path as numbers
    // instead of true or false.
    @Get("/rest/broker/message/get/{id}/{includeThread}/{readed}/{token}")
    public MsgItemResult getMessageByMsgId(long id, int includeThread, int readed, String token);

    @Post("/rest/broker/message/read")
    public UpdateCountResult readMessage(MultiValueMap param);

    // A POST with no body: token, client id and the cancel flag all travel in the path, the flag
    // as true or false.
    @Post("/rest/broker/client/blacking/{token}/{clientId}/{isCancel}")
    UpdateCountResult setBlacklist(String token, long clientId, boolean isCancel);

    // Same shape as setBlacklist, with a marking path segment in place of blacking.
    @Post("/rest/broker/client/marking/{token}/{clientId}/{isCancel}")
    UpdateCountResult setMaiking(String token, long clientId, boolean isCancel);

    @Get("/rest/broker/client/contact/list/{phone}/{start}/{limit}/{orderBy}/{token}")
    public ContactResult getContactList(String phone, int start, int limit, int orderBy, String token);

    // Clears through a form post, while uploadContactList further down posts to the sibling upload
    // path of the same contact list.
    @Post("/rest/broker/client/contact/list/clear")
    public UpdateCountResult deleteContactList(MultiValueMap param);

    @Post("/rest/broker/client/follow")
    public UpdateCountResult followClient(MultiValueMap param);

    @Get("/rest/broker/client/requirement/new/get/{clientId}/{type}/{token}")
    public ClientResultResult getClientRequirement(long clientId, int type, String token);

    // Searches clients by a property id with the usual orderBy and start/limit paging, and returns
    // the same ClientResult as the other client searches.
    @Get("/rest/broker/client/search/byProperty/{token}/{propertyId}/{clientType}/{orderBy}/{start}/{limit}")
    public ClientResult washBuyCustomer(String token, long propertyId, int clientType, int orderBy, int start, int limit);

    // Calls the delegate cancel endpoint; no body is sent, only the token and the client id in the
    // path.
    @Post("/rest/broker/client/delegate/cancel/{token}/{clientId}")
    UpdateCountResult setDelegate(String token, long clientId);

    // Here limit comes before start in both the path and the Java signature, the reverse of most
    // paged calls, so callers passing arguments by position must keep that order. The path also
    // sits under /rest/client rather than /rest/broker.
    @Get("/rest/client/call/list/{token}/{orderBy}/{limit}/{start}")
    public ClientCallListResult getClientCallList(String token, int orderBy, int limit, int start);

    // afterUSN is the long starting point and maxEntries an int cap on entries per call; getMaxUSN
    // reads a USN from the account endpoint.
    @Get("/rest/broker/sync/double/{afterUSN}/{maxEntries}/{token}")
    DoubleSyncResult doubleSync(long afterUSN, int maxEntries, String token);

    // Sits under the comm prefix rather than broker and takes a long afterTime in place of a USN.
    @Get("/rest/comm/sync/single/{afterTime}/{token}")
    public SingleWaySyncResult singleWaySync(long afterTime, String token);

    @Get("/rest/broker/account/usn/{token}")
    MaxUSNResult getMaxUSN(String token);

    // Has no token segment; only the numeric user id is sent.
    @Get("/rest/broker/account/profile/pic/{userId}")
    WeiBoPicResult getwbpic(long userId);

    @Get("/rest/broker/house/client_tag/top_list/{type}/{token}")
    public ClientTagResult getClientTagList(int type, String token);

    // This and uploadEventLog, uploadActivityLog, uploadAllInfo and uploadClientInfo all post to
    // one endpoint. Only the form fields the caller puts in the map tell the kinds of log apart on
    // the wire.
    @Post("/rest/comm/system/saveClientLog")
    DateBooleanResult uploadErrorLog(MultiValueMap param);

    // Posts to the account client_op path, not to the saveClientLog endpoint shared by the upload
    // methods around it.
    @Post("/rest/broker/account/client_op/save")
    DateBooleanResult clientLogSave(MultiValueMap param);

    @Post("/rest/comm/system/saveClientLog")
    DateBooleanResult uploadEventLog(MultiValueMap param);

    @Post("/rest/comm/system/saveClientLog")
    DateBooleanResult uploadActivityLog(MultiValueMap param);

    @Post("/rest/comm/system/saveClientLog")
    DateBooleanResult uploadAllInfo(MultiValueMap param);

    @Post("/rest/comm/system/saveClientLog")
    DateBooleanResult uploadClientInfo(MultiValueMap param);

    @Post("/rest/broker/client/contact/list/upload")
    UpdateCountResult uploadContactList(MultiValueMap param);

    @Post("/rest/comm/user/account/update_password")
    UpdateCountResult updatePassword(MultiValueMap param);

    // All three values travel in the path of a POST with no body, so the verify code appears in
    // the request URL.
    @Post("/rest/broker/account/changePhone/{phone}/{verifyCode}/{token}")
    UpdateCountResult updatePhone(String phone, String verifyCode, String token);

    // Clears one message thread by id and is parsed into LogoutResult, the same result class that
    // logout uses.
    @Post("/rest/broker/message/thread/clear/{token}/{threadId}")
    LogoutResult clearNewClient(String token, long threadId);

    @Get("/rest/comm/product/version/latest/{type}")
    public CheckUpdateTwoResult getVersion(String type);

    // A different endpoint from updatePassword: reset_password against update_password under the
    // same account prefix.
    @Post("/rest/comm/user/account/reset_password")
    ResetPasswordResult resetPassword(MultiValueMap param);

    @Post("/rest/broker/account/logout/{token}")
    LogoutResult logout(String token);

    // Eight path segments; year and month are separate ints, and the results are paged with start,
    // limit and orderBy.
    @Get("/rest/broker/activity/list/{type}/{relUserId}/{year}/{month}/{start}/{limit}/{orderBy}/{token}")
    ActivityResult getActivity(int type, long relUserId, int year, int month,
                               int start, int limit, int orderBy, String token);

    @Post("/rest/broker/account/updateProfile")
    UpdateCountResult updateAccount(MultiValueMap param);

    // Base-data lookup that still needs a token, unlike the base-data list calls below it.
    @Get("/rest/basedata/property/get/{id}/{token}")
    GetPropertyResult getPropertyById(long id, String token);

    @Get("/rest/broker/account/profile/last/{token}")
    TmpProfileResult getTmpProfile(String token);

    @Get("/rest/comm/user/auth/checkT/{token}")
    CheckTokenResult checkToken(String token);

    // From here through getCompanyList the base-data calls carry no token, so they work without a
    // session.
    @Get("/rest/basedata/cityzone/list/byCity/{cityId}/{orderBy}/{start}/{limit}")
    public CityzoneResult getCityzoneList(int cityId, int orderBy, int start, int limit);

    @Get("/rest/basedata/district/list/byCityzone/{cityzoneId}/{orderBy}/{start}/{limit}")
    PropertyDistrictResult getPropertyDistrict(int cityzoneId, int orderBy, int start, int limit);

    // The keyword is the last segment, after the paging values; an empty keyword leaves the
    // expanded path ending in a slash.
    @Get("/rest/basedata/property/list/bySuggest/{cityId}/{start}/{limit}/{keyword}")
    PropertyResult suggestProperty(long cityId, int start, int limit, String
            keyword);

    // The keyword comes before start and limit here, the reverse of suggestProperty.
    @Get("/rest/basedata/company/list/suggest/{keyword}/{start}/{limit}")
    CompanyResult suggestCompany(String keyword, int start, int limit);

    @Get("/rest/basedata/company/list/{orderBy}/{start}/{limit}")
    CompanyResult getCompanyList(int orderBy, int start, int limit);


    @Get("/rest/broker/message/thread/service/{token}")
    ThreadsResult getMiJuThread(String token);

    // Returns the same ThreadsResult as getMiJuThread, which reads a thread by token alone where
    // this call takes an explicit id.
    @Get("/rest/broker/message/thread/get/{id}/{token}")
    ThreadsResult getThreadById(long id, String token);

    // The three delegate posts go to different paths; sendDelegateRequest and delegateRequest
    // differ only by the extra delegate segment.
    @Post("/rest/broker/client/delegate/agree")
    public UpdateCountResult agreeDelegate(MultiValueMap param);

    @Post("/rest/broker/client/request/send")
    public UpdateCountResult sendDelegateRequest(MultiValueMap param);

    @Post("/rest/broker/client/delegate/request/send")
    public UpdateCountResult delegateRequest(MultiValueMap param);

    // saleRentType selects the listing kind; start and limit page the list, and the token comes
    // last.
    @Get("/rest/broker/client/house/get/{saleRentType}/{start}/{limit}/{token}")
    public DelegateHouseResult getDelegateHouseList(int saleRentType, int start, int limit, String token);

    @Post("/rest/broker/house/accept")
    public AcceptDelegateHouseResult acceptHouse(MultiValueMap param);

    // savaSch and updateOpenHouseTime both reply with DateBooleanResult rather than an update
    // count.
    @Post("/rest/broker/house/sch")
    public DateBooleanResult savaSch(MultiValueMap param);

    @Post("/rest/broker/house/choice/u")
    public DateBooleanResult updateOpenHouseTime(MultiValueMap param);

    // Single send to a client, single send to a broker and multiple send to a client are three
    // separate endpoints, all with form bodies.
    @Post("/rest/broker/house/sendToClient/single")
    UpdateCountResult sendHouseToCustomers(MultiValueMap param);

    @Post("/rest/broker/house/sendToBroker/single")
    UpdateCountResult sendHouseToBroker(MultiValueMap param);

    @Post("/rest/broker/house/sendToClient/multiple")
    UpdateCountResult sendHousesToCustomer(MultiValueMap param);

    // Bodiless POST: the token and house id are both path segments.
    @Post("/rest/broker/house/delete/{token}/{houseId}")
    UpdateCountResult deleteHouse(String token, long houseId);

    @Post("/rest/broker/house/tag/update")
    UpdateCountResult updateHouseTag(MultiValueMap param);

    @Post("/rest/broker/house/tag/create")
    UpdateCountResult createHouseTag(MultiValueMap param);

    @Post("/rest/broker/house/setUrgent")
    UpdateCountResult setUrgent(MultiValueMap param);

    @Post("/rest/broker/house/image/default")
    UpdateCountResult settingHouseDefaultImage(MultiValueMap param);

    // The image is named by a guid string segment between the house id and the token.
    @Post("/rest/broker/house/image/delete/{houseId}/{guid}/{token}")
    UpdateCountResult deleteHouseImage(long houseId, String guid, String token);

    // The s, update and create endpoints are distinct and return three different result classes;
    // only this one returns a house id result.
    @Post("/rest/broker/house/s")
    HouseIdResult savaHouse(MultiValueMap param);

    @Post("/rest/broker/house/update")
    UpdateHouseResult updateHouse(MultiValueMap param);

    @Post("/rest/broker/house/create")
    CreateHouseResult createHouse(MultiValueMap param);

    @Post("/rest/broker/house/openhouse/create")
    CreateOpenTimeResult createOpenHouse(MultiValueMap param);

    // Pages open houses with start, limit and orderBy before the token, the same order as
    // getNewClientList.
    @Get("/rest/broker/house/openhouse/list/{start}/{limit}/{orderBy}/{token}")
    OpenHouseResult getOpenHouseList(int start, int limit, int orderBy, String token);

    @Post("/rest/broker/account/authenticate")
   UpdateCountResult authenticate(MultiValueMap param);

    @Post("/rest/broker/account/profile/photoTextGroup/delete")
    UpdateCountResult deleteBrokerPhotoTextGroup(MultiValueMap param);

    // Has the same segment count after client/list as getNewClientList; the first segment is the
    // open-house id here where that call has the literal byNew.
    @Get("/rest/broker/client/list/{openHouseId}/{start}/{limit}/{orderBy}/{token}")
    MessageResult getConsultClientList(long openHouseId, int start, int limit, int orderBy, String token);

    @Post("/rest/broker/client/follow/delete")
    UpdateCountResult deleteFollowClient(MultiValueMap param);

    @Post("/rest/comm/feedback/add")
    FeedBackResult sendFeedBack(MultiValueMap param);

    @Post("/rest/broker/account/photo/delete")
    UpdateCountResult deleteBrokerPhoto(MultiValueMap param);

    // userType is sent as a number in the path between the phone and the token.
    @Get("/rest/broker/search/{phone}/{userType}/{token}")
    BrokerResult getBrokerByPhone(String phone, int userType, String token);

    // Unbind and bind post to sibling paths under the same account prefix, both with form bodies.
    @Post("/rest/comm/user/account/sinaweibo/unbind")
    UpdateCountResult CancelWeiBo(MultiValueMap param);

    @Post("/rest/comm/user/account/sinaweibo/bind")
    UpdateCountResult bindingWeiBo(MultiValueMap param);

    @Get("/rest/broker/house/search/byTag/{saleRentType}/{tag}/{start}/{limit}/{orderBy}/{token}")
    SearchHouseResult searchHouseByTag(int saleRentType, String tag, int start, int limit, int orderBy, String token);

    // Returns HouseResult, whereas the byTag and byProperty house searches return
    // SearchHouseResult.
    @Get("/rest/broker/house/search/byDefault/{saleRentType}/{start}/{limit}/{token}")
    HouseResult getHouseListByRecommend(int saleRentType, int start, int limit, String token);

    @Get("/rest/broker/house/qh/{saleRentType}/{token}")
   DateQHResult getQh(int saleRentType, String token);

    @Post("/rest/broker/house/updateClientHouse")
    UpdateCountResult editCustomerDelegateHouse(MultiValueMap param);

    // The token sits in the middle of the path, before start and limit, unlike most calls where it
    // comes last.
    @Get("/rest/broker/house/sending/list/byClient/{clientId}/{saleRentType}/{direction}/{token}/{start}/{limit}")
    HousesendingListResult getHousesendingList(long clientId, int saleRentType, int direction, String token, int start, int limit);

    // Has no token segment; the broker user id alone selects the record.
    @Get("/rest/broker/account/stop_reason/{brokerUserId}")
    StopReasonResult getStopReason(long brokerUserId);

    @Post("/rest/client/call/response")
    ResponseCallResult responseCall(MultiValueMap param);

    @Get("/rest/broker/account/sofang/user/q/{token}")
    SofangAccountResult getSofangUser(String token);

    // Posts to the short c path under house and returns SofangHouseResult, while getSofangUser
    // above reads the account with a token in the path.
    @Post("/rest/broker/house/c")
    SofangHouseResult sofangHouseConvert(MultiValueMap param);

    @Post("/rest/broker/account/shareLoc")
    ShareLocationResult shareLocation(MultiValueMap param);

    // Bodiless POST carrying only the token and parsed into the generic BaseResult.
    @Post("/rest/broker/message/clear/{token}")
    BaseResult emptyMsg(String token);

    @Post("/rest/broker/house/openhouse/stop")
    UpdateCountResult stopOpenHouse(MultiValueMap param);

    @Post("/rest/broker/client/remark")
    UpdateCountResult setCustomerRemark(MultiValueMap param);

    // A GET on question/reply with id and token; replyClientQuestion below posts to the bare
    // question/reply path with a form body.
    @Get("/rest/broker/question/reply/{questionId}/{token}")
    BrokerReplyResult brokerReply(long questionId, String token);

    @Get("/rest/broker/house/search/byProperty/{propertyId}/{saleRentType}/{start}/{limit}/{orderBy}/{token}")
    SearchHouseResult searchHouseByProperty(long propertyId, int saleRentType, int start, int limit, int orderBy, String token);

    @Post("/rest/broker/question/reply")
    ReplyClientQuestionResult replyClientQuestion(MultiValueMap param);

    // question/list/all and question/list take the same start, limit and token.
    @Get("/rest/broker/question/list/all/{start}/{limit}/{token}")
    ClientQuestionResult getClientQuestionList(int start, int limit, String token);

    @Get("/rest/broker/question/list/{start}/{limit}/{token}")
    ClientQuestionResult getBrokerReplyClientQuestionList(int start, int limit, String token);

    // Adds a client id before the paging values on the question/list prefix, giving four segments
    // against three in getBrokerReplyClientQuestionList.
    @Get("/rest/broker/question/list/{clientId}/{start}/{limit}/{token}")
    ClientQuestionResult getQuestionModelList(long clientId, int start, int limit, String token);

    // Replaces the template the generated client uses, for example to install a request factory
    // with timeouts. The converters named in @Rest are added to the template the client builds
    // itself, so a replacement must carry its own converters.
    void setRestTemplate(RestTemplate restTemplate);

    // Returns the template in use, so its converters, interceptors or request factory can be
    // adjusted in place.
    RestTemplate getRestTemplate();
}
