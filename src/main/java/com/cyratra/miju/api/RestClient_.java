/*
 * Implements RestClient as a blocking HTTP client over one shared Spring RestTemplate: each
 * request method builds an HttpEntity with empty headers, calls exchange against one endpoint, and
 * returns the deserialized response body. Requests come in two shapes. GET or bodiless POST calls
 * pack their scalar arguments into a map whose keys fill named {placeholders} in the path. POST
 * calls send a caller-built MultiValueMap as a form body. Every path except the one in getDate is
 * appended to rootUrl, which is fixed once in the constructor. The template is shared mutable
 * state that getRestTemplate exposes and setRestTemplate replaces for all later calls.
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

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class RestClient_ implements RestClient {
	/**
	 * Created eagerly with RestTemplate's default converters, and the constructor appends two
	 * more. Each request method reads this field when it runs, so a template installed through
	 * setRestTemplate takes effect on the next call, not on calls already in progress.
	 */
	private RestTemplate restTemplate = new RestTemplate();
	/**
	 * Base address that every relative endpoint is joined to with String.concat, which inserts no
	 * separator. Each path below starts with a slash, so the joined URL reads as written only if
	 * this value does not end with one; a base ending in '/' would produce '//rest/...'.
	 */
	private String rootUrl;

	public RestClient_() {
		// Converters are tried in list order, so the two appended here are consulted only after
		// the ones the template already registers. The form converter writes the MultiValueMap
		// request bodies, and the Gson converter can map JSON responses onto the result classes.
		restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
		restTemplate.getMessageConverters().add(
				new GsonHttpMessageConverter());
		// Resolved once, before any request can run; there is no setter, so changing the server
		// means constructing a new client.
		this.rootUrl = com.cyratra.miju.app.ServerAddress.resolve("https://api.broker-service.example");
	}

	/**
	 * Posts the caller's map as a form body with no extra headers, so the form converter picks the
	 * content type: url-encoded when every value is a String, multipart otherwise. As with every
	 * method here, a 4xx or 5xx status makes exchange throw through the default error handler
	 * instead of returning, and a response with no body makes getBody return null.
	 */
	@Override
	public UpdateCountResult CancelWeiBo(MultiValueMap weibo) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(weibo, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/account/sinaweibo/unbind"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Checks a verification code by putting all three values into the URL path; nothing is sent in
	 * a body.
	 */
	@Override
	public BaseResult JudgeCode(String phone, String code, int type) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);
		args.put("code", code);
		args.put("type", type);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		// exchange fills each {name} from the map entry with that key, so insertion order in the
		// map does not matter, and the int type is written as its decimal text. With phone "p",
		// code "1234" and type 2, the request goes to .../verifycode/validate/p/1234/2.
		ResponseEntity<BaseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/auth/verifycode/validate/{phone}/{code}/{type}"),
				HttpMethod.GET, entity, BaseResult.class, args);

		return result.getBody();
	}

	/**
	 * Sends the search filters as form fields rather than path segments, so which criteria apply
	 * depends entirely on the keys the caller put into the map. The SearchHouseResult type is
	 * shared with the requirement, property and tag searches below.
	 */
	@Override
	public SearchHouseResult SearchHouseByCondition (MultiValueMap condition) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(condition, headers);

		ResponseEntity<SearchHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/search/byCondition"),
				HttpMethod.POST, entity, SearchHouseResult.class);

		return result.getBody();
	}

	/**
	 * Unlike the condition search, this is a GET with both values in the path, so the token is
	 * part of the request URL. With saleRentType 1 the path ends in /byRequirement/1/{token}.
	 */
	@Override
	public SearchHouseResult SearchHouseByRequirement(int saleRentType, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("saleRentType", saleRentType);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SearchHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/search/byRequirement/{saleRentType}/{token}"),
				HttpMethod.GET, entity, SearchHouseResult.class, args);

		return result.getBody();
	}

	/**
	 * Accepts a house by posting the caller's form map; the result comes back as
	 * AcceptDelegateHouseResult rather than the UpdateCountResult most other posts here return.
	 */
	@Override
	public AcceptDelegateHouseResult acceptHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<AcceptDelegateHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/accept"), HttpMethod.POST,
				entity, AcceptDelegateHouseResult.class);

		return result.getBody();
	}

	/**
	 * Posts to /client/delegate/agree. delegateRequest posts to /client/delegate/request/send and
	 * sendDelegateRequest to /client/request/send; these are three distinct endpoints despite the
	 * similar names.
	 */
	@Override
	public UpdateCountResult agreeDelegate(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/delegate/agree"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Account authentication data travels as form fields; the outcome is read as an
	 * UpdateCountResult.
	 */
	@Override
	public UpdateCountResult authenticate(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/authenticate"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Mirror of CancelWeiBo: the same form-body shape posted to .../sinaweibo/bind instead of
	 * .../sinaweibo/unbind.
	 */
	@Override
	public UpdateCountResult bindingWeiBo(MultiValueMap weibo) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(weibo, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/account/sinaweibo/bind"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * A GET on /question/reply/{questionId}/{token}. replyClientQuestion posts to the bare
	 * /question/reply, so the two calls are told apart by HTTP method and segment count. With
	 * questionId 42 the path ends in /reply/42/{token}.
	 */
	@Override
	public BrokerReplyResult brokerReply(long questionId, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("questionId", questionId);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<BrokerReplyResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/question/reply/{questionId}/{token}"),
				HttpMethod.GET, entity, BrokerReplyResult.class, args);

		return result.getBody();
	}

	/**
	 * Sends only the token, as the last path segment; the result type carries whatever the server
	 * reports about it.
	 */
	@Override
	public CheckTokenResult checkToken(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CheckTokenResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/auth/checkT/{token}"),
				HttpMethod.GET, entity, CheckTokenResult.class, args);

		return result.getBody();
	}

	/**
	 * Clears a message thread with a POST whose parameters sit in the path with the token first,
	 * then threadId. The response is read as LogoutResult, the same type logout uses.
	 */
	@Override
	public LogoutResult clearNewClient(String token,long threadId) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("threadId", threadId);

		HttpHeaders headers = new HttpHeaders();

		// An HttpEntity built from headers alone has no body, so this POST sends nothing beyond
		// the URL.
		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<LogoutResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/thread/clear/{token}/{threadId}"),
				HttpMethod.POST, entity, LogoutResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts the caller's client-operation record as form fields and reads back a
	 * DateBooleanResult.
	 */
	@Override
	public DateBooleanResult clientLogSave(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/client_op/save"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Creates a house from form fields and returns CreateHouseResult. savaHouse posts a different
	 * map to /house/s and returns HouseIdResult.
	 */
	@Override
	public CreateHouseResult createHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<CreateHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/create"),
				HttpMethod.POST, entity, CreateHouseResult.class);

		return result.getBody();
	}

	/**
	 * Tag creation shares its form-body shape with updateHouseTag; only the path segment
	 * create/update differs.
	 */
	@Override
	public UpdateCountResult createHouseTag(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/tag/create"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Posts the open-house definition as form fields; the response type is CreateOpenTimeResult,
	 * not the UpdateCountResult that stopOpenHouse returns.
	 */
	@Override
	public CreateOpenTimeResult createOpenHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<CreateOpenTimeResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/openhouse/create"),
				HttpMethod.POST, entity, CreateOpenTimeResult.class);

		return result.getBody();
	}

	/**
	 * Sends a delegation request through the form body to /client/delegate/request/send.
	 */
	@Override
	public UpdateCountResult delegateRequest(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/delegate/request/send"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Deletes a broker photo. What to delete is identified only by fields in the caller's map,
	 * since the path carries no variables.
	 */
	@Override
	public UpdateCountResult deleteBrokerPhoto(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/photo/delete"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Same pattern as deleteBrokerPhoto, aimed at the profile photo-text group endpoint.
	 */
	@Override
	public UpdateCountResult deleteBrokerPhotoTextGroup(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/profile/photoTextGroup/delete"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Counterpart of uploadContactList: posts to /contact/list/clear, while the upload posts to
	 * /contact/list/upload.
	 */
	@Override
	public UpdateCountResult deleteContactList(MultiValueMap param) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(param, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/contact/list/clear"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Counterpart of followClient, posting to /client/follow/delete instead of /client/follow.
	 */
	@Override
	public UpdateCountResult deleteFollowClient(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/follow/delete"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Bodiless POST with the token before houseId in the path, e.g. /house/delete/{token}/7 for
	 * houseId 7. deleteHouseImage puts the token last, so the order of segments is specific to
	 * each endpoint.
	 */
	@Override
	public UpdateCountResult deleteHouse(String token,long houseId) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("houseId", houseId);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/delete/{token}/{houseId}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * The image guid is a String placed as its own path segment between houseId and the token.
	 * With houseId 7 and guid "g1" the path ends in /image/delete/7/g1/{token}.
	 */
	@Override
	public UpdateCountResult deleteHouseImage(long houseId, String guid, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("houseId", houseId);
		args.put("guid", guid);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/image/delete/{houseId}/{guid}/{token}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * Paged sync request built entirely in the path. With afterUSN 1200 and maxEntries 50 the path
	 * is /sync/double/1200/50/{token}; the long is written as plain decimal digits.
	 */
	@Override
	public DoubleSyncResult doubleSync(long afterUSN, int maxEntries, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("afterUSN", afterUSN);
		args.put("maxEntries", maxEntries);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<DoubleSyncResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/sync/double/{afterUSN}/{maxEntries}/{token}"),
				HttpMethod.GET, entity, DoubleSyncResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts the edited client house to /house/updateClientHouse; the changes are described
	 * entirely by the caller's map.
	 */
	@Override
	public UpdateCountResult editCustomerDelegateHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/updateClientHouse"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Bodiless POST with only the token in the path; the result is the plain BaseResult.
	 */
	@Override
	public BaseResult emptyMsg(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<BaseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/clear/{token}"),
				HttpMethod.POST, entity, BaseResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts the follow data as form fields to /client/follow; deleteFollowClient undoes it on a
	 * sibling path.
	 */
	@Override
	public UpdateCountResult followClient(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/follow"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Eight values fill eight placeholders in a fixed order: type, relUserId, year, month, start,
	 * limit, orderBy, token. For type 1, relUserId 9, year 2020, month 3, start 0, limit 20 and
	 * orderBy 0 the path is /activity/list/1/9/2020/3/0/20/0/{token}.
	 */
	@Override
	public ActivityResult getActivity(
			int type,
			long relUserId,
			int year,
			int month,
			int start,
			int limit,
			int orderBy,
			String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("type", type);
		args.put("relUserId", relUserId);
		args.put("year", year);
		args.put("month", month);
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ActivityResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/activity/list/{type}/{relUserId}/{year}/{month}/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, ActivityResult.class, args);

		return result.getBody();
	}

	/**
	 * Looks up a broker by phone and userType; both are path segments ahead of the token.
	 */
	@Override
	public BrokerResult getBrokerByPhone(String phone, int userType, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);
		args.put("userType", userType);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<BrokerResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/search/{phone}/{userType}/{token}"),
				HttpMethod.GET, entity, BrokerResult.class, args);

		return result.getBody();
	}

	/**
	 * Three segments after /question/list: start, limit and token. getQuestionModelList adds
	 * clientId in front (four segments), and getClientQuestionList inserts the literal "all", so
	 * the server tells these apart by segment count and text.
	 */
	@Override
	public ClientQuestionResult getBrokerReplyClientQuestionList(int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientQuestionResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/question/list/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ClientQuestionResult.class, args);

		return result.getBody();
	}

	/**
	 * The client version string goes in the path after the token. For clientVersion "2.1" the path
	 * ends in /version/check/{token}/2.1.
	 */
	@Override
	public CheckUpdateResult getCheckUpdate(String token, String clientVersion) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientVersion", clientVersion);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CheckUpdateResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/product/version/check/{token}/{clientVersion}"),
				HttpMethod.GET, entity, CheckUpdateResult.class, args);

		return result.getBody();
	}

	/**
	 * Base data call with no token. Arguments are ordered cityId, orderBy, start, limit, the same
	 * order getPropertyDistrict uses.
	 */
	@Override
	public CityzoneResult getCityzoneList(int cityId, int orderBy, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("cityId", cityId);
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CityzoneResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/cityzone/list/byCity/{cityId}/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, CityzoneResult.class, args);

		return result.getBody();
	}

	/**
	 * Here limit precedes start in both the signature and the path. With start 20 and limit 10 the
	 * path ends in /{orderBy}/10/20, so swapping the arguments would request a different page.
	 */
	@Override
	public ClientCallListResult getClientCallList(String token, int orderBy, int limit, int start) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("orderBy", orderBy);
		args.put("limit", limit);
		args.put("start", start);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>( headers);

		ResponseEntity<ClientCallListResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/client/call/list/{token}/{orderBy}/{limit}/{start}"),
				HttpMethod.GET, entity, ClientCallListResult.class, args);

		return result.getBody();
	}

	/**
	 * Four segments after /search/byDefault with the token first. getClientListByTime uses the
	 * same prefix but five segments with the token last, so the two are distinguished by segment
	 * count and position.
	 */
	@Override
	public ClientResult getClientListByRecommend(String token, int clientType, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientType", clientType);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byDefault/{token}/{clientType}/{start}/{limit}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}

	/**
	 * lastSignTime is written as plain decimal digits in the first segment. For lastSignTime 1000,
	 * clientType 1, start 0 and limit 20 the path is /byDefault/1000/1/0/20/{token}.
	 */
	@Override
	public ClientResult getClientListByTime(long lastSignTime, String token, int clientType, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("lastSignTime", lastSignTime);
		args.put("clientType", clientType);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byDefault/{lastSignTime}/{clientType}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}

	/**
	 * Uses the literal segment "all" before start and limit, which separates it from the
	 * broker-reply list at /question/list/{start}/{limit}/{token}.
	 */
	@Override
	public ClientQuestionResult getClientQuestionList(int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientQuestionResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/question/list/all/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ClientQuestionResult.class, args);

		return result.getBody();
	}

	/**
	 * Fetches a client's requirement by clientId and type; the response is read into
	 * ClientResultResult.
	 */
	@Override
	public ClientResultResult getClientRequirement(long clientId, int type, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("clientId", clientId);
		args.put("type", type);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResultResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/requirement/new/get/{clientId}/{type}/{token}"),
				HttpMethod.GET, entity, ClientResultResult.class, args);

		return result.getBody();
	}

	/**
	 * Tag list lookup; the path sits under /house/client_tag even though the result is a
	 * ClientTagResult.
	 */
	@Override
	public ClientTagResult getClientTagList(int type, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("type", type);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientTagResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/client_tag/top_list/{type}/{token}"),
				HttpMethod.GET, entity, ClientTagResult.class, args);

		return result.getBody();
	}

	/**
	 * Base data call with no token; orderBy comes before the paging pair start and limit.
	 */
	@Override
	public CompanyResult getCompanyList(int orderBy, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CompanyResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/company/list/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, CompanyResult.class, args);

		return result.getBody();
	}

	/**
	 * Lists clients for an open house; the response is read into MessageResult rather than a
	 * client result type.
	 */
	@Override
	public MessageResult getConsultClientList(
			long openHouseId,
			int start,
			int limit,
			int orderBy,
			String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("openHouseId", openHouseId);
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<MessageResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/list/{openHouseId}/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, MessageResult.class, args);

		return result.getBody();
	}

	/**
	 * The phone number is a path segment followed by the paging values start, limit and orderBy,
	 * then the token.
	 */
	@Override
	public ContactResult getContactList(String phone, int start, int limit, int orderBy, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ContactResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/contact/list/{phone}/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, ContactResult.class, args);

		return result.getBody();
	}

	/**
	 * Looks up one client by id; the result type is shared with selectCustomByPhone, which looks
	 * clients up by phone instead.
	 */
	@Override
	public SelectCustomByPhoneResult getCustomerById(long clientId, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("clientId", clientId);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SelectCustomByPhoneResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/get/{clientId}/{token}"),
				HttpMethod.GET, entity, SelectCustomByPhoneResult.class, args);

		return result.getBody();
	}

	/**
	 * The only request not built on rootUrl: an absolute address is passed through
	 * ServerAddress.resolve and fetched with no placeholders. The body is returned as a raw String
	 * with no JSON mapping.
	 */
	@Override
	public String getDate() {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<String> result = restTemplate.exchange(
				com.cyratra.miju.app.ServerAddress.resolve("http://android.tgbus.com/Android/tutorial/201103/346236.shtml"),
				HttpMethod.GET, entity, String.class);

		return result.getBody();
	}

	/**
	 * Paging arguments start and limit sit between saleRentType and the token; the path lives
	 * under /client/house/get even though it returns DelegateHouseResult.
	 */
	@Override
	public DelegateHouseResult getDelegateHouseList(int saleRentType, int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("saleRentType", saleRentType);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>( headers);

		ResponseEntity<DelegateHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/house/get/{saleRentType}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, DelegateHouseResult.class, args);

		return result.getBody();
	}

	/**
	 * Default house listing: saleRentType, start, limit and token, in that order, under
	 * /house/search/byDefault.
	 */
	@Override
	public HouseResult getHouseListByRecommend(int saleRentType, int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("saleRentType", saleRentType);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<HouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/search/byDefault/{saleRentType}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, HouseResult.class, args);

		return result.getBody();
	}

	/**
	 * Six segments with the token in the middle and paging after it: clientId, saleRentType,
	 * direction, token, start, limit. With clientId 5, saleRentType 1, direction 0, start 0 and
	 * limit 10 the path is /byClient/5/1/0/{token}/0/10.
	 */
	@Override
	public HousesendingListResult getHousesendingList(long clientId, int saleRentType, int direction, String token, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("clientId", clientId);
		args.put("saleRentType", saleRentType);
		args.put("direction", direction);
		args.put("token", token);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>( headers);

		ResponseEntity<HousesendingListResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/sending/list/byClient/{clientId}/{saleRentType}/{direction}/{token}/{start}/{limit}"),
				HttpMethod.GET, entity, HousesendingListResult.class, args);

		return result.getBody();
	}

	/**
	 * limit is a long here while start is an int; both are written as decimal text. With type 0,
	 * unread 1, startDate 0, endDate 100, start 0 and limit 30 the path is
	 * /thread/list/0/1/0/100/0/30/{token}.
	 */
	@Override
	public ThreadsResult getLastMsgThreads(
			int type,
			int unread,
			long startDate,
			long endDate,
			int start,
			long limit,
			String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("type", type);
		args.put("unread", unread);
		args.put("startDate", startDate);
		args.put("endDate", endDate);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ThreadsResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/thread/list/{type}/{unread}/{startDate}/{endDate}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ThreadsResult.class, args);

		return result.getBody();
	}

	/**
	 * Both start and limit are longs; together with threadId they select one page of messages at
	 * /message/list/byThread/{threadId}/{start}/{limit}/{token}.
	 */
	@Override
	public MessagesResult getLastMsgs(long threadId, long start, long limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("threadId", threadId);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<MessagesResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/list/byThread/{threadId}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, MessagesResult.class, args);

		return result.getBody();
	}

	/**
	 * Shares the /comm/product/version/latest/{type} path with getVersion but maps the body into
	 * LatestVersionResult instead of CheckUpdateTwoResult.
	 */
	@Override
	public LatestVersionResult getLatestVersion(String type) {
		Map<String, Object> args = new HashMap<>();
		args.put("type", type);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<LatestVersionResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/product/version/latest/{type}"),
				HttpMethod.GET, entity, LatestVersionResult.class, args);

		return result.getBody();
	}

	/**
	 * Token-only GET on /account/usn; the value comes back in MaxUSNResult.
	 */
	@Override
	public MaxUSNResult getMaxUSN(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<MaxUSNResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/usn/{token}"),
				HttpMethod.GET, entity, MaxUSNResult.class, args);

		return result.getBody();
	}

	/**
	 * includeThread and readed are ints written as decimal segments. For id 3, includeThread 1 and
	 * readed 0 the path is /message/get/3/1/0/{token}.
	 */
	@Override
	public MsgItemResult getMessageByMsgId(long id, int includeThread, int readed, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("includeThread", includeThread);
		args.put("readed", readed);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<MsgItemResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/get/{id}/{includeThread}/{readed}/{token}"),
				HttpMethod.GET, entity, MsgItemResult.class, args);

		return result.getBody();
	}

	/**
	 * Token-only GET on /message/thread/service, returning the same ThreadsResult type as the
	 * thread list and lookup calls.
	 */
	@Override
	public ThreadsResult getMiJuThread(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ThreadsResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/thread/service/{token}"),
				HttpMethod.GET, entity, ThreadsResult.class, args);

		return result.getBody();
	}

	/**
	 * Token-only count request; getNewClientList returns the matching list under
	 * /client/list/byNew.
	 */
	@Override
	public NewClientCountResult getNewClientCount(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<NewClientCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/count/byNew/{token}"),
				HttpMethod.GET, entity, NewClientCountResult.class, args);

		return result.getBody();
	}

	/**
	 * Paging order is start, limit, orderBy, then the token, the same order getOpenHouseList uses.
	 */
	@Override
	public NewClientListResult getNewClientList(int start, int limit, int orderBy, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<NewClientListResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/list/byNew/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, NewClientListResult.class, args);

		return result.getBody();
	}

	/**
	 * Lists open houses with start, limit and orderBy ahead of the token.
	 */
	@Override
	public OpenHouseResult getOpenHouseList(int start, int limit, int orderBy, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<OpenHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/openhouse/list/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, OpenHouseResult.class, args);

		return result.getBody();
	}

	/**
	 * Base data lookup of one property by id; unlike the other base data calls here, it takes a
	 * token.
	 */
	@Override
	public GetPropertyResult getPropertyById(long id, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<GetPropertyResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/property/get/{id}/{token}"),
				HttpMethod.GET, entity, GetPropertyResult.class, args);

		return result.getBody();
	}

	/**
	 * No token; cityzoneId is followed by orderBy, start and limit under
	 * /district/list/byCityzone.
	 */
	@Override
	public PropertyDistrictResult getPropertyDistrict(int cityzoneId, int orderBy, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("cityzoneId", cityzoneId);
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<PropertyDistrictResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/district/list/byCityzone/{cityzoneId}/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, PropertyDistrictResult.class, args);

		return result.getBody();
	}

	/**
	 * GET with saleRentType and token in the path, read into DateQHResult.
	 */
	@Override
	public DateQHResult getQh(int saleRentType, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("saleRentType", saleRentType);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<DateQHResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/qh/{saleRentType}/{token}"),
				HttpMethod.GET, entity, DateQHResult.class, args);

		return result.getBody();
	}

	/**
	 * Four segments after /question/list, with clientId first. The broker-reply list uses the same
	 * prefix with three.
	 */
	@Override
	public ClientQuestionResult getQuestionModelList(long clientId, int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("clientId", clientId);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientQuestionResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/question/list/{clientId}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ClientQuestionResult.class, args);

		return result.getBody();
	}

	/**
	 * Returns the live instance, not a copy, so converters, interceptors or an error handler added
	 * through it apply to every later request from this client.
	 */
	@Override
	public RestTemplate getRestTemplate() {
		return restTemplate;
	}

	/**
	 * Token-only GET under /account/sofang/user/q.
	 */
	@Override
	public SofangAccountResult getSofangUser(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SofangAccountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/sofang/user/q/{token}"),
				HttpMethod.GET, entity, SofangAccountResult.class, args);

		return result.getBody();
	}

	/**
	 * Keyed only by brokerUserId, with no token in the path.
	 */
	@Override
	public StopReasonResult getStopReason(long brokerUserId) {
		Map<String, Object> args = new HashMap<>();
		args.put("brokerUserId", brokerUserId);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<StopReasonResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/stop_reason/{brokerUserId}"),
				HttpMethod.GET, entity, StopReasonResult.class, args);

		return result.getBody();
	}

	/**
	 * Uses the exchange overload without a variable map, since the path has no placeholders.
	 */
	@Override
	public SystemTimeResult getSystemTime() {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SystemTimeResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/time"),
				HttpMethod.GET, entity, SystemTimeResult.class);

		return result.getBody();
	}

	/**
	 * Fetches one thread by id, but the body maps into ThreadsResult, the same type the thread
	 * lists use.
	 */
	@Override
	public ThreadsResult getThreadById(long id, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ThreadsResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/thread/get/{id}/{token}"),
				HttpMethod.GET, entity, ThreadsResult.class, args);

		return result.getBody();
	}

	/**
	 * Four segments after /message/thread/list (relUserId, start, limit, token); getLastMsgThreads
	 * uses the same prefix with seven, so the segment count selects the server route.
	 */
	@Override
	public ThreadMessageResult getThreadMessageList(long relUserId, int start, int limit, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("relUserId", relUserId);
		args.put("start", start);
		args.put("limit", limit);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ThreadMessageResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/thread/list/{relUserId}/{start}/{limit}/{token}"),
				HttpMethod.GET, entity, ThreadMessageResult.class, args);

		return result.getBody();
	}

	/**
	 * Token-only GET on /account/profile/last.
	 */
	@Override
	public TmpProfileResult getTmpProfile(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<TmpProfileResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/profile/last/{token}"),
				HttpMethod.GET, entity, TmpProfileResult.class, args);

		return result.getBody();
	}

	/**
	 * type is a boxed Integer here, where JudgeCode takes an int; either way it is written as
	 * decimal text in the second segment.
	 */
	@Override
	public VerifycodeResult getVerifycode(String phone, Integer type) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);
		args.put("type", type);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<VerifycodeResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/auth/verifycode/get/{phone}/{type}"),
				HttpMethod.GET, entity, VerifycodeResult.class, args);

		return result.getBody();
	}

	/**
	 * Same URL as getLatestVersion; only the class the body is deserialized into differs.
	 */
	@Override
	public CheckUpdateTwoResult getVersion(String type) {
		Map<String, Object> args = new HashMap<>();
		args.put("type", type);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CheckUpdateTwoResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/product/version/latest/{type}"),
				HttpMethod.GET, entity, CheckUpdateTwoResult.class, args);

		return result.getBody();
	}

	/**
	 * No token; only userId goes into the path under /account/profile/pic.
	 */
	@Override
	public WeiBoPicResult getwbpic(long userId) {
		Map<String, Object> args = new HashMap<>();
		args.put("userId", userId);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<WeiBoPicResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/profile/pic/{userId}"),
				HttpMethod.GET, entity, WeiBoPicResult.class, args);

		return result.getBody();
	}

	/**
	 * Credentials go in the form body, not the URL. registerAndLogin returns the same LoginResult
	 * type from a different endpoint.
	 */
	@Override
	public LoginResult login(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<LoginResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/login"), HttpMethod.POST,
				entity, LoginResult.class);

		return result.getBody();
	}

	/**
	 * Bodiless POST that ends the session named by the token in the path.
	 */
	@Override
	public LogoutResult logout(String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<LogoutResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/logout/{token}"),
				HttpMethod.POST, entity, LogoutResult.class, args);

		return result.getBody();
	}

	/**
	 * Checks a phone number with no token, so it can run before an account session exists.
	 */
	@Override
	public PhoneIsExistResult phoneIsExist(String phone) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<PhoneIsExistResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/account/check/{phone}"),
				HttpMethod.GET, entity, PhoneIsExistResult.class, args);

		return result.getBody();
	}

	/**
	 * Marks messages read using whatever identifiers the caller put in the form map.
	 */
	@Override
	public UpdateCountResult readMessage(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/read"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Posts registration fields and returns ResisterResult. registerAndLogin posts to its own
	 * endpoint and returns a LoginResult instead.
	 */
	@Override
	public ResisterResult register(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<ResisterResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/register"), HttpMethod.POST,
				entity, ResisterResult.class);

		return result.getBody();
	}

	/**
	 * Combines registration and login in one POST to /account/registerAndLogin; the body shape is
	 * entirely up to the caller's map.
	 */
	@Override
	public LoginResult registerAndLogin (MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<LoginResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/registerAndLogin"), HttpMethod.POST,
				entity, LoginResult.class);

		return result.getBody();
	}

	/**
	 * Posts a reply as form fields to /question/reply. brokerReply reads from the same prefix with
	 * a GET and two extra segments.
	 */
	@Override
	public ReplyClientQuestionResult replyClientQuestion(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<ReplyClientQuestionResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/question/reply"),
				HttpMethod.POST, entity, ReplyClientQuestionResult.class);

		return result.getBody();
	}

	/**
	 * Posts reset data to /comm/user/account/reset_password; updatePassword uses the sibling
	 * update_password path in the same area.
	 */
	@Override
	public ResetPasswordResult resetPassword(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<ResetPasswordResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/account/reset_password"),
				HttpMethod.POST, entity, ResetPasswordResult.class);

		return result.getBody();
	}

	/**
	 * Posts the call response to /client/call/response, the same /rest/client area
	 * getClientCallList reads from.
	 */
	@Override
	public ResponseCallResult responseCall(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<ResponseCallResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/client/call/response"),
				HttpMethod.POST, entity, ResponseCallResult.class);

		return result.getBody();
	}

	/**
	 * Posts to /house/s and reads back a HouseIdResult; createHouse is a separate endpoint with
	 * its own result type.
	 */
	@Override
	public HouseIdResult savaHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<HouseIdResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/s"), HttpMethod.POST,
				entity, HouseIdResult.class);

		return result.getBody();
	}

	/**
	 * Posts to /house/sch and reads back a DateBooleanResult.
	 */
	@Override
	public DateBooleanResult savaSch(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/sch"), HttpMethod.POST,
				entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Client search whose filters travel as form fields rather than path segments, unlike the
	 * location, tag and requirement searches.
	 */
	@Override
	public ClientResult searchClientByCondition(MultiValueMap condition) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(condition, headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byCondition"),
				HttpMethod.POST, entity, ClientResult.class);

		return result.getBody();
	}

	/**
	 * Doubles and the boolean become path text through their string forms: 121.47 becomes "121.47"
	 * and true becomes "true". Very small doubles are written in exponent form, such as 1.0E-4.
	 */
	@Override
	public ClientResult searchClientByLocation(
			String token,
			double locationX,
			double locationY,
			boolean isShared,
			int clientType,
			int orderBy,
			int start,
			int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("locationX", locationX);
		args.put("locationY", locationY);
		args.put("isShared", isShared);
		args.put("clientType", clientType);
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		// With locationX 121.47, locationY 31.23, isShared true, clientType 1, orderBy 0, start 0
		// and limit 20, the path after the token is /121.47/31.23/true/1/0/0/20.
		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byLocation/{token}/{locationX}/{locationY}/{isShared}/{clientType}/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}

	/**
	 * GET with clientType before the token, mirroring SearchHouseByRequirement for clients.
	 */
	@Override
	public ClientResult searchClientByRequirement(int clientType, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("clientType", clientType);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byRequirement/{clientType}/{token}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}

	/**
	 * The tag string is placed as its own path segment between clientType and orderBy.
	 */
	@Override
	public ClientResult searchClientByTag(String token, int clientType, String tag, int orderBy, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientType", clientType);
		args.put("tag", tag);
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byTag/{token}/{clientType}/{tag}/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}

	/**
	 * propertyId is a long written in decimal as the first segment. With propertyId 88,
	 * saleRentType 2, start 0, limit 10 and orderBy 1 the path is /byProperty/88/2/0/10/1/{token}.
	 */
	@Override
	public SearchHouseResult searchHouseByProperty(
			long propertyId,
			int saleRentType,
			int start,
			int limit,
			int orderBy,
			String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("propertyId", propertyId);
		args.put("saleRentType", saleRentType);
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SearchHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/search/byProperty/{propertyId}/{saleRentType}/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, SearchHouseResult.class, args);

		return result.getBody();
	}

	/**
	 * The tag string sits between saleRentType and the paging values, the same layout
	 * searchClientByTag uses for clients.
	 */
	@Override
	public SearchHouseResult searchHouseByTag(int saleRentType, String tag, int start, int limit, int orderBy, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("saleRentType", saleRentType);
		args.put("tag", tag);
		args.put("start", start);
		args.put("limit", limit);
		args.put("orderBy", orderBy);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SearchHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/search/byTag/{saleRentType}/{tag}/{start}/{limit}/{orderBy}/{token}"),
				HttpMethod.GET, entity, SearchHouseResult.class, args);

		return result.getBody();
	}

	/**
	 * Token first, then phone, in the path under /client/search/byPhone.
	 */
	@Override
	public SelectCustomByPhoneResult selectCustomByPhone(String token, String phone) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("phone", phone);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SelectCustomByPhoneResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byPhone/{token}/{phone}"),
				HttpMethod.GET, entity, SelectCustomByPhoneResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts to /client/request/send, not to the /client/delegate/request/send path that
	 * delegateRequest uses.
	 */
	@Override
	public UpdateCountResult sendDelegateRequest(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/request/send"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Feedback fields travel as form fields to /comm/feedback/add.
	 */
	@Override
	public FeedBackResult sendFeedBack(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<FeedBackResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/feedback/add"),
				HttpMethod.POST, entity, FeedBackResult.class);

		return result.getBody();
	}

	/**
	 * Single send to a broker, at /sendToBroker/single.
	 */
	@Override
	public UpdateCountResult sendHouseToBroker(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/sendToBroker/single"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Posts to /sendToClient/single; sendHousesToCustomer targets /sendToClient/multiple with the
	 * same body shape.
	 */
	@Override
	public UpdateCountResult sendHouseToCustomers(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/sendToClient/single"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * The multiple variant of the client send; which houses and which client are both described in
	 * the caller's map.
	 */
	@Override
	public UpdateCountResult sendHousesToCustomer(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/sendToClient/multiple"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Message content travels as form fields and the response is read into SendMessageResult.
	 */
	@Override
	public SendMessageResult sendMessage(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<SendMessageResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/message/send"),
				HttpMethod.POST, entity, SendMessageResult.class);

		return result.getBody();
	}

	/**
	 * isCancel is written as "true" or "false" in the last segment, so the same endpoint serves
	 * both directions. For clientId 12 and isCancel true the path ends in
	 * /blacking/{token}/12/true.
	 */
	@Override
	public UpdateCountResult setBlacklist(String token,long clientId,boolean isCancel) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientId", clientId);
		args.put("isCancel", isCancel);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/blacking/{token}/{clientId}/{isCancel}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts the remark as form fields to /client/remark.
	 */
	@Override
	public UpdateCountResult setCustomerRemark(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/remark"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Bodiless POST to /client/delegate/cancel/{token}/{clientId}; the path, not the method name,
	 * decides which server route runs.
	 */
	@Override
	public UpdateCountResult setDelegate(String token,long clientId) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientId", clientId);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/delegate/cancel/{token}/{clientId}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * Same shape as setBlacklist, with the boolean last, aimed at /client/marking.
	 */
	@Override
	public UpdateCountResult setMaiking(String token,long clientId,boolean isCancel) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("clientId", clientId);
		args.put("isCancel", isCancel);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/marking/{token}/{clientId}/{isCancel}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * The replacement is used as given: the converters the constructor appended to the old
	 * template are not added to it, so it must already carry any converters the calls need.
	 */
	@Override
	public void setRestTemplate(RestTemplate restTemplate) {
		this.restTemplate = restTemplate;
	}

	/**
	 * Posts the urgency setting as form fields to /house/setUrgent.
	 */
	@Override
	public UpdateCountResult setUrgent(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/setUrgent"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * The default image choice is described entirely by the caller's map, posted to
	 * /house/image/default.
	 */
	@Override
	public UpdateCountResult settingHouseDefaultImage(MultiValueMap param) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(param, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/image/default"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Location data goes as form fields to /account/shareLoc and comes back as
	 * ShareLocationResult.
	 */
	@Override
	public ShareLocationResult shareLocation(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<ShareLocationResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/shareLoc"),
				HttpMethod.POST, entity, ShareLocationResult.class);

		return result.getBody();
	}

	/**
	 * afterTime is written as decimal digits before the token. The path sits under /comm/sync
	 * rather than /broker/sync, where doubleSync lives.
	 */
	@Override
	public SingleWaySyncResult singleWaySync(long afterTime, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("afterTime", afterTime);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<SingleWaySyncResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/sync/single/{afterTime}/{token}"),
				HttpMethod.GET, entity, SingleWaySyncResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts to /house/c and reads the body into SofangHouseResult.
	 */
	@Override
	public SofangHouseResult sofangHouseConvert(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<SofangHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/c"),
				HttpMethod.POST, entity, SofangHouseResult.class);

		return result.getBody();
	}

	/**
	 * Stops an open house through form fields; createOpenHouse and updateOpenHouseTime post to
	 * their own paths.
	 */
	@Override
	public UpdateCountResult stopOpenHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/openhouse/stop"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * No token; keyword is a path segment ahead of start and limit.
	 */
	@Override
	public CompanyResult suggestCompany(String keyword, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("keyword", keyword);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<CompanyResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/company/list/suggest/{keyword}/{start}/{limit}"),
				HttpMethod.GET, entity, CompanyResult.class, args);

		return result.getBody();
	}

	/**
	 * Here the keyword comes last, after cityId, start and limit. With cityId 1, start 0, limit 10
	 * and keyword "k" the path is /bySuggest/1/0/10/k.
	 */
	@Override
	public PropertyResult suggestProperty(long cityId, int start, int limit, String keyword) {
		Map<String, Object> args = new HashMap<>();
		args.put("cityId", cityId);
		args.put("start", start);
		args.put("limit", limit);
		args.put("keyword", keyword);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<PropertyResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/basedata/property/list/bySuggest/{cityId}/{start}/{limit}/{keyword}"),
				HttpMethod.GET, entity, PropertyResult.class, args);

		return result.getBody();
	}

	/**
	 * Returns the raw body as a String without mapping it to a result class. The path sits under
	 * /rest/bd rather than /rest/basedata.
	 */
	@Override
	public String syncCityZoneVo(long startDate, long endDate, int start, int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("startDate", startDate);
		args.put("endDate", endDate);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<String> result = restTemplate.exchange(
				rootUrl.concat("/rest/bd/city/list/byTime/{startDate}/{endDate}/{start}/{limit}"),
				HttpMethod.GET, entity, String.class, args);

		return result.getBody();
	}

	/**
	 * Profile changes travel as form fields to /account/updateProfile.
	 */
	@Override
	public UpdateCountResult updateAccount(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/updateProfile"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Posts the house changes and reads back UpdateHouseResult rather than an update count.
	 */
	@Override
	public UpdateHouseResult updateHouse(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateHouseResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/update"),
				HttpMethod.POST, entity, UpdateHouseResult.class);

		return result.getBody();
	}

	/**
	 * Same form-body shape as createHouseTag, posted to /tag/update.
	 */
	@Override
	public UpdateCountResult updateHouseTag(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/tag/update"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Posts to /house/choice/u and reads back a DateBooleanResult.
	 */
	@Override
	public DateBooleanResult updateOpenHouseTime(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/house/choice/u"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Posts password change data to /comm/user/account/update_password.
	 */
	@Override
	public UpdateCountResult updatePassword(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/user/account/update_password"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Phone, verification code and token all go in the path of a bodiless POST. For phone "p" and
	 * verifyCode "1234" the path ends in /changePhone/p/1234/{token}.
	 */
	@Override
	public UpdateCountResult updatePhone(String phone, String verifyCode, String token) {
		Map<String, Object> args = new HashMap<>();
		args.put("phone", phone);
		args.put("verifyCode", verifyCode);
		args.put("token", token);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/account/changePhone/{phone}/{verifyCode}/{token}"),
				HttpMethod.POST, entity, UpdateCountResult.class, args);

		return result.getBody();
	}

	/**
	 * Posts to /comm/system/saveClientLog. uploadAllInfo, uploadClientInfo, uploadErrorLog and
	 * uploadEventLog use the same endpoint, so only the caller's map distinguishes the uploads.
	 */
	@Override
	public DateBooleanResult uploadActivityLog(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/saveClientLog"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Same endpoint and result type as uploadActivityLog; only the caller's map differs.
	 */
	@Override
	public DateBooleanResult uploadAllInfo(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/saveClientLog"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Another post to the shared saveClientLog endpoint, identical in shape to the other upload
	 * calls.
	 */
	@Override
	public DateBooleanResult uploadClientInfo(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/saveClientLog"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Uploads the contact list as form fields; deleteContactList clears it at the sibling /clear
	 * path.
	 */
	@Override
	public UpdateCountResult uploadContactList(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<UpdateCountResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/contact/list/upload"),
				HttpMethod.POST, entity, UpdateCountResult.class);

		return result.getBody();
	}

	/**
	 * Error logs go to the same saveClientLog endpoint as the activity and event uploads.
	 */
	@Override
	public DateBooleanResult uploadErrorLog(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/saveClientLog"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * The last of the five uploads to saveClientLog; its request shape matches the others exactly.
	 */
	@Override
	public DateBooleanResult uploadEventLog(MultiValueMap p) {
		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(p, headers);

		ResponseEntity<DateBooleanResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/comm/system/saveClientLog"),
				HttpMethod.POST, entity, DateBooleanResult.class);

		return result.getBody();
	}

	/**
	 * Client search by property, with the token first. For propertyId 88, clientType 1, orderBy 0,
	 * start 0 and limit 20 the path is /byProperty/{token}/88/1/0/0/20.
	 */
	@Override
	public ClientResult washBuyCustomer(
			String token,
			long propertyId,
			int clientType,
			int orderBy,
			int start,
			int limit) {
		Map<String, Object> args = new HashMap<>();
		args.put("token", token);
		args.put("propertyId", propertyId);
		args.put("clientType", clientType);
		args.put("orderBy", orderBy);
		args.put("start", start);
		args.put("limit", limit);

		HttpHeaders headers = new HttpHeaders();

		HttpEntity entity = new HttpEntity<>(headers);

		ResponseEntity<ClientResult> result = restTemplate.exchange(
				rootUrl.concat("/rest/broker/client/search/byProperty/{token}/{propertyId}/{clientType}/{orderBy}/{start}/{limit}"),
				HttpMethod.GET, entity, ClientResult.class, args);

		return result.getBody();
	}
}
