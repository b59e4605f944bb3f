// Stand-in for the broker service: the in-memory data of the stand-in server (see BrokerServer).
package com.cyratra.miju.server;

import static com.cyratra.miju.server.BrokerServer.failIf;
import static com.cyratra.miju.server.Js.arr;
import static com.cyratra.miju.server.Js.b;
import static com.cyratra.miju.server.Js.d;
import static com.cyratra.miju.server.Js.i;
import static com.cyratra.miju.server.Js.l;
import static com.cyratra.miju.server.Js.o;
import static com.cyratra.miju.server.Js.obj;
import static com.cyratra.miju.server.Js.put;
import static com.cyratra.miju.server.Js.s;

import com.cyratra.miju.server.BrokerServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Everything the server knows: people (brokers, client users, the service team) with their
 * sessions, the verify codes, base data, images, and per broker the rows the two-way sync hands
 * out. Each change to a broker's rows takes the broker's next USN; the sync gives the rows above
 * the USN the phone has. The public methods stand for what client users do in their own app
 * (ask, call, chat, delegate houses) and let tests read what the server made (verify codes).
 */
public final class Store {

    /** A user: a broker (type 2), a client user (type 1) or the service team (type 13). */
    public static final class Person {
        public final long id;
        public final int type;
        String phone;
        String password;
        final JsonObject user;
        /** Client users: their UserStatistics, requirements and last activity. */
        JsonObject stats;
        JsonObject saleReq;
        JsonObject rentReq;
        long active;
        /** Brokers: the account, the last USN and the synced rows by DoubleSyncVo list name. */
        JsonObject account;
        int usn;
        final Map<String, Map<Long, JsonObject>> rows = new HashMap<>();
        final Map<String, Long> tagStatIds = new HashMap<>();
        JsonObject tmpProfile;
        JsonObject location;
        String stopReason;

        Person(long id, int type, String phone, String name) {
            this.id = id;
            this.type = type;
            this.phone = phone;
            long now = System.currentTimeMillis();
            user = o("id", id, "type", type, "phone", phone, "name", name, "pinyin", pinyin(name),
                    "creationDate", now, "modificationDate", now, "status", 0, "cityId", 2);
        }
    }

    /**
     * The pinyin the service gives with a name: each Chinese character's first reading, without
     * tones and in lower case; other characters stay as they are.
     */
    static String pinyin(String name) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        for (char c : name.toCharArray()) {
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
        }
        return pinyin.toString();
    }

    static final String[] SYNCED = {"houseList", "houseTagList", "clientList", "clientRequirementList",
            "clientHouseRequirementList", "houseSendingList",
            "delegateApplyList", "workmateList", "threadList", "messageList"};

    private long nextId = 1000;
    final long started = System.currentTimeMillis();
    final Map<Long, Person> people = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, List<JsonObject>> base = new HashMap<>();
    final List<JsonObject> agents;
    final JsonObject versions;
    final Map<String, byte[]> images = new HashMap<>();
    final Map<Long, JsonObject> houseReqs = new LinkedHashMap<>();
    final List<JsonObject> questions = new ArrayList<>();
    final List<JsonObject> replies = new ArrayList<>();
    final List<JsonObject> calls = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, String> weiboTokens = new HashMap<>();
    final List<JsonObject> statuses = new ArrayList<>();
    final Person service;
    private final Random random = new Random();

    Store() {
        JsonObject seed = Js.parse(Seed.JSON).getAsJsonObject();
        for (String table : new String[]{"cities", "cityzones", "districts", "companies", "properties"}) {
            List<JsonObject> rows = Js.list(seed.get(table));
            for (JsonObject row : rows) {
                put(row, "modificationDate", started);
            }
            base.put(table, rows);
        }
        agents = Js.list(seed.get("agents"));
        versions = seed.getAsJsonObject("versions");
        JsonObject team = seed.getAsJsonObject("service");
        service = new Person(l(team, "id"), 13, s(team, "phone"), s(team, "name"));
        people.put(service.id, service);
    }

    long id() {
        return ++nextId;
    }

    // ---- what tests read, and what client users do in their own app ----

    /** The verify code last made for the phone, or null. */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        BrokerServer.log("verify code for " + phone + ": " + code);
        return code;
    }

    public synchronized Person byPhone(String phone) {
        for (Person p : people.values()) {
            if (p.phone != null && p.phone.equals(phone)) {
                return p;
            }
        }
        return null;
    }

    /** The broker's logins run out: each of the broker's tokens then fails with err 202. */
    public synchronized void expireLogins(long brokerId) {
        sessions.values().removeIf(session -> l(session, "userId") == brokerId);
    }

    /** A client user signs up in the client app; returns the user id. */
    public synchronized long addClient(String phone, String name) {
        Person c = new Person(id(), 1, phone, name);
        c.stats = o("id", c.id, "liveness", 0, "point", 0, "level", 1, "usn", 0,
                "creationDate", started, "modificationDate", started);
        people.put(c.id, c);
        return c.id;
    }

    /**
     * A client user states what they look for: saleRentType 1 buys, 2 rents, in the estate's
     * district (and the estate followed) within the price range. Brokers who follow the client
     * get the requirement in their sync.
     */
    public synchronized long clientRequirement(long clientId, int saleRentType, long propertyId,
                                               double priceMin, double priceMax, String tags) {
        Person c = client(clientId);
        JsonObject p = base("properties", propertyId);
        long now = acted(c);
        JsonObject req = o("id", id(), "userId", c.id, "saleRentType", saleRentType, "propertyType", 1,
                "priceMin", priceMin, "priceMax", priceMax, "areaMin", 0, "areaMax", 0, "bedrooms", "",
                "propertyDistrictIds", p == null ? "" : String.valueOf(l(p, "propertyDistrictId")),
                "propertyDistrictNames", p == null ? "" : s(base("districts", l(p, "propertyDistrictId")), "name"),
                "cityzoneIds", p == null ? "" : String.valueOf(l(p, "cityzoneId")),
                "followingPropertyIds", p == null ? "" : String.valueOf(propertyId),
                "followingPropertyNames", p == null ? "" : s(p, "name"),
                "tags", tags == null ? "" : tags, "integrityDegree", 80, "isEmpty", false, "isDelete", false,
                "creationDate", now, "modificationDate", now, "usn", 0);
        if (saleRentType == 1) {
            c.saleReq = req;
        } else {
            c.rentReq = req;
        }
        for (Person b : brokers()) {
            JsonObject bc = findClient(b, c.id);
            if (bc != null && b(bc, "follow")) {
                pushRequirements(b, c);
                touchClient(b, bc);
            }
        }
        return l(req, "id");
    }

    /** A client user writes to a broker; returns the message id. */
    public synchronized long clientMessage(long clientId, long brokerId, String text) {
        Person c = client(clientId);
        Person b = person(brokerId);
        acted(c);
        contacted(b, c);
        return l(message(b, thread(b, c.id, 1, 0), 2, 1, text), "id");
    }

    /**
     * A client user asks a broker about one of the broker's houses (such as an open house): an
     * advisory thread on the house; returns the message id.
     */
    public synchronized long clientAsksHouse(long clientId, long brokerId, long brokerHouseId, String text) {
        Person c = client(clientId);
        Person b = person(brokerId);
        row(b, "houseList", brokerHouseId);
        acted(c);
        contacted(b, c);
        JsonObject t = thread(b, c.id, 208, brokerHouseId);
        put(t, "isAdvisory", true);
        return l(message(b, t, 2, 1, text), "id");
    }

    /** A client user asks all brokers a question; returns the question id. */
    public synchronized long clientQuestion(long clientId, String text) {
        Person c = client(clientId);
        JsonObject q = o("id", id(), "userId", c.id, "question", text, "creationDate", acted(c), "status", 0);
        questions.add(q);
        return l(q, "id");
    }

    /** A client user asks brokers to call back within the minutes; returns the call id. */
    public synchronized long clientCall(long clientId, long minutes) {
        Person c = client(clientId);
        long now = acted(c);
        JsonObject call = o("id", id(), "clientId", c.id, "curDate", now, "endDate", now + minutes * 60000, "responders", new JsonArray());
        calls.add(call);
        return l(call, "id");
    }

    /**
     * A client user puts a house (saleRentType 1 for sale, 2 for rent) in a broker's hands; the
     * broker sees it among the delegated houses and in a landlord thread. Returns the id of the
     * house requirement that acceptHouse takes.
     */
    public synchronized long clientDelegate(long clientId, long brokerId, int saleRentType, long propertyId,
                                            String title, double price) {
        Person c = client(clientId);
        Person b = person(brokerId);
        long now = acted(c);
        JsonObject house = o("id", id(), "userId", c.id, "type", saleRentType, "title", title, "propertyId", propertyId,
                "isSale", saleRentType == 1, "isRent", saleRentType == 2, "status", 0, "photoTextList", new JsonArray(),
                "propertyTypeName", s(base("properties", propertyId), "propertyTypeName"));
        put(house, "saleTotalPrice", saleRentType == 1 ? price : 0);
        put(house, "rentTotalPrice", saleRentType == 1 ? 0 : (int) price);
        placeHouse(house);
        JsonObject hr = o("id", id(), "houseInfo", house, "houseId", l(house, "id"), "userId", c.id,
                "creationDate", now, "modificationDate", now, "openDate", now, "lastEditDate", now,
                "delegateApplyCount", 0, "clientDelete", false, "isReceived", false, "isDelete", false, "usn", 0);
        houseReqs.put(l(hr, "id"), hr);
        put(brokerClient(b, c.id), "beingFollow", true);
        contacted(b, c);
        JsonObject bhr = o("id", id(), "houseRequirement", hr, "clientId", c.id, "userId", b.id,
                "requirementType", saleRentType, "requirementId", l(hr, "id"), "creationDate", now,
                "lastEditDate", now, "isDelete", false, "clientDelete", false, "isReceived", false);
        touch(b, "clientHouseRequirementList", bhr);
        message(b, thread(b, c.id, saleRentType == 1 ? 301 : 302, l(hr, "id")), 2, 1, "委托您出" + (saleRentType == 1 ? "售" : "租") + "房源：" + title);
        return l(hr, "id");
    }

    /** The service stops a broker's account: every call of the broker then fails with err 204. */
    public synchronized void stopBroker(long brokerId, String reason) {
        Person b = person(brokerId);
        b.stopReason = reason;
        put(b.user, "status", 2);
        touchAccount(b);
    }

    /** The service approves a broker's credit application: apply status 1 (verified). */
    public synchronized void approveBroker(long brokerId) {
        Person b = person(brokerId);
        put(b.account, "applyStatus", 1);
        put(b.account, "approveDate", System.currentTimeMillis());
        touchAccount(b);
    }

    /** The rows the server holds for a broker in one synced list (a DoubleSyncVo name such as houseList). */
    public synchronized List<JsonObject> brokerRows(long brokerId, String list) {
        return rows(person(brokerId), list);
    }

    /** What the app posted to the path (feedback, client logs), oldest first: each entry's form fields. */
    public synchronized List<JsonObject> logs(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : logs) {
            if (path.equals(s(entry, "path"))) {
                out.add(entry);
            }
        }
        return out;
    }

    /** The service ends the broker's sessions with a message: calls with them then fail with err 207. */
    public synchronized void endSessions(long brokerId, String message) {
        for (JsonObject session : sessions.values()) {
            if (l(session, "userId") == brokerId) {
                put(session, "message", message);
            }
        }
    }

    /** The maker publishes a new version of the broker app (product "ba"). */
    public synchronized void publishVersion(String versionName, String versionDesc) {
        put(put(versions.getAsJsonObject("ba"), "versionName", versionName), "versionDesc", versionDesc);
    }

    /** The bodies of the broker's messages with the user (a photo's body is its guid), oldest first. */
    public synchronized List<String> messages(long brokerId, long relUserId) {
        List<String> bodies = new ArrayList<>();
        for (JsonObject m : rows(person(brokerId), "messageList")) {
            if (l(m, "relUserId") == relUserId && !b(m, "isDelete")) {
                bodies.add(s(m, "body"));
            }
        }
        return bodies;
    }

    /** A client user's app shares where the user is (locationX the longitude, locationY the latitude). */
    public synchronized void clientLocation(long clientId, double locationX, double locationY) {
        client(clientId).location = o("locationX", locationX, "locationY", locationY, "time", System.currentTimeMillis());
    }

    /** The location the broker last shared (locationX, locationY, isShared, time), or null. */
    public synchronized JsonObject sharedLocation(long brokerId) {
        return person(brokerId).location;
    }

    // ---- people and sessions ----

    Person person(long id) {
        Person p = people.get(id);
        failIf(p == null, "用户不存在");
        return p;
    }

    Person client(long id) {
        Person p = person(id);
        failIf(p.type != 1, "客户不存在");
        return p;
    }

    List<Person> brokers() {
        List<Person> out = new ArrayList<>();
        for (Person p : people.values()) {
            if (p.type == 2) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * The broker of a live token: err 202 when the token is unknown or expired, 207 with the
     * message when the service ended the session, 204 when stopped.
     */
    Person broker(String token) {
        JsonObject session = token == null ? null : sessions.get(token);
        if (session == null || l(session, "expiration") < System.currentTimeMillis()) {
            throw new Fail(202, "您的登录信息已过期 请重新登录");
        }
        if (s(session, "message") != null) {
            throw new Fail(207, s(session, "message"));
        }
        Person b = person(l(session, "userId"));
        if (b.stopReason != null) {
            throw new Fail(204, "您的账号已被停用");
        }
        return b;
    }

    /** A new session for the broker: the AuthTokenVo. */
    JsonObject login(Person b) {
        long now = System.currentTimeMillis();
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject vo = o("authToken", token, "createTime", now, "expiration", now + 30L * 24 * 3600 * 1000);
        sessions.put(token, o("userId", b.id, "expiration", l(vo, "expiration")));
        return vo;
    }

    long acted(Person c) {
        c.active = System.currentTimeMillis();
        put(c.stats, "liveness", i(c.stats, "liveness") + 1);
        put(c.stats, "lastSignTime", c.active);
        put(c.stats, "modificationDate", c.active);
        return c.active;
    }

    // ---- rows and USNs ----

    Map<Long, JsonObject> table(Person b, String kind) {
        return b.rows.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    List<JsonObject> rows(Person b, String kind) {
        return new ArrayList<>(table(b, kind).values());
    }

    JsonObject row(Person b, String kind, long id) {
        JsonObject row = table(b, kind).get(id);
        failIf(row == null, "数据不存在");
        return row;
    }

    /** Stores a changed row of the broker under the broker's next USN; returns that USN. */
    int touch(Person b, String kind, JsonObject row) {
        put(row, "usn", ++b.usn);
        put(row, "modificationDate", System.currentTimeMillis());
        table(b, kind).put(l(row, "id"), row);
        return b.usn;
    }

    int touchAccount(Person b) {
        long now = System.currentTimeMillis();
        put(b.account, "usn", ++b.usn);
        put(b.account, "modificationDate", now);
        put(b.user, "usn", b.usn);
        put(b.user, "modificationDate", now);
        put(b.account, "user", b.user);
        return b.usn;
    }

    /**
     * One chunk of the two-way sync: the broker's rows above afterUsn in USN order (at most max
     * when max is positive) in DoubleSyncVo's shape, with the statistics computed now.
     */
    JsonObject doubleSync(Person b, long afterUsn, int max) {
        List<Object[]> changed = new ArrayList<>();
        if (l(b.account, "usn") > afterUsn) {
            changed.add(new Object[]{"account", b.account});
        }
        for (String kind : SYNCED) {
            for (JsonObject row : table(b, kind).values()) {
                if (l(row, "usn") > afterUsn) {
                    changed.add(new Object[]{kind, row});
                }
            }
        }
        changed.sort(Comparator.comparingLong(c -> l((JsonObject) c[1], "usn")));
        if (max > 0 && changed.size() > max) {
            changed = changed.subList(0, max);
        }
        JsonObject vo = o("chunkHighUSN", changed.isEmpty() ? b.usn : l((JsonObject) changed.get(changed.size() - 1)[1], "usn"));
        if (changed.isEmpty()) {
            return vo;
        }
        JsonObject message = new JsonObject();
        for (Object[] c : changed) {
            String kind = (String) c[0];
            if (kind.equals("account")) {
                vo.add("account", b.account);
                continue;
            }
            JsonObject holder = kind.equals("threadList") || kind.equals("messageList") ? message : vo;
            if (!holder.has(kind)) {
                holder.add(kind, new JsonArray());
            }
            holder.getAsJsonArray(kind).add((JsonObject) c[1]);
        }
        put(vo, "message", message);
        put(vo, "statistics", statistics(b, message));
        return vo;
    }

    /**
     * DoubleSyncVo.StatisticsWrapper counted from the broker's rows: the broker's house and client
     * counts, the houses per tag and the changed threads' message counts.
     */
    private JsonObject statistics(Person b, JsonObject message) {
        long now = System.currentTimeMillis();
        int sale = 0, rent = 0, delegating = 0;
        Map<String, int[]> tags = new LinkedHashMap<>();
        for (JsonObject bh : rows(b, "houseList")) {
            JsonObject h = obj(bh, "houseInfo");
            if (!b(bh, "isDelete") && i(bh, "status") == 0 && i(bh, "houseType") != 6) {
                sale += b(h, "isSale") ? 1 : 0;
                rent += b(h, "isRent") ? 1 : 0;
                for (String tag : String.valueOf(s(h, "tags")).split("[,、;]+")) {
                    if (!tag.isEmpty() && !tag.equals("null")) {
                        tags.computeIfAbsent(tag, k -> new int[2])[b(h, "isSale") ? 0 : 1]++;
                    }
                }
            }
        }
        for (JsonObject bc : rows(b, "clientList")) {
            delegating += b(bc, "delegate") ? 1 : 0;
        }
        JsonArray tagStats = new JsonArray(), threadStats = new JsonArray();
        for (Map.Entry<String, int[]> t : tags.entrySet()) {
            tagStats.add(o("id", b.tagStatIds.computeIfAbsent(t.getKey(), k -> id()), "userId", b.id, "tag", t.getKey(),
                    "saleHouseCount", t.getValue()[0], "rentHouseCount", t.getValue()[1], "isDirty", 0, "isDelete", false,
                    "usn", b.usn, "modificationDate", now));
        }
        for (JsonObject t : Js.list(message.get("threadList"))) {
            threadStats.add(obj(t, "threadStatistics"));
        }
        return o("userStatistics", o("id", b.id, "saleHouseCount", sale, "rentHouseCount", rent, "totalSaleHouseCount", sale,
                        "totalRentHouseCount", rent, "delegatingUserCount", delegating, "totalDelegatingUserCount", delegating,
                        "level", 1, "usn", b.usn, "isDelete", false, "modificationDate", now),
                "houseTagStatisticsList", tagStats, "messageStatisticsList", threadStats);
    }

    static int countWith(List<JsonObject> rows, String key, long value) {
        int n = 0;
        for (JsonObject row : rows) {
            n += l(row, key) == value ? 1 : 0;
        }
        return n;
    }

    // ---- base data ----

    List<JsonObject> base(String table) {
        return base.get(table);
    }

    JsonObject base(String table, long id) {
        for (JsonObject row : base.get(table)) {
            if (l(row, "id") == id) {
                return row;
            }
        }
        return null;
    }

    /** Fills a house's names from its estate (city, zone, district) and its fitment. */
    void placeHouse(JsonObject h) {
        JsonObject p = base("properties", l(h, "propertyId"));
        if (p != null) {
            put(h, "propertyName", s(p, "name"));
            put(h, "cityId", l(p, "cityId"));
            put(h, "cityName", s(base("cities", l(p, "cityId")), "name"));
            put(h, "cityzoneId", l(p, "cityzoneId"));
            put(h, "cityzoneName", s(base("cityzones", l(p, "cityzoneId")), "name"));
            put(h, "districtId", l(p, "propertyDistrictId"));
            put(h, "districtName", s(base("districts", l(p, "propertyDistrictId")), "name"));
        }
        String[] fitments = {"", "毛坯房", "普通装修", "精装修", "豪华装修", "其他"};
        int fitment = i(h, "fitment");
        put(h, "fitmentName", fitment > 0 && fitment < fitments.length ? fitments[fitment] : null);
    }

    // ---- clients of a broker ----

    JsonObject findClient(Person b, long clientUserId) {
        for (JsonObject bc : table(b, "clientList").values()) {
            if (l(obj(bc, "clientInfo"), "id") == clientUserId) {
                return bc;
            }
        }
        return null;
    }

    /** The broker's row for a client, by the row's id or the client's user id; made when missing. */
    JsonObject brokerClient(Person b, long id) {
        JsonObject bc = table(b, "clientList").get(id);
        if (bc != null) {
            return bc;
        }
        bc = findClient(b, id);
        if (bc != null) {
            return bc;
        }
        Person c = client(id);
        long now = System.currentTimeMillis();
        bc = o("id", id(), "follow", false, "newClient", false, "blacklist", false, "beingBlacklist", false,
                "beingFollow", false, "star", false, "history", false, "delegate", false, "isDelete", false,
                "isDirty", 0, "status", 0, "type", 1, "creationDate", now, "lastLinkDate", now,
                "clientInfo", o("id", c.id));
        table(b, "clientList").put(l(bc, "id"), bc);
        return bc;
    }

    Person clientOf(JsonObject bc) {
        return person(l(obj(bc, "clientInfo"), "id"));
    }

    /** Refreshes the client's part of the row (name, roles, statistics) and stores it. */
    int touchClient(Person b, JsonObject bc) {
        Person c = clientOf(bc);
        for (String key : new String[]{"name", "pinyin", "phone", "picture", "gender", "signature", "cityId"}) {
            if (c.user.has(key)) {
                bc.add(key, c.user.get(key));
            }
        }
        roles(c, bc);
        put(bc, "lastRequirementUpdate", Math.max(l(c.saleReq, "modificationDate"), l(c.rentReq, "modificationDate")));
        put(bc, "clientInfo", o("id", c.id, "user", c.user, "userStatistics", o("id", c.id, "liveness", i(c.stats, "liveness"),
                "point", i(c.stats, "point"), "level", i(c.stats, "level"), "lastSignTime", l(c.stats, "lastSignTime"),
                "creationDate", l(c.stats, "creationDate"), "modificationDate", l(c.stats, "modificationDate"))));
        return touch(b, "clientList", bc);
    }

    /** isBuyer/isTenant from the client's requirements, isSeller/isLeasee from the houses delegated. */
    void roles(Person c, JsonObject target) {
        boolean seller = false, landlord = false;
        for (JsonObject hr : houseReqs.values()) {
            if (l(hr, "userId") == c.id && !b(hr, "isDelete")) {
                seller |= b(obj(hr, "houseInfo"), "isSale");
                landlord |= b(obj(hr, "houseInfo"), "isRent");
            }
        }
        put(target, "isBuyer", c.saleReq != null);
        put(target, "isTenant", c.rentReq != null);
        put(target, "isSeller", seller);
        put(target, "isLeasee", landlord);
    }

    /** A client who writes to a broker is a new client of the broker until followed. */
    void contacted(Person b, Person c) {
        JsonObject bc = brokerClient(b, c.id);
        put(bc, "lastLinkDate", System.currentTimeMillis());
        if (!b(bc, "follow")) {
            put(bc, "newClient", true);
        }
        touchClient(b, bc);
    }

    /** Hands the client's requirements to the broker (BrokerClientRequirement rows). */
    void pushRequirements(Person b, Person c) {
        for (JsonObject req : new JsonObject[]{c.saleReq, c.rentReq}) {
            if (req == null) {
                continue;
            }
            JsonObject bcr = null;
            for (JsonObject row : table(b, "clientRequirementList").values()) {
                if (l(row, "clientId") == c.id && i(row, "requirementType") == i(req, "saleRentType")) {
                    bcr = row;
                }
            }
            if (bcr == null) {
                bcr = o("id", id(), "clientId", c.id, "userId", b.id, "requirementType", i(req, "saleRentType"),
                        "isDelete", false, "creationDate", l(req, "creationDate"));
            }
            put(bcr, "requirementInfo", req);
            put(bcr, "lastEditDate", l(req, "modificationDate"));
            touch(b, "clientRequirementList", bcr);
        }
    }

    /** The ClientAccount of a client as the broker sees it. */
    JsonObject clientAccount(Person b, Person c) {
        JsonObject bc = findClient(b, c.id);
        JsonObject ca = o("id", bc == null ? c.id : l(bc, "id"), "clientInfo", o("user", c.user, "userStatistics", c.stats),
                "creationDate", l(c.user, "creationDate"), "modificationDate", c.active, "usn", bc == null ? 0 : l(bc, "usn"));
        for (String key : new String[]{"follow", "blacklist", "beingBlacklist", "beingFollow", "star", "history", "delegate",
                "delegateDate", "undelegateDate", "lastLinkDate", "relName", "relPhone", "remark", "isDelete"}) {
            if (bc != null && bc.has(key)) {
                ca.add(key, bc.get(key));
            }
        }
        roles(c, ca);
        return ca;
    }

    /** SelectCustomByPhoneVo.Client: the account, the requirements, the last activity and the distance. */
    JsonObject clientView(Person b, Person c) {
        return o("clientAccount", clientAccount(b, c), "saleRequirement", c.saleReq, "rentRequirement", c.rentReq,
                "activityDate", c.active, "activityDesc", distance(b.location, c.location));
    }

    /** The metres between two shared locations as the find list reads them ("距离1234米"); null when either is unknown. */
    static String distance(JsonObject from, JsonObject to) {
        if (from == null || to == null) {
            return null;
        }
        double lat1 = Math.toRadians(d(from, "locationY")), lat2 = Math.toRadians(d(to, "locationY"));
        double lon = Math.toRadians(d(to, "locationX") - d(from, "locationX"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lon / 2), 2);
        return "距离" + Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))) + "米";
    }

    // ---- threads and messages ----

    /** The broker's thread with the user about the object; made (not yet stored) when missing. */
    JsonObject thread(Person b, long relUserId, int objectType, long objectId) {
        for (JsonObject t : table(b, "threadList").values()) {
            if (l(t, "relUserId") == relUserId && i(t, "objectType") == objectType && l(t, "objectId") == objectId) {
                return t;
            }
        }
        long id = id(), now = System.currentTimeMillis();
        return o("id", id, "relUserId", relUserId, "objectType", objectType, "objectId", objectId,
                "readonly", false, "isAdvisory", false, "isEmpty", true, "isDelete", false, "isTop", false,
                "creationDate", now, "lastMessageDate", now, "threadStatistics", o("id", id, "threadId", id, "sentCount", 0,
                        "unreadCount", 0, "receiptCount", 0, "isDelete", false, "isDirty", 0, "creationDate", now));
    }

    /** Adds a message to the thread (direction 1 from the broker, 2 to the broker); both are stored. */
    JsonObject message(Person b, JsonObject t, int direction, int mediaType, String body) {
        long now = System.currentTimeMillis();
        JsonObject m = o("id", id(), "threadId", l(t, "id"), "relUserId", l(t, "relUserId"), "type", i(t, "objectType"),
                "subject", "", "body", body, "direction", direction, "mediaType", mediaType, "isSystem", false,
                "isRead", direction == 1, "isDelete", false, "msgStateType", "HAS_SENDED", "creationDate", now);
        touch(b, "messageList", m);
        JsonObject stats = obj(t, "threadStatistics");
        put(stats, direction == 1 ? "sentCount" : "receiptCount", i(stats, direction == 1 ? "sentCount" : "receiptCount") + 1);
        put(stats, "unreadCount", i(stats, "unreadCount") + (direction == 2 ? 1 : 0));
        put(stats, "modificationDate", now);
        put(t, "lastMessageId", l(m, "id"));
        put(t, "lastMessageDate", now);
        put(t, "isEmpty", false);
        put(t, "isDelete", false);
        touch(b, "threadList", t);
        put(stats, "usn", b.usn);
        return m;
    }

    /** Marks the thread's messages read; returns the new USN. */
    int read(Person b, JsonObject t) {
        for (JsonObject m : rows(b, "messageList")) {
            if (l(m, "threadId") == l(t, "id") && !b(m, "isRead")) {
                put(m, "isRead", true);
                touch(b, "messageList", m);
            }
        }
        put(obj(t, "threadStatistics"), "unreadCount", 0);
        int usn = touch(b, "threadList", t);
        put(obj(t, "threadStatistics"), "usn", usn);
        return usn;
    }

    /** A thread as the other endpoints send it: with its last message and related user. */
    JsonObject threadView(Person b, JsonObject t) {
        JsonObject view = Js.copy(t);
        JsonObject last = table(b, "messageList").get(l(t, "lastMessageId"));
        put(view, "lastMessage", last);
        Person rel = people.get(l(t, "relUserId"));
        put(view, "relUser", rel == null ? o("id", l(t, "relUserId")) : rel.user);
        return view;
    }

    /** The comma-separated names of the base rows with the ids listed. */
    String names(String table, String ids) {
        List<String> names = new ArrayList<>();
        for (JsonObject row : base(table)) {
            if (Js.listed(ids, l(row, "id"))) {
                names.add(s(row, "name"));
            }
        }
        return String.join(",", names);
    }

    static JsonArray values(JsonElement... items) {
        return arr(Arrays.asList(items));
    }
}
