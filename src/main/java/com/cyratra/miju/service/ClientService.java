/*
 * Serves a broker's client data from two sources: the local ORMLite database through raw SQL, and
 * the remote API through apiClient with a token from buildToken. Local client lists are loaded in
 * two steps: a raw query selects only ids in the wanted order, then the BrokerClient rows are
 * loaded for those ids and, in queryClientsInOrder, put back in that order. The find*Clients list
 * methods pick one of four sort orders, can put starred clients first with starClient set to 1,
 * and then append the full followed list. Remote calls validate each result before reading its
 * data. Follow and send calls pass the returned update count to badgeCounter, and consult threads
 * fetched online are written into threadCache.
 */
package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.ClientData;
import com.cyratra.miju.api.result.ClientResult;
import com.cyratra.miju.api.result.ClientResultResult;
import com.cyratra.miju.api.result.ClientTagData;
import com.cyratra.miju.api.result.ClientTagResult;
import com.cyratra.miju.api.result.LogoutResult;
import com.cyratra.miju.api.result.MessageData;
import com.cyratra.miju.api.result.MessageResult;
import com.cyratra.miju.api.result.NewClientCountResult;
import com.cyratra.miju.api.result.NewClientListData;
import com.cyratra.miju.api.result.NewClientListResult;
import com.cyratra.miju.api.result.SelectCustomByPhoneResult;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.api.result.ThreadMessageResult;
import com.cyratra.miju.api.result.UpdateCountData;
import com.cyratra.miju.api.result.UpdateCountResult;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.cache.ChatRepository;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.model.RequirementModel;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.util.DaoUtils;
import com.cyratra.miju.util.NetworkUtils;
import com.cyratra.miju.util.StringUtils2;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Singleton bean: AndroidAnnotations creates one shared instance, so the injected fields below are
 * shared by every caller. No method here keeps per-call state in fields.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ClientService extends BaseService {

    /**
     * Injected by AndroidAnnotations from the MijuPreferences definition.
     */
    @Pref
    public MijuPreferences prefs2;
    /**
     * Receives the server's updateCount through syncIfBehind after followClient and
     * sendHouseToClients.
     */
    @Bean
    SyncManager badgeCounter;
    /**
     * Consult threads fetched online in findConsultThreads are upserted here, keyed by thread id.
     */
    @Bean
    ChatRepository threadCache;

    /**
     * The context goes to BaseService; dbHelper, apiClient, buildToken, getCurrentUser and log,
     * used throughout this class, are inherited rather than declared here.
     */
    public ClientService(Context context) {
        super(context);
    }

    /**
     * 查找某条 SQL 返回的 BrokerClient，并且按 SQL 的顺序来返回。
     */
    private List<BrokerClient> queryClientsInOrder(String sql, String[] args) {
        // Two-step load: the raw SQL returns ids in its ORDER BY order, but the IN query below
        // returns rows in an order the database picks. The rows are therefore indexed by id and
        // emitted again following the id list. For ids [7, 3, 5] and rows loaded as 3, 5, 7, the
        // result is 7, 3, 5.
        try {
            RuntimeExceptionDao<BrokerClient, Long> d = dbHelper.getRuntimeExceptionDao(BrokerClient.class);
            List<Long> ids = DaoUtils.queryIds(d, sql, args);
            List<BrokerClient> list = d.queryBuilder().where().in("_id", ids).query();
            Map<Long, BrokerClient> map = new HashMap<Long, BrokerClient>();
            for (BrokerClient item : list) {
                map.put(item.id, item);
            }

            ArrayList<BrokerClient> results = new ArrayList<BrokerClient>();
            // Each id gives exactly one entry, so the result size always equals the id count. An
            // id with no loaded row gives a null entry, and an id listed twice yields the same
            // object twice.
            for (Long id : ids) {
                results.add(map.get(id));
            }

            return results;
        } catch (SQLException e) {
            // The builder's IN query declares SQLException. It is printed and then rethrown
            // unchecked, so callers only ever see a RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same id-then-IN load without reordering. The result follows the order of the IN
     * query, not the raw SQL's ORDER BY, and ids with no row simply produce no entry.
     */
    private List<BrokerClient> queryClients(String sql, String[] args) {
        try {
            RuntimeExceptionDao<BrokerClient, Long> d = dbHelper.getRuntimeExceptionDao(BrokerClient.class);
            List<Long> ids = DaoUtils.queryIds(d, sql, args);
            return d.queryBuilder().where().in("_id", ids).query();
        } catch (SQLException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 查找已关注客户数量
     */
    public long countFollowedClients() {
        // Counts the current user's followed, non-deleted broker_client rows. Because both joins
        // are left joins, a row still counts when client_info or users has no match.
        String sql = "select count(1) from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.follow=1 and t.is_delete<>1";
        String[] args = {String.valueOf(getCurrentUser().id)};
        // The only placeholder is t.user_id, bound to the current user's id. queryRawValue2
        // returns the single count value as a long.
        return DaoUtils.queryRawValue2(dbHelper, BrokerClient.class, sql, args);
    }

    public ClientData searchClientsByTag(int tagId, String key, int start, int limit, int orderBy) {
        // Note the API argument order: orderBy comes before start and limit, unlike the order of
        // this method's parameters.
        ClientResult dataResult = apiClient.searchClientByTag(buildToken(), tagId, key, orderBy, start, limit);
        dataResult.validateOrThrow();
        return dataResult.getData();
    }

    public ClientData getClientsByTime(long sysTime, int timeType, int start, int limit) {
        // sysTime goes first and the token second here, unlike most calls in this class, which
        // pass the token last.
        ClientResult clientResult = apiClient.getClientListByTime(sysTime, buildToken(), timeType, start, limit);
        clientResult.validateOrThrow();
        return clientResult.getData();
    }

    public ClientResultResult getClientRequirement(long userType, int tagType) {
        String token = buildToken();
        // Returns the whole validated result rather than its data, unlike the other remote getters
        // in this class.
        ClientResultResult clientResult = apiClient.getClientRequirement(userType, tagType, token);
        clientResult.validateOrThrow();
        return clientResult;
    }

    public ClientTagData getClientTags(int tagType) {
        ClientTagResult clientTagResult = apiClient.getClientTagList(tagType, buildToken());
        clientTagResult.validateOrThrow();
        return clientTagResult.getData();
    }

    public NewClientListData getNewClients(int start, int limit, int orderBy) {
        NewClientListResult newClientListResult = apiClient.getNewClientList(start, limit, orderBy, buildToken());
        newClientListResult.validateOrThrow();
        return newClientListResult.getData();

    }

    public ThreadMessageData getThreadMessages(long clientId, int start, int limit) {
        ThreadMessageResult messageResult = apiClient.getThreadMessageList(clientId, start, limit, buildToken());
        messageResult.validateOrThrow();
        return messageResult.getData();
    }

    public BrokerClient findBrokerClient(long company_userId, long client_userId) {
        // Finds the link between a broker (company_userId) and a client user. The subquery maps
        // the client's user id to client_info ids, and the outer query keeps the non-deleted
        // broker_client rows owned by the broker.
        String sql = "select t2._id from broker_client t2"
                + " where 1=1 and t2.is_delete<>1 and t2.client_info_id in (select t._id from client_info t where t.user_id=?) and t2.user_id=?";
        // Binding follows placeholder order: the first ?, inside the subquery, takes
        // client_userId, and the second takes company_userId. For client 42 and broker 9 the args
        // are {"42", "9"}.
        String[] args = {String.valueOf(client_userId), String.valueOf(company_userId)};

        List<BrokerClient> ret = DaoUtils.queryByRawCondition(dbHelper, BrokerClient.class, sql, args);
        // Only the first matching row is returned, or null when none match.
        return ret.size() > 0 ? ret.get(0) : null;
    }

    /**
     * 找出所有拉黑的客户, 最多 20 条！
     *
     * @param userId 经纪人的 id
     */
    public List<BrokerClient> findBlackClients(long userId) {
        log("Begin to find my black customers.");
        log("userId:" + userId);

        // Selects blacklisted, non-deleted clients, newest modification first, capped at 20 rows.
        // queryClients below keeps only this selection, not this order.
        String sql = "select t._id from broker_client t "
                + "where t.user_id=? and t.is_delete<>1 and t.is_black=1 "
                + "order by t.modification_date desc limit 20 offset 0";
        String[] args = {String.valueOf(userId)};

        List<BrokerClient> ret = queryClients(sql, args);
        log("Result:" + ret);

        return ret;
    }

    /**
     * 找出所有关注的客户
     *
     * @param order 排序方式 0：按拼音，1：按委托时间，2：按活跃度，3：按最后联系时间
     * @param isViewStar 是否要显示星标客户
     */
    public List<BrokerClient> findAllClients(long user_id, int order, boolean isViewStar) {
        log("Begin to find all customers.");
        log("userId:" + user_id);

        String selectStarByPinyin =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.follow=1 and t.is_delete<>1 and t.star=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectByPinyin =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.follow=1 and t.is_delete<>1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";

        // Here delegate_date sorts ascending, oldest first. The buyer, leasee, renter and seller
        // lists sort it descending.
        String selectStarByFollowTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date asc";
        String selectByFollowTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date asc";
        // Activity order joins user_statistics through client_info and puts the highest liveness
        // first. Rows with no statistics still match because the join is a left join.
        String selectStarByActivityDegree =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.follow=1 and t.is_delete<>1 and t.star=1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectByActivityDegree =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.follow=1 and t.is_delete<>1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectStarByLinkTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.star=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";
        String selectByLinkTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";

        // Each sort order has a starred variant (star=1) and a full variant. Both keep only
        // followed, non-deleted, non-blacklisted, non-history clients of user_id. The full variant
        // does not exclude starred clients.
        String sqlStar = "", sql = "";
        // An order of 0 to 3 picks pinyin, delegation date, liveness or last link date. Any other
        // value matches no branch, and both strings are passed on still empty.
        if (order == 0) {
            sqlStar = selectStarByPinyin;
            sql = selectByPinyin;
        } else if (order == 1) {
            sqlStar = selectStarByFollowTime;
            sql = selectByFollowTime;
        } else if (order == 2) {
            sqlStar = selectStarByActivityDegree;
            sql = selectByActivityDegree;
        } else if (order == 3) {
            sqlStar = selectStarByLinkTime;
            sql = selectByLinkTime;
        }

        // Every query here has one placeholder, t.user_id, so the same args serve both the starred
        // and the full call.
        String[] args = {String.valueOf(user_id)};
        List<BrokerClient> starClientList = null;
        // The starred query runs only when starred clients are to be shown.
        if (isViewStar) {
            starClientList = queryClientsInOrder(sqlStar, args);
        }

        List<BrokerClient> ret = new ArrayList<BrokerClient>();
        // starClientList is null when isViewStar is false and empty when no starred row matches.
        // Neither case adds anything.
        if (isViewStar && starClientList != null && starClientList.size() > 0) {
            for (BrokerClient client : starClientList) {
                // starClient is set in memory only, to mark the leading starred block. Nothing is
                // written back to the database.
                client.starClient = 1;
                ret.add(client);
            }
        }

        // The full query also matches starred rows, so with isViewStar a starred client appears in
        // the leading block and again at its place in this list.
        List<BrokerClient> clientList = queryClientsInOrder(sql, args);
        ret.addAll(clientList);

        return ret;
    }

    /**
     * 获取咨询
     *
     * @param userId 经纪人的 id
     * @param reserveId 房源 id
     */
    public List<Thread> findConsultThreads(long userId, long reserveId, int currentPage, int pageSize, int orderbyType) {
        List<Thread> threads = null;

        // Offline, threads are read from the local database. Online, they come from the API and
        // are cached.
        if (!NetworkUtils.isNetworkAvailable(context, false)) {
            // The offline query ignores currentPage, pageSize and orderbyType. It returns every
            // advisory thread of userId whose object is a broker_housesending row linked to
            // reserveId through housesending.original_house_id.
            String sql = "select t._id from thread t "
                    + "inner join (select bhsd._id from broker_housesending bhsd left join housesending hsd on bhsd.[house_sending]=hsd._id where hsd.original_house_id=?) h on t.object_id= h._id "
                    + "where t.user_id=? and t.is_advisory=1";

            // Placeholder order: reserveId binds the subquery's ?, and userId binds the outer one.
            String[] args = {String.valueOf(reserveId), String.valueOf(userId)};
            threads = DaoUtils.queryByRawCondition(dbHelper, Thread.class, sql, args);
        } else {
            // Online, paging and sort go to the server as given, and the result is validated
            // before its data is read.
            MessageResult consultationResult = apiClient.getConsultClientList(reserveId, currentPage, pageSize, orderbyType, buildToken());
            consultationResult.validateOrThrow();
            MessageData data = consultationResult.getData();
            // threads may be null here, and is then returned as null without caching.
            threads = data.clientList;

            if (threads != null && threads.size() > 0) {
                for (Thread t : threads) {
                    // Server threads are flagged as advisory before caching, which matches the
                    // is_advisory=1 filter used by the offline query.
                    t.isAdvisory = true;
                    threadCache.upsertThread(t.id, t);
                }
            }
        }

        return threads;
    }

    /**
     * 查找委托申请
     *
     * @param userId 用户 id
     * @param relUserId 相关用户 id
     * @param direction 申请的方向
     */
    public List<UserDelegateApply> findDelegateApplies(long userId, long relUserId, int direction, long propertyId) {
        // Returns the apply rows that match all four keys exactly, oldest creation_date first.
        // propertyId binds to house_requirement_id.
        String sql = "select t._id from user_delegate_apply t "
                + "where t.user_id=? and t.rel_user_id=? and t.direction=? and t.house_requirement_id=? order by t.creation_date asc";
        String[] args = {
                String.valueOf(userId),
                String.valueOf(relUserId),
                String.valueOf(direction),
                String.valueOf(propertyId),
        };
        List<UserDelegateApply> ret = DaoUtils.queryByRawCondition(dbHelper, UserDelegateApply.class, sql, args);
        return ret;
    }

    /**
     * 根据需求筛选客户
     */
    public List<SelectCustomByPhoneVo.Client> searchClientsByRequirement(RequirementModel requirement, int start, int limit, int orderBy) {
        // Builds a multi-value parameter map. Every value is sent as a string except zoneIds and
        // districtIds, which are added as they stand.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();

        params.add("start", String.valueOf(start));
        params.add("limit", String.valueOf(limit));
        params.add("orderBy", String.valueOf(orderBy));

        // The token travels inside the parameter map, as in the other map-based calls here, rather
        // than as a separate argument.
        params.add("token", buildToken());
        params.add("propertyType", String.valueOf(requirement.propertyType));
        params.add("bedroom", String.valueOf(requirement.bedroom));

        // minArea, maxArea, minPrice and maxPrice are objects read through doubleValue. Each must
        // therefore be non-null, or a NullPointerException is thrown before any request is made.
        params.add("minArea", StringUtils2.formatDouble(requirement.minArea.doubleValue()));
        params.add("maxArea", StringUtils2.formatDouble(requirement.maxArea.doubleValue()));

        params.add("minPrice", StringUtils2.formatDouble(requirement.minPrice.doubleValue()));
        params.add("maxPrice", StringUtils2.formatDouble(requirement.maxPrice.doubleValue()));

        params.add("cityzoneIds", requirement.zoneIds);
        params.add("propertyDistrictids", requirement.districtIds);

        params.add("clientType", String.valueOf(requirement.clientType));
        // followed is always sent as -1, whatever the requirement holds.
        params.add("followed", String.valueOf(-1));

        ClientResult clientResult = apiClient.searchClientByCondition(params);
        clientResult.validateOrThrow();

        // Returns null when the validated result carries no data; otherwise it returns that data's
        // client list.
        return clientResult.getData() == null ? null : clientResult.getData().clientList;
    }

    /**
     * 关注客户
     */
    public boolean followClient(long clientUserId, String content) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("clientUserId", String.valueOf(clientUserId));

        // content is optional: a null value leaves the parameter out of the request entirely.
        if (content != null) {
            params.add("content", content);
        }

        // The result is validated before updateCount is read from its data.
        UpdateCountResult r = apiClient.followClient(params);

        r.validateOrThrow();
        UpdateCountData data = r.getData();
        // The server's updateCount goes to badgeCounter.syncIfBehind, so each successful follow
        // feeds the badge counter.
        badgeCounter.syncIfBehind(data.updateCount);

        // The return value is fixed at true; no path in this method returns false.
        return true;
    }

    /**
     * 把房源发送给客户
     */
    public boolean sendHouseToClients(String clientIds, long houseId) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("houseId", String.valueOf(houseId));
        // clientIds is one pre-joined string sent as a single clientIdList value. This method
        // neither splits it nor checks it.
        params.add("clientIdList", clientIds);

        UpdateCountResult r = apiClient.sendHouseToCustomers(params);
        r.validateOrThrow();
        UpdateCountData data = r.getData();
        // As in followClient, the returned update count is passed to badgeCounter after
        // validation.
        badgeCounter.syncIfBehind(data.updateCount);

        return true;
    }

    public boolean setClientRemark(String phone, String name, String content, long clientId) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("clientId", String.valueOf(clientId));

        // Each of phone, name and content is sent only when non-null, so a null argument leaves
        // that field out of the request.
        if (phone != null) {
            params.add("callPhone", phone);
        }

        if (name != null) {
            params.add("callName", name);
        }

        if (content != null) {
            params.add("content", content);
        }

        // The validated result's data is never read, and success is reported as true.
        apiClient.setCustomerRemark(params).validateOrThrow();

        return true;
    }

    public int countNewClients() {
        NewClientCountResult r = apiClient.getNewClientCount(buildToken());
        r.validateOrThrow();

        // Reads totalCount from the data payload of the validated result.
        return r.getData().totalCount;
    }

    public SelectCustomByPhoneVo.Client getClientById(long clientId) {
        SelectCustomByPhoneResult c = apiClient.getCustomerById(clientId, buildToken());
        c.validateOrThrow();

        // Returns the client object nested in the validated payload.
        return c.getData().client;
    }

    /**
     * 找出所有的买家客户
     *
     * @param order 排序方式 0：按拼音，1：按委托时间，2：按活跃度，3：按最后联系时间
     * @param isViewStar 是否要显示星标客户
     */
    public List<BrokerClient> findBuyerClients(long user_id, int order, boolean isViewStar) {
        log("Begin to find my buyer customers.");
        log("userId:" + user_id);

        String selectStarByPinyin =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_buyer=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectByPinyin =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_buyer=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        // Unlike findAllClients, delegation date sorts newest first here.
        String selectStarByFollowTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.is_buyer=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectByFollowTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.is_buyer=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectStarByActivityDegree =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_buyer=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectByActivityDegree =
                "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_buyer=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectStarByLinkTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_buyer=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";
        String selectByLinkTime =
                "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_buyer=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";

        // orderString holds the starred query and orderStringWithoutStar holds the full one,
        // chosen by the same order codes as findAllClients.
        String orderString = "", orderStringWithoutStar = "";

        if (order == 0) {
            orderString = selectStarByPinyin;
            orderStringWithoutStar = selectByPinyin ;
        } else if (order == 1) {
            orderString = selectStarByFollowTime;
            orderStringWithoutStar = selectByFollowTime;
        } else if (order == 2) {
            orderString = selectStarByActivityDegree;
            orderStringWithoutStar = selectByActivityDegree;
        } else if (order == 3) {
            orderString = selectStarByLinkTime;
            orderStringWithoutStar = selectByLinkTime;
        }

        String[] args = {String.valueOf(user_id)};
        List<BrokerClient> starClientList = null;
        // As in findAllClients, the starred query runs only when isViewStar is true.
        if (isViewStar) {
            starClientList = queryClientsInOrder(orderString, args);
        }

        List<BrokerClient> resultClients = new ArrayList<BrokerClient>();

        if (isViewStar && starClientList != null && starClientList.size() > 0) {
            for (BrokerClient client : starClientList) {
                client.starClient = 1;
                resultClients.add(client);
            }
        }

        // Starred buyers also match this query, so with isViewStar they appear again after the
        // leading block.
        List<BrokerClient> clientList = queryClientsInOrder(orderStringWithoutStar, args);
        resultClients.addAll(clientList);
        return resultClients;
    }

    /**
     * 找出当前经纪人的统计信息。
     *
     * @param userId 经纪人 id
     */
    public UserStatistics findUserStatistics(long userId) {
        log("userId:" + userId);

        // Fetches up to two rows, newest modification first, but returns only the first. Returns
        // null when the user has no statistics row.
        String sql = "select t._id from user_statistics t "
                + "where t.user_id=? order by t.modification_date desc limit 2 offset 0";
        String[] args = {String.valueOf(userId)};
        List<UserStatistics> list = DaoUtils.queryByRawCondition(dbHelper, UserStatistics.class, sql, args);
        return list != null && list.size() > 0 ? list.get(0) : null;
    }

    /**
     * 找出所有的租客
     *
     * @param order 排序方式 0：按拼音，1：按委托时间，2：按活跃度，3：按最后联系时间
     * @param isViewStar 是否要显示星标客户
     */
    public List<BrokerClient> findLeaseeClients(long user_id, int order, boolean isViewStar) {
        log("Begin to find my leasee customers.");
        log("userId:" + user_id);

        // Filters on is_leasee. Otherwise the queries follow the buyer ones, including
        // newest-first delegation date.
        String selectStarByPinyin ="select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_leasee=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectByPinyin = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_leasee=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectStarByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.is_leasee=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.is_leasee=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectStarByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_leasee=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_leasee=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by u.liveness desc";
        String selectStarByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_leasee=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";
        String selectByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_leasee=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";

        String orderString = "", orderStringWithoutStar = "";

        if (order == 0) {
            orderString = selectStarByPinyin;
            orderStringWithoutStar = selectByPinyin;
        } else if (order == 1) {
            orderString = selectStarByFollowTime;
            orderStringWithoutStar = selectByFollowTime;
        } else if (order == 2) {
            orderString = selectStarByActivityDegree;
            orderStringWithoutStar = selectByActivityDegree;
        } else if (order == 3) {
            orderString = selectStarByLinkTime;
            orderStringWithoutStar = selectByLinkTime;
        }

        String[] args = {String.valueOf(user_id)};

        // Here the starred query runs even when isViewStar is false. Its rows are then unused, and
        // the result holds only the full list.
        List<BrokerClient> starClientList = queryClientsInOrder(orderString, args);

        List<BrokerClient> resultClients = new ArrayList<BrokerClient>();

        if (isViewStar && starClientList != null && starClientList.size() > 0) {
            for (BrokerClient client : starClientList) {
                client.starClient = 1;
                resultClients.add(client);
            }
        }
        List<BrokerClient> clientList = queryClientsInOrder(orderStringWithoutStar, args);
        resultClients.addAll(clientList);
        return resultClients;
    }

    /**
     * 找出所有的承租客户
     *
     * @param order 排序方式 0：按拼音，1：按委托时间，2：按活跃度，3：按最后联系时间
     * @param isViewStar 是否要显示星标客户
     */
    public List<BrokerClient> findRenterClients(long user_id, int order, boolean isViewStar) {
        log("Begin to find my renter customers.");
        log("userId:" + user_id);

        // Filters on is_tenant, whereas findLeaseeClients filters on is_leasee. Apart from that
        // flag, the queries match it clause for clause.
        String selectStarByPinyin = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_tenant=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectByPinyin = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_tenant=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectStarByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.is_tenant=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.is_tenant=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectStarByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_tenant=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.liveness desc";
        String selectByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_tenant=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.liveness desc";
        String selectStarByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_tenant=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";
        String selectByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_tenant=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";

        String orderString = "", orderStringWithoutStar = "";

        if (order == 0) {
            orderString = selectStarByPinyin;
            orderStringWithoutStar = selectByPinyin;
        } else if (order == 1) {
            orderString = selectStarByFollowTime;
            orderStringWithoutStar = selectByFollowTime;
        } else if (order == 2) {
            orderString = selectStarByActivityDegree;
            orderStringWithoutStar = selectByActivityDegree;
        } else if (order == 3) {
            orderString = selectStarByLinkTime;
            orderStringWithoutStar = selectByLinkTime;
        }

        String[] args = {String.valueOf(user_id)};
        // The starred query runs whatever isViewStar is; the check below decides whether its rows
        // are used.
        List<BrokerClient> starClientList = queryClientsInOrder(orderString, args);

        List<BrokerClient> resultClients = new ArrayList<BrokerClient>();

        // Same effect as the combined check in the other list methods: rows are added only when
        // isViewStar is true and the starred list is non-empty.
        if (isViewStar) {
            if (starClientList != null && starClientList.size() > 0) {
                for (BrokerClient client : starClientList) {
                    client.starClient = 1;
                    resultClients.add(client);
                }
            }
        }
        List<BrokerClient> clientList = queryClientsInOrder(orderStringWithoutStar, args);
        resultClients.addAll(clientList);
        return resultClients;
    }

    /**
     * 清除新客户通知数量
     */
    public boolean clearNewClients(long id) {
        // The token and the id go as separate arguments. After validation, the payload is returned
        // as the boolean result.
        LogoutResult logoutResult = apiClient.clearNewClient(buildToken(), id);
        logoutResult.validateOrThrow();
        return logoutResult.getData();
    }

    /**
     * 找出所有的卖家客户
     *
     * @param order 排序方式 0：按拼音，1：按委托时间，2：按活跃度，3：按最后联系时间
     * @param isViewStar 是否要显示星标客户
     */
    public List<BrokerClient> findSellerClients(long user_id, int order, boolean isViewStar) {
        log("Begin to find my seller customers.");
        log("userId:" + user_id);

        // Filters on is_seller. Apart from that flag, the queries match the buyer ones, including
        // newest-first delegation date.
        String selectStarByPinyin = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_seller=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";

        String selectByPinyin = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join users u on c.user_id = u._id "
                + "where t.user_id=? and t.is_seller=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.pinyin asc";
        String selectStarByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.is_seller=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectByFollowTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.is_seller=1 and t.follow=1 and t.is_black<>1 and t.history<>1 order by t.delegate_date desc";
        String selectStarByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_seller=1 and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.liveness desc";
        String selectByActivityDegree = "select t._id from broker_client t "
                + "left join client_info c on t.client_info_id = c._id "
                + "left join user_statistics u on c.user_statistics_id = u._id "
                + "where t.user_id=? and t.is_seller=1 and t.is_delete<>1 and t.follow=1 and t.is_black<>1 and t.history<>1 "
                + "order by u.liveness desc";
        String selectStarByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.star=1 and t.follow=1 and t.is_seller=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";
        String selectByLinkTime = "select t._id from broker_client t where t.user_id=? and t.is_delete<>1 and t.follow=1 and t.is_seller=1 and t.is_black<>1 and t.history<>1 order by t.lastLink_date desc";

        String orderString = "", orderStringWithoutStar = "";

        if (order == 0) {
            orderString = selectStarByPinyin;
            orderStringWithoutStar = selectByPinyin;
        } else if (order == 1) {
            orderString = selectStarByFollowTime;
            orderStringWithoutStar = selectByFollowTime;
        } else if (order == 2) {
            orderString = selectStarByActivityDegree;
            orderStringWithoutStar = selectByActivityDegree;
        } else if (order == 3) {
            orderString = selectStarByLinkTime;
            orderStringWithoutStar = selectByLinkTime;
        }

        String[] args = {String.valueOf(user_id)};

        // As in the leasee and renter lists, the starred query runs whatever isViewStar is.
        List<BrokerClient> starClientList = queryClientsInOrder(orderString, args);

        List<BrokerClient> resultClients = new ArrayList<BrokerClient>();
        if (isViewStar && starClientList != null && starClientList.size() > 0) {
            for (BrokerClient client : starClientList) {
                client.starClient = 1;
                resultClients.add(client);
            }
        }
        // With isViewStar, starred sellers appear in the leading block and again at their place in
        // this full list.
        List<BrokerClient> clientList = queryClientsInOrder(orderStringWithoutStar, args);
        resultClients.addAll(clientList);
        return resultClients;
    }

    /**
     * 取消关注客户
     */
    public boolean unfollowClient(long clientUserId) {
        // Unlike followClient, this reads no update count and never touches badgeCounter; the
        // result is only validated.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("clientUserId", String.valueOf(clientUserId));
        apiClient.deleteFollowClient(params).validateOrThrow();
        return true;
    }

}
