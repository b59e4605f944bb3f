// Stand-in for the broker service: the REST endpoints of api/RestClient.java (see BrokerServer).
package com.cyratra.miju.server;

import static com.cyratra.miju.server.BrokerServer.failIf;
import static com.cyratra.miju.server.BrokerServer.ok;
import static com.cyratra.miju.server.Js.b;
import static com.cyratra.miju.server.Js.d;
import static com.cyratra.miju.server.Js.i;
import static com.cyratra.miju.server.Js.l;
import static com.cyratra.miju.server.Js.o;
import static com.cyratra.miju.server.Js.obj;
import static com.cyratra.miju.server.Js.page;
import static com.cyratra.miju.server.Js.put;
import static com.cyratra.miju.server.Js.s;

import com.cyratra.miju.server.BrokerServer.Fail;
import com.cyratra.miju.server.BrokerServer.Req;
import com.cyratra.miju.server.Store.Person;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The handlers of the REST API by group: system and account, base data, houses, clients,
 * messages, questions and calls. Each answers the BaseResult envelope with data shaped like the
 * result class the app's RestClient reads; a change to a broker's rows answers the broker's new
 * USN as updateCount, which the app compares with its own to decide on a sync.
 */
final class BrokerApi {

    private final BrokerServer server;
    private final Store st;

    BrokerApi(BrokerServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register() {
        system();
        account();
        baseData();
        houses();
        clients();
        messages();
        questionsAndCalls();
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static JsonObject count(int usn) {
        return o("updateCount", usn);
    }

    /** The items sorted by the key, newest (largest) first. */
    static List<JsonObject> newest(List<JsonObject> items, String key) {
        items.sort(Comparator.comparingLong((JsonObject x) -> l(x, key)).reversed());
        return items;
    }

    static JsonObject paged(String listName, List<JsonObject> items, Req r) {
        return o(listName, page(items, r.l("start"), r.l("limit")), "totalCount", items.size());
    }

    // ---- system, versions, verify codes, logs ----

    private void system() {
        server.get("/rest/comm/product/version/check/{token}/{clientVersion}", r -> {
            JsonObject v = version(r, "ba");
            return ok(o("isSupport", compareVersions(r.s("clientVersion", "0"), s(v, "minVersion")) >= 0, "latestVersion", v));
        });
        server.get("/rest/comm/product/version/latest/{type}", r -> ok(version(r, r.s("type"))));
        server.get("/rest/comm/user/account/check/{phone}", r -> {
            Person p = st.byPhone(r.s("phone"));
            return ok(o("userExist", p != null, "userType", p == null ? 0 : p.type));
        });
        server.get("/rest/comm/user/auth/verifycode/get/{phone}/{type}", r -> ok(o("verifycode", st.newCode(r.s("phone")))));
        server.get("/rest/comm/user/auth/verifycode/validate/{phone}/{code}/{type}", r -> {
            checkCode(r.s("phone"), r.s("code"));
            return ok(null);
        });
        server.get("/rest/comm/user/auth/checkT/{token}", r -> {
            JsonObject session = r.s("token") == null ? null : st.sessions.get(r.s("token"));
            long expiration = l(session, "expiration");
            return ok(o("isValid", expiration > now(), "expiration", expiration));
        });
        for (String path : new String[]{"/rest/comm/feedback/add", "/rest/comm/system/saveClientLog"}) {
            server.post(path, r -> {
                JsonObject entry = o("path", r.ex.getRequestURI().getPath(), "time", now());
                for (Map.Entry<String, List<String>> f : r.form.entrySet()) {
                    put(entry, f.getKey(), f.getValue().get(0));
                }
                st.logs.add(entry);
                return ok(true);
            });
        }
    }

    private JsonObject version(Req r, String product) {
        JsonObject v = st.versions.getAsJsonObject(product);
        failIf(v == null, "未知的产品类型");
        v = Js.copy(v);
        put(v, "downloadLink", r.origin() + "/download/" + product + "-" + s(v, "versionName") + ".apk");
        return v;
    }

    /** Compares the numbers in two version names ("ba.1.0.1" and "1.0.0" give 1). */
    static int compareVersions(String a, String b) {
        Matcher ma = Pattern.compile("\\d+").matcher(a), mb = Pattern.compile("\\d+").matcher(b);
        while (true) {
            boolean fa = ma.find(), fb = mb.find();
            if (!fa || !fb) {
                return fa ? 1 : fb ? -1 : 0;
            }
            int c = Long.compare(Long.parseLong(ma.group()), Long.parseLong(mb.group()));
            if (c != 0) {
                return c;
            }
        }
    }

    /** A wrong code answers ret 3, err 1003, as the reset screen's code check reads it. */
    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(st.codes.get(phone))) {
            throw new Fail(3, 1003, "验证码错误");
        }
    }

    // ---- the broker's account ----

    private void account() {
        server.post("/rest/broker/account/login", r -> {
            Person b = st.byPhone(r.s("cellphone"));
            failIf(b == null || b.type != 2 || !Objects.equals(b.password, r.s("password", "")), "手机号或密码错误");
            if (b.stopReason != null) {
                throw new Fail(204, "您的账号已被停用");
            }
            return ok(loginData(b));
        });
        server.post("/rest/broker/account/registerAndLogin", r -> ok(loginData(newBroker(r))));
        server.post("/rest/broker/account/updateProfile", r -> {
            Person b = r.broker();
            profile(b, r);
            return ok(count(st.touchAccount(b)));
        });
        server.post("/rest/broker/account/changePhone/{phone}/{verifyCode}/{token}", r -> {
            Person b = r.broker();
            changePhone(b, r.s("phone"), r.s("verifyCode"));
            return ok(count(st.touchAccount(b)));
        });
        server.post("/rest/comm/user/account/update_password", r -> {
            Person b = r.broker();
            failIf(!Objects.equals(b.password, r.s("oldPassword", "")), "原密码错误");
            b.password = r.s("newPassword", "");
            return ok(count(b.usn));
        });
        server.post("/rest/comm/user/account/reset_password", r -> {
            checkCode(r.s("phone"), r.s("code"));
            Person p = st.byPhone(r.s("phone"));
            failIf(p == null, "该账号尚未注册");
            p.password = r.s("password", "");
            st.codes.remove(p.phone);
            return Js.envelope(0, 0, "密码重置成功", true);
        });
        server.post("/rest/broker/account/authenticate", r -> {
            Person b = r.broker();
            failIf(i(b.account, "applyStatus") == 2, "您的认证资料已处于待审核状态，请耐心等待");
            b.tmpProfile = o("name", r.s("name"), "idNumber", r.s("idNumber"), "idPhoto", r.s("idPhoto"), "picture", r.s("picture"));
            put(b.user, "picture", r.s("picture"));
            put(b.account, "applyStatus", 2);
            put(b.account, "applyDate", now());
            return ok(count(st.touchAccount(b)));
        });
        server.get("/rest/broker/account/profile/last/{token}", r -> ok(o("tmpProfile", r.broker().tmpProfile)));
        server.get("/rest/broker/account/profile/pic/{userId}", r -> ok(s(st.person(r.l("userId")).user, "picture")));
        server.post("/rest/broker/account/photo/delete", r -> {
            Person b = r.broker();
            JsonObject g = group(b.account, r.l("photoTextGroupId"));
            removePhoto(g, r.s("guid"));
            return ok(count(st.touchAccount(b)));
        });
        server.post("/rest/broker/account/profile/photoTextGroup/delete", r -> {
            Person b = r.broker();
            JsonObject g = group(b.account, r.l("photoTextGroupId"));
            List<JsonObject> kept = Js.list(b.account.get("photoTextList"));
            kept.remove(g);
            put(b.account, "photoTextList", kept);
            return ok(count(st.touchAccount(b)));
        });
        server.get("/rest/broker/account/usn/{token}", r -> ok(r.broker().usn));
        server.get("/rest/broker/sync/double/{afterUSN}/{maxEntries}/{token}",
                r -> ok(st.doubleSync(r.broker(), r.l("afterUSN"), r.i("maxEntries"))));
        server.get("/rest/broker/account/stop_reason/{brokerUserId}", r -> ok(o("remark", st.person(r.l("brokerUserId")).stopReason)));
        server.get("/rest/broker/account/sofang/user/q/{token}", r -> {
            Person b = r.broker();
            long agentId = 0;
            for (JsonObject agent : st.agents) {
                agentId = Objects.equals(s(agent, "phone"), b.phone) ? l(agent, "id") : agentId;
            }
            return ok(o("sofunUserId", agentId));
        });
        server.post("/rest/broker/account/shareLoc", r -> {
            r.broker().location = o("locationX", r.d("locationX"), "locationY", r.d("locationY"), "isShared", r.b("isShared"), "time", now());
            return ok(true);
        });
        server.get("/rest/broker/search/{phone}/{userType}/{token}", r -> {
            r.broker();
            Person p = st.byPhone(r.s("phone"));
            failIf(p == null || p.type != r.i("userType"), "未查询到该用户");
            return ok(o("broker", brokerVo(p)));
        });
        server.post("/rest/comm/user/account/sinaweibo/bind", r -> {
            Person b = r.broker();
            put(b.user, "sinaWeiboUid", r.s("uid"));
            put(b.user, "sinaWeiboAccessToken", r.s("accessToken"));
            put(b.user, "sinaWeiboTokenExpiration", now() + r.l("expiresIn") * 1000);
            if (r.s("accessToken") != null) {
                st.weiboTokens.put(r.s("accessToken"), r.s("uid"));
            }
            return ok(count(st.touchAccount(b)));
        });
        server.post("/rest/comm/user/account/sinaweibo/unbind", r -> {
            Person b = r.broker();
            for (String key : new String[]{"sinaWeiboUid", "sinaWeiboAccessToken", "sinaWeiboTokenExpiration"}) {
                b.user.remove(key);
            }
            return ok(count(st.touchAccount(b)));
        });
    }

    private JsonObject loginData(Person b) {
        return o("userId", b.id, "token", st.login(b), "updateCount", b.usn, "systemTime", String.valueOf(now()));
    }

    /** A broker registered with a verified phone and the profile fields sent. */
    private Person newBroker(Req r) {
        String phone = r.s("phone");
        checkCode(phone, r.s("verifyCode"));
        failIf(st.byPhone(phone) != null, "该手机号已注册");
        st.codes.remove(phone);
        Person b = new Person(st.id(), 2, phone, r.s("name", phone));
        b.password = r.s("password", "");
        put(b.user, "gender", r.i("sex"));
        b.account = o("id", st.id(), "creationDate", now(), "isDelete", false, "applyStatus", 0, "photoTextList", new JsonArray());
        profile(b, r);
        st.people.put(b.id, b);
        st.touchAccount(b);
        return b;
    }

    /** Applies the profile fields sent (registration names some of them differently). */
    private void profile(Person b, Req r) {
        JsonObject a = b.account;
        if (r.has("companyId")) {
            JsonObject company = st.base("companies", r.l("companyId"));
            put(a, "companyId", r.l("companyId"));
            put(a, "companyName", company == null ? r.s("companyName", r.s("company")) : s(company, "name"));
        } else if (r.has("companyName") || r.has("company")) {
            put(a, "companyId", 0);
            put(a, "companyName", r.s("companyName", r.s("company")));
        }
        put(a, "storeName", r.s("storeName", s(a, "storeName")));
        String districts = r.s("propertyDistrictIds", r.s("districtIds"));
        if (districts != null) {
            List<String> zones = new ArrayList<>();
            for (String id : districts.split(",")) {
                for (JsonObject d : st.base("districts")) {
                    if (String.valueOf(l(d, "id")).equals(id.trim())) {
                        zones.add(String.valueOf(l(d, "cityzoneId")));
                    }
                }
            }
            String zoneIds = r.s("cityzoneIds", String.join(",", zones));
            put(a, "propertyDistrictIds", districts);
            put(a, "propertyDistrictNames", r.s("propertyDistrictNames", st.names("districts", districts)));
            put(a, "zoneIds", zoneIds);
            put(a, "zoneNames", r.s("zoneNames", st.names("cityzones", zoneIds)));
        }
        if (r.has("familiarPropertyIds")) {
            put(a, "familiarPropertyIds", r.s("familiarPropertyIds"));
            put(a, "familiarPropertyNames", st.names("properties", r.s("familiarPropertyIds")));
        }
        put(b.user, "signature", r.s("signature", s(b.user, "signature")));
        if (r.has("gender")) {
            put(b.user, "gender", r.i("gender"));
        }
        if (r.has("photoTextGroups")) {
            put(a, "photoTextList", groups(b, r.s("photoTextGroups"), a.getAsJsonArray("photoTextList"), 2, l(a, "id")));
        }
        if (r.has("phone") && !r.s("phone").equals(b.phone)) {
            changePhone(b, r.s("phone"), r.s("verifyCode"));
        }
    }

    private void changePhone(Person b, String phone, String code) {
        checkCode(phone, code);
        failIf(st.byPhone(phone) != null, "该手机号已注册");
        st.codes.remove(phone);
        b.phone = phone;
        put(b.user, "phone", phone);
    }

    private JsonObject brokerVo(Person p) {
        JsonObject a = p.account == null ? new JsonObject() : p.account;
        return o("id", p.id, "userId", p.id, "name", s(p.user, "name"), "phone", p.phone, "picture", s(p.user, "picture"),
                "signature", s(p.user, "signature"), "type", p.type, "status", i(p.user, "status"), "cityId", 2,
                "company", s(a, "companyName"), "companyId", l(a, "companyId"), "storeName", s(a, "storeName"),
                "propertyDistrictIds", s(a, "propertyDistrictIds"), "familiarPropertyIds", s(a, "familiarPropertyIds"),
                "createTime", l(p.user, "creationDate"), "user", o("id", p.id, "name", s(p.user, "name"), "phone", p.phone));
    }

    /**
     * Photo groups from the JSON the app sends (PhotoTextGroup1: id, type, description, pics of
     * guid and type), as PhotoTextGroup rows whose photos and photoTypes list the pictures.
     * Groups with a known id keep it; -1 and unknown ids get new ones.
     */
    private JsonArray groups(Person b, String json, JsonArray old, int type, long objectId) {
        JsonArray out = new JsonArray();
        List<JsonObject> sent;
        try {
            sent = Js.list(Js.parse(json));
        } catch (RuntimeException e) {
            throw new Fail(1, "图文组格式错误");
        }
        for (JsonObject g1 : sent) {
            JsonObject g = Js.first(Js.list(old), known -> l(known, "id") == l(g1, "id"));
            if (g == null) {
                g = o("id", st.id(), "creationDate", now());
            }
            List<String> guids = new ArrayList<>(), types = new ArrayList<>();
            for (JsonObject pic : Js.list(g1.get("pics"))) {
                if (s(pic, "guid") != null) {
                    guids.add(s(pic, "guid"));
                    types.add(String.valueOf(i(pic, "type")));
                }
            }
            put(g, "type", i(g1, "type") > 0 ? i(g1, "type") : type);
            put(g, "objectId", objectId);
            put(g, "userId", b.id);
            put(g, "description", s(g1, "description"));
            put(g, "photos", String.join(",", guids));
            put(g, "photoTypes", String.join(",", types));
            put(g, "isDirty", 0);
            put(g, "modificationDate", now());
            out.add(g);
        }
        return out;
    }

    private static JsonObject group(JsonObject owner, long id) {
        for (JsonObject g : Js.list(owner.get("photoTextList"))) {
            if (l(g, "id") == id) {
                return g;
            }
        }
        throw new Fail(1, "图文组不存在");
    }

    /** Drops the guid (and its type) from the group; true when it was there. */
    private static boolean removePhoto(JsonObject g, String guid) {
        List<String> guids = new ArrayList<>(List.of(String.valueOf(s(g, "photos")).split(",")));
        List<String> types = new ArrayList<>(List.of(String.valueOf(s(g, "photoTypes")).split(",")));
        int at = guids.indexOf(guid);
        if (at < 0) {
            return false;
        }
        guids.remove(at);
        if (at < types.size()) {
            types.remove(at);
        }
        put(g, "photos", String.join(",", guids));
        put(g, "photoTypes", String.join(",", types));
        return true;
    }

    static List<String> photos(JsonObject house) {
        List<String> guids = new ArrayList<>();
        for (JsonObject g : Js.list(house.get("photoTextList"))) {
            for (String guid : String.valueOf(s(g, "photos")).split(",")) {
                if (!guid.isEmpty() && !guid.equals("null")) {
                    guids.add(guid);
                }
            }
        }
        return guids;
    }

    // ---- base data ----

    private void baseData() {
        server.get("/rest/comm/sync/single/{afterTime}/{token}", r -> {
            long after = r.l("afterTime"), high = after;
            JsonObject data = new JsonObject();
            String[][] lists = {{"cities", "cityList"}, {"cityzones", "cityzoneList"}, {"districts", "districtList"},
                    {"companies", "companyList"}, {"properties", "propertyList"}};
            for (String[] list : lists) {
                List<JsonObject> changed = new ArrayList<>();
                for (JsonObject row : st.base(list[0])) {
                    if (l(row, "modificationDate") > after) {
                        changed.add(row);
                        high = Math.max(high, l(row, "modificationDate"));
                    }
                }
                put(data, list[1], changed);
            }
            return ok(put(data, "afterTime", high));
        });
        server.get("/rest/basedata/company/list/suggest/{keyword}/{start}/{limit}",
                r -> ok(paged("companyList", where("companies", row -> matches(row, r.s("keyword", ""))), r)));
        server.get("/rest/basedata/property/get/{id}/{token}", r -> {
            JsonObject p = st.base("properties", r.l("id"));
            failIf(p == null, "小区不存在");
            p = Js.copy(p);
            put(p, "city", l(p, "cityId"));
            put(p, "zone", l(p, "cityzoneId"));
            return ok(o("property", p));
        });
        server.get("/rest/basedata/property/list/bySuggest/{cityId}/{start}/{limit}/{keyword}", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : where("properties", row -> (r.l("cityId") <= 0 || l(row, "cityId") == r.l("cityId")) && matches(row, r.s("keyword", "")))) {
                found.add(o("id", l(p, "id"), "name", s(p, "name")));
            }
            return ok(paged("propertyList", found, r));
        });
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return Js.filter(st.base(table), test);
    }

    private static boolean matches(JsonObject row, String keyword) {
        for (String key : new String[]{"name", "alias", "pinyin"}) {
            if (s(row, key) != null && s(row, key).toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    // ---- houses ----

    static final String[] INTS = {"propertyType", "liveroom", "bedroom", "washroom", "balcony", "fitment", "orientation", "floor",
            "totalFloor", "certState", "rentPaymentMortgage", "rentPaymentPay", "age", "houseLife", "type", "structure", "rentTotalPrice"};
    static final String[] DOUBLES = {"constructionArea", "saleTotalPrice", "propertyManagementFee"};
    static final String[] TEXTS = {"title", "houseSupport", "description", "tags"};

    /** The broker's house by broker house id, else by its house's id. */
    private JsonObject house(Person b, long id) {
        for (JsonObject bh : st.rows(b, "houseList")) {
            if (l(bh, "id") == id || l(obj(bh, "houseInfo"), "id") == id) {
                return bh;
            }
        }
        throw new Fail(1, "房源不存在");
    }

    private void fillHouse(Person b, JsonObject h, Req r) {
        for (String key : INTS) {
            if (r.has(key)) {
                put(h, key, r.i(key));
            }
        }
        for (String key : DOUBLES) {
            if (r.has(key)) {
                put(h, key, r.d(key));
            }
        }
        for (String key : TEXTS) {
            if (r.has(key)) {
                put(h, key, r.s(key));
            }
        }
        if (r.has("propertyId")) {
            put(h, "propertyId", r.l("propertyId"));
        }
        int type = i(h, "type");
        put(h, "isSale", type == 1 || type == 0 && d(h, "saleTotalPrice") > 0);
        put(h, "isRent", type == 2 || type == 0 && i(h, "rentTotalPrice") > 0);
        put(h, "userId", b.id);
        if (r.has("photoTextGroups")) {
            put(h, "photoTextList", groups(b, r.s("photoTextGroups"), h.getAsJsonArray("photoTextList"), 1, l(h, "id")));
        }
        defaultImage(h);
        st.placeHouse(h);
    }

    /** Keeps the default image when it is still among the photos, else takes the first one. */
    private static void defaultImage(JsonObject h) {
        List<String> guids = photos(h);
        if (!guids.contains(s(h, "defaultImg"))) {
            put(h, "defaultImg", guids.isEmpty() ? null : guids.get(0));
        }
    }

    private JsonObject newBrokerHouse(int houseType, int status, JsonObject house) {
        long now = now();
        return o("id", st.id(), "houseType", houseType, "status", status, "isDelete", false, "isClientDelete", false,
                "isOpen", false, "isDirty", 0, "creationDate", now, "receiveDate", now, "houseInfo", house);
    }

    /** A copy of a house for another owner, with new ids for it and its photo groups. */
    private JsonObject copyHouse(JsonObject h, long ownerId) {
        JsonObject copy = Js.copy(h);
        put(copy, "id", st.id());
        put(copy, "userId", ownerId);
        for (JsonObject g : Js.list(copy.get("photoTextList"))) {
            put(g, "id", st.id());
            put(g, "objectId", l(copy, "id"));
            put(g, "userId", ownerId);
        }
        return copy;
    }

    private void houses() {
        server.post("/rest/broker/house/create", r -> {
            Person b = r.broker();
            long localId = r.l("localId");
            JsonObject bh = Js.first(st.rows(b, "houseList"), known -> localId != 0 && l(known, "lId") == localId);
            if (bh == null) {
                bh = newBrokerHouse(1, 0, o("id", st.id(), "status", 0, "isUrgent", false, "photoTextList", new JsonArray()));
                put(bh, "lId", localId);
            }
            fillHouse(b, obj(bh, "houseInfo"), r);
            int usn = st.touch(b, "houseList", bh);
            return ok(o("house", bh, "houseId", l(bh, "id"), "localId", localId, "updateCount", usn));
        });
        server.post("/rest/broker/house/update", r -> {
            Person b = r.broker();
            JsonObject bh = house(b, r.l("id"));
            fillHouse(b, obj(bh, "houseInfo"), r);
            return ok(o("houseId", l(bh, "id"), "updateCount", st.touch(b, "houseList", bh)));
        });
        server.post("/rest/broker/house/delete/{token}/{houseId}", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            put(bh, "isDelete", true);
            put(bh, "isOpen", false);
        }));
        server.post("/rest/broker/house/updateClientHouse", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            put(h, "title", r.s("title", s(h, "title")));
            put(h, "description", r.s("description", s(h, "description")));
            if (r.has("price")) {
                put(h, b(h, "isSale") ? "saleTotalPrice" : "rentTotalPrice", b(h, "isSale") ? (Object) r.d("price") : (Object) r.i("price"));
            }
        }));
        server.post("/rest/broker/house/tag/create", r -> {
            Person b = r.broker();
            tag(b, r.s("tagName"));
            return ok(count(b.usn));
        });
        server.post("/rest/broker/house/tag/update", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            put(h, "tags", r.s("tags", ""));
            for (String t : r.s("tags", "").split("[,、]+")) {
                tag(b, t.trim());
            }
        }));
        server.post("/rest/broker/house/image/default", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            failIf(!photos(h).contains(r.s("defaultImg")), "该图片不属于此房源");
            put(h, "defaultImg", r.s("defaultImg"));
        }));
        server.post("/rest/broker/house/image/delete/{houseId}/{guid}/{token}", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            boolean found = false;
            for (JsonObject g : Js.list(h.get("photoTextList"))) {
                found |= removePhoto(g, r.s("guid"));
            }
            failIf(!found, "图片不存在");
            defaultImage(h);
        }));
        server.post("/rest/broker/house/accept", r -> {
            Person b = r.broker();
            JsonObject bh = accept(b, r.i("type"), r.l("houseId"));
            return ok(o("house", bh, "updateCount", st.touch(b, "houseList", bh)));
        });
        server.post("/rest/broker/house/c", r -> {
            r.broker();
            return ok(o("shouse", convertListing(r.s("house", ""))));
        });
        // Open houses: a copy of the broker's house (house type 6) that is open for viewing.
        server.post("/rest/broker/house/s", r -> ok(o("houseId", l(openHouse(r.broker(), r.l("brHouseId"), r.b("isOpen"), r.s("visitTime")), "id"))));
        server.post("/rest/broker/house/choice/u", r -> {
            Person b = r.broker();
            JsonObject bh = house(b, r.l("brHouseId"));
            put(bh, "visitTime", r.s("visitTime"));
            st.touch(b, "houseList", bh);
            return ok(true);
        });
        server.post("/rest/broker/house/openhouse/stop", r -> changeHouse(r, "houseId", (b, bh, h) -> {
            put(bh, "isOpen", false);
            put(bh, "isDelete", true);
            put(bh, "openEnd", now());
        }));
        server.post("/rest/broker/house/sch", r -> {
            r.broker();
            return ok(true);
        });
        server.post("/rest/broker/house/sendToClient/single", r -> {
            Person b = r.broker();
            JsonObject bh = house(b, r.l("houseId"));
            for (long id : r.ids("clientIdList")) {
                sendToClient(b, bh, clientOf(b, id));
            }
            return ok(count(b.usn));
        });
        server.post("/rest/broker/house/sendToClient/multiple", r -> {
            Person b = r.broker();
            Person c = clientOf(b, r.l("clientId"));
            for (long id : r.ids("houseIdList")) {
                sendToClient(b, house(b, id), c);
            }
            return ok(count(b.usn));
        });
        server.post("/rest/broker/house/sendToBroker/single", r -> {
            Person b = r.broker();
            JsonObject bh = house(b, r.l("houseId"));
            for (long id : r.ids("brokerIdList")) {
                sendToBroker(b, bh, st.person(id));
            }
            return ok(count(b.usn));
        });
        server.get("/rest/broker/house/sending/list/byClient/{clientId}/{saleRentType}/{direction}/{token}/{start}/{limit}", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bhs : st.rows(r.broker(), "houseSendingList")) {
                JsonObject h = obj(obj(bhs, "houseSending"), "house");
                if (!b(bhs, "isDelete") && r.i("direction") != 2 && (r.l("clientId") <= 0 || l(bhs, "relUserId") == r.l("clientId"))
                        && (r.i("saleRentType") <= 0 || b(h, r.i("saleRentType") == 1 ? "isSale" : "isRent"))) {
                    found.add(bhs);
                }
            }
            return ok(paged("housesendingList", newest(found, "creationDate"), r));
        });
        // Houses that client users put in brokers' hands (HouseRequirement rows).
        server.get("/rest/broker/client/house/get/{saleRentType}/{start}/{limit}/{token}", r -> {
            Person b = r.broker();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject bhr : st.rows(b, "clientHouseRequirementList")) {
                JsonObject hr = st.houseReqs.get(l(bhr, "requirementId"));
                if (hr != null && !b(hr, "isDelete") && (r.i("saleRentType") <= 0 || i(bhr, "requirementType") == r.i("saleRentType"))) {
                    found.add(withClient(b, hr));
                }
            }
            return ok(paged("houseList", newest(found, "creationDate"), r));
        });
        server.get("/rest/broker/house/client_tag/top_list/{type}/{token}", r -> {
            r.broker();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Person c : st.people.values()) {
                JsonObject req = c.type == 1 ? requirement(c, r.i("type")) : null;
                for (String tag : req == null ? new String[0] : String.valueOf(s(req, "tags")).split("[,、;\\s]+")) {
                    if (!tag.isEmpty() && !tag.equals("null")) {
                        counts.merge(tag, 1, Integer::sum);
                    }
                }
            }
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
            ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            List<JsonObject> tags = new ArrayList<>();
            for (int n = 0; n < ranked.size() && n < 20; n++) {
                tags.add(o("id", n + 1, "name", ranked.get(n).getKey()));
            }
            return ok(o("houseTagList", tags));
        });
    }

    interface HouseChange {
        void apply(Person b, JsonObject bh, JsonObject h);
    }

    /** Applies the change to the broker's house the field names and stores it; answers the new USN. */
    private JsonObject changeHouse(Req r, String idField, HouseChange change) {
        Person b = r.broker();
        JsonObject bh = house(b, r.l(idField));
        change.apply(b, bh, obj(bh, "houseInfo"));
        return ok(count(st.touch(b, "houseList", bh)));
    }

    private void tag(Person b, String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        for (JsonObject t : st.rows(b, "houseTagList")) {
            if (name.equals(s(t, "name"))) {
                if (b(t, "isDelete")) {
                    put(t, "isDelete", false);
                    st.touch(b, "houseTagList", t);
                }
                return;
            }
        }
        st.touch(b, "houseTagList", o("id", st.id(), "name", name, "createDate", now(), "isDelete", false, "isDirty", 0));
    }

    /**
     * Accepts a house: a colleague's shared house (type 2, by broker house id) becomes valid; a
     * client's delegated house (types 1 and 3, by house requirement id) becomes a delegated house
     * of the broker (house type 2), and the client a delegating client.
     */
    private JsonObject accept(Person b, int type, long id) {
        if (type == 2) {
            JsonObject bh = house(b, id);
            put(bh, "status", 0);
            put(bh, "receiveDate", now());
            return bh;
        }
        JsonObject hr = st.houseReqs.get(id);
        failIf(hr == null || b(hr, "isDelete"), "该房源已不存在");
        JsonObject bh = newBrokerHouse(2, 0, copyHouse(obj(hr, "houseInfo"), b.id));
        put(bh, "originalUserId", l(hr, "userId"));
        put(bh, "originalHouseId", l(hr, "houseId"));
        put(hr, "isReceived", true);
        for (JsonObject bhr : st.rows(b, "clientHouseRequirementList")) {
            if (l(bhr, "requirementId") == id) {
                put(bhr, "isReceived", true);
                st.touch(b, "clientHouseRequirementList", bhr);
            }
        }
        JsonObject bc = st.brokerClient(b, l(hr, "userId"));
        put(bc, "delegate", true);
        put(bc, "delegateDate", now());
        st.touchClient(b, bc);
        return bh;
    }

    private JsonObject openHouse(Person b, long id, boolean open, String visitTime) {
        JsonObject src = house(b, id), oh = i(src, "houseType") == 6 ? src : null;
        for (JsonObject bh : st.rows(b, "houseList")) {
            oh = oh == null && i(bh, "houseType") == 6 && !b(bh, "isDelete") && l(bh, "originalHouseId") == l(src, "id") ? bh : oh;
        }
        if (oh == null) {
            oh = newBrokerHouse(6, 0, obj(src, "houseInfo"));
            put(oh, "originalHouseId", l(src, "id"));
        }
        put(oh, "isOpen", open);
        put(oh, "visitTime", visitTime == null ? s(oh, "visitTime") : visitTime);
        if (open) {
            put(oh, "openStart", now());
            put(oh, "openEnd", now() + 7L * 24 * 3600 * 1000);
        } else {
            put(oh, "openEnd", now());
        }
        st.touch(b, "houseList", oh);
        return oh;
    }

    private void sendToClient(Person b, JsonObject bh, Person c) {
        long now = now();
        JsonObject h = obj(bh, "houseInfo");
        JsonObject hs = o("id", st.id(), "relUserId", c.id, "house", h, "sendDate", now, "sentType", 1, "originalHouseId", l(bh, "id"));
        JsonObject bhs = o("id", st.id(), "houseSending", hs, "relUserId", c.id, "relHouseSendingId", l(hs, "id"),
                "creationDate", now, "messageCount", 0, "isDelete", false, "clientDelete", false);
        st.touch(b, "houseSendingList", bhs);
        JsonObject bc = st.brokerClient(b, c.id);
        put(bc, "lastLinkDate", now);
        st.touchClient(b, bc);
    }

    /** The colleague gets a copy to accept (house type 3, status 2), a thread about it and workmate rows. */
    private void sendToBroker(Person b, JsonObject bh, Person to) {
        failIf(to.type != 2 || to == b, "经纪人不存在");
        long now = now();
        JsonObject copy = newBrokerHouse(3, 2, copyHouse(obj(bh, "houseInfo"), to.id));
        put(copy, "originalUserId", b.id);
        put(copy, "originalHouseId", l(bh, "id"));
        st.touch(to, "houseList", copy);
        JsonObject t = st.thread(to, b.id, 207, l(copy, "id"));
        st.message(to, t, 2, 1, s(b.user, "name") + "给您共享了一套房源：" + s(obj(bh, "houseInfo"), "title"));
        for (Person[] pair : new Person[][]{{b, to}, {to, b}}) {
            JsonObject w = Js.first(st.rows(pair[0], "workmateList"), known -> l(known, "relUserId") == pair[1].id);
            if (w == null) {
                w = o("id", st.id(), "userId", pair[0].id, "relUserId", pair[1].id, "sendCount", 0, "receiveCount", 0,
                        "isDelete", false, "creationDate", now);
            }
            boolean sender = pair[0] == b;
            put(w, sender ? "send" : "receive", true);
            put(w, sender ? "sendCount" : "receiveCount", i(w, sender ? "sendCount" : "receiveCount") + 1);
            put(w, sender ? "lastSendDate" : "lastReceiveDate", now);
            put(w, "relBroker", pair[1].account);
            st.touch(pair[0], "workmateList", w);
        }
    }

    private JsonObject withClient(Person b, JsonObject hr) {
        return put(Js.copy(hr), "client", st.clientAccount(b, st.person(l(hr, "userId"))));
    }

    /**
     * A house from a listing page's fields as HouseMoveDownloadTask sends them (SHouseModel's
     * text: {houseType=1, propertyId=301, title='...', price=300, huxing='3室2厅1卫', ...}).
     */
    private JsonObject convertListing(String text) {
        Map<String, String> f = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(\\w+)=('(.*?)'|[^,}]*)(?=, \\w+=|}$)").matcher(text.trim());
        while (m.find()) {
            f.put(m.group(1), m.group(3) != null ? m.group(3) : m.group(2).trim());
        }
        int type = "2".equals(f.get("houseType")) ? 2 : 1;
        JsonObject h = o("type", type, "isSale", type == 1, "isRent", type == 2, "title", f.get("title"),
                "description", f.get("desc"), "status", 0, "tags", String.join(",", f.getOrDefault("tag", "").split("[;；]+")).replaceAll("^,|,$", ""));
        double price = number(f.get("price"));
        put(h, type == 1 ? "saleTotalPrice" : "rentTotalPrice", type == 1 ? (Object) price : (Object) (int) price);
        put(h, "constructionArea", number(f.get("area")));
        String layout = String.valueOf(f.get("huxing"));
        put(h, "bedroom", (int) number(find(layout, "(\\d+)室")));
        put(h, "liveroom", (int) number(find(layout, "(\\d+)厅")));
        put(h, "washroom", (int) number(find(layout, "(\\d+)卫")));
        List<Long> floors = new ArrayList<>();
        for (Matcher fm = Pattern.compile("\\d+").matcher(String.valueOf(f.get("louceng"))); fm.find(); ) {
            floors.add(Long.parseLong(fm.group()));
        }
        boolean totalFirst = String.valueOf(f.get("louceng")).startsWith("共");
        put(h, "floor", floors.isEmpty() ? 0 : floors.get(totalFirst && floors.size() > 1 ? 1 : 0));
        put(h, "totalFloor", floors.size() < 2 ? 0 : floors.get(totalFirst ? 0 : 1));
        String[] directions = {"东南", "东北", "西南", "西北", "南北", "东西", "东", "西", "南", "北"};
        int[] codes = {5, 6, 7, 8, 9, 10, 1, 2, 3, 4};
        for (int n = directions.length - 1; n >= 0; n--) {
            put(h, "orientation", String.valueOf(f.get("chaoxiang")).contains(directions[n]) ? codes[n] : i(h, "orientation"));
        }
        String fitment = String.valueOf(f.get("fitment"));
        put(h, "fitment", fitment.contains("毛坯") ? 1 : fitment.contains("精") ? 3 : fitment.contains("豪") ? 4
                : fitment.contains("简") || fitment.contains("普通") || fitment.contains("中") ? 2 : 5);
        String payway = String.valueOf(f.get("payway"));
        String digits = "零一二三四五六七八九十";
        if (payway.matches("押.付.")) {
            put(h, "rentPaymentMortgage", digits.indexOf(payway.charAt(1)));
            put(h, "rentPaymentPay", digits.indexOf(payway.charAt(3)));
        }
        JsonObject p = st.base("properties", (long) number(f.get("propertyId")));
        for (JsonObject known : st.base("properties")) {
            p = p == null && Objects.equals(s(known, "pinyin"), f.get("propertyName")) ? known : p;
        }
        put(h, "propertyId", p == null ? 0 : l(p, "id"));
        st.placeHouse(h);
        return h;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static double number(String text) {
        String digits = text == null ? "" : text.replaceAll("[^\\d.]", "");
        return digits.isEmpty() || digits.equals(".") ? 0 : Double.parseDouble(digits);
    }

    // ---- clients ----

    /** A client by the broker's client row id or by user id. */
    private Person clientOf(Person b, long id) {
        JsonObject bc = st.table(b, "clientList").get(id);
        return bc != null ? st.clientOf(bc) : st.client(id);
    }

    /** The client's requirement of the type (1 buy, 2 rent), or either one for other types. */
    static JsonObject requirement(Person c, int type) {
        return type == 1 ? c.saleReq : type == 2 ? c.rentReq : c.saleReq != null ? c.saleReq : c.rentReq;
    }

    /** ClientData: the client users with a requirement of the type that pass the test, latest active first. */
    private JsonObject clientData(Person b, int type, Req r, Predicate<Person> test) {
        List<Person> found = new ArrayList<>();
        for (Person c : st.people.values()) {
            if (c.type == 1 && requirement(c, type) != null && test.test(c)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingLong((Person c) -> c.active).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (Person c : found) {
            views.add(st.clientView(b, c));
        }
        return paged("clientList", views, r);
    }

    /** The broker's client row for the client (by row or user id), changed by the change and stored. */
    private JsonObject changeClient(Req r, String idField, java.util.function.Consumer<JsonObject> change) {
        Person b = r.broker();
        JsonObject bc = st.brokerClient(b, clientOf(b, r.l(idField)).id);
        change.accept(bc);
        return ok(count(st.touchClient(b, bc)));
    }

    private void clients() {
        server.get("/rest/broker/client/get/{clientId}/{token}", r -> {
            Person b = r.broker();
            return ok(o("client", st.clientView(b, clientOf(b, r.l("clientId")))));
        });
        // Unset bounds come as -1 (and as -1 the zone and district ids when none is chosen).
        server.post("/rest/broker/client/search/byCondition", r -> {
            Person b = r.broker();
            return ok(clientData(b, r.i("clientType"), r, c -> {
                JsonObject req = requirement(c, r.i("clientType")), bc = st.findClient(b, c.id);
                boolean followed = bc != null && b(bc, "follow");
                return (r.i("propertyType") <= 0 || i(req, "propertyType") == r.i("propertyType"))
                        && (r.i("bedroom") <= 0 || String.valueOf(s(req, "bedrooms")).isEmpty() || Js.listed(s(req, "bedrooms"), r.i("bedroom")))
                        && overlaps(d(req, "areaMin"), d(req, "areaMax"), r.d("minArea"), r.d("maxArea"))
                        && overlaps(d(req, "priceMin"), d(req, "priceMax"), r.d("minPrice"), r.d("maxPrice"))
                        && (r.s("cityzoneIds", "-1").equals("-1") || anyListed(r.s("cityzoneIds"), s(req, "cityzoneIds")))
                        && (r.s("propertyDistrictids", "-1").equals("-1") || anyListed(r.s("propertyDistrictids"), s(req, "propertyDistrictIds")))
                        && (r.i("followed") < 0 || followed == (r.i("followed") == 1));
            }));
        });
        server.get("/rest/broker/client/search/byTag/{token}/{clientType}/{tag}/{orderBy}/{start}/{limit}", r -> ok(clientData(r.broker(),
                r.i("clientType"), r, c -> String.valueOf(s(requirement(c, r.i("clientType")), "tags")).contains(r.s("tag", "")))));
        // lastSignTime is a window in milliseconds: clients active within it (0: all).
        server.get("/rest/broker/client/search/byDefault/{lastSignTime}/{clientType}/{start}/{limit}/{token}", r -> {
            long since = r.l("lastSignTime") > 0 ? now() - r.l("lastSignTime") : 0;
            return ok(clientData(r.broker(), r.i("clientType"), r, c -> c.active >= since));
        });
        server.get("/rest/broker/client/search/byProperty/{token}/{propertyId}/{clientType}/{orderBy}/{start}/{limit}", r -> {
            JsonObject p = st.base("properties", r.l("propertyId"));
            return ok(clientData(r.broker(), r.i("clientType"), r, c -> {
                JsonObject req = requirement(c, r.i("clientType"));
                return Js.listed(s(req, "followingPropertyIds"), r.l("propertyId"))
                        || p != null && Js.listed(s(req, "propertyDistrictIds"), l(p, "propertyDistrictId"));
            }));
        });
        server.get("/rest/broker/client/count/byNew/{token}", r -> ok(o("totalCount", newClientMessages(r.broker()).size())));
        server.get("/rest/broker/client/list/byNew/{start}/{limit}/{orderBy}/{token}",
                r -> ok(paged("messageList", newClientMessages(r.broker()), r)));
        server.get("/rest/broker/client/list/{openHouseId}/{start}/{limit}/{orderBy}/{token}", r -> {
            Person b = r.broker();
            List<JsonObject> threads = new ArrayList<>();
            for (JsonObject t : st.rows(b, "threadList")) {
                if (b(t, "isAdvisory") && l(t, "objectId") == r.l("openHouseId") && !b(t, "isDelete")) {
                    threads.add(st.threadView(b, t));
                }
            }
            return ok(paged("clientList", newest(threads, "lastMessageDate"), r));
        });
        server.get("/rest/broker/client/requirement/new/get/{clientId}/{type}/{token}", r -> {
            Person b = r.broker(), c = clientOf(b, r.l("clientId"));
            JsonObject data = o("openDate", String.valueOf(l(c.user, "creationDate")));
            if (r.i("type") != 2) {
                put(data, "saleRequirement", c.saleReq);
            }
            if (r.i("type") != 1) {
                put(data, "rentRequirement", c.rentReq);
            }
            List<JsonObject> sale = new ArrayList<>(), rent = new ArrayList<>();
            for (JsonObject hr : st.houseReqs.values()) {
                if (l(hr, "userId") == c.id && !b(hr, "isDelete")) {
                    (b(obj(hr, "houseInfo"), "isSale") ? sale : rent).add(withClient(b, hr));
                }
            }
            put(data, "saleHouseRequirements", r.i("type") != 2 ? sale : null);
            put(data, "rentHouseRequirements", r.i("type") != 1 ? rent : null);
            return ok(data);
        });
        server.post("/rest/broker/client/follow", r -> {
            Person b = r.broker();
            Person c = clientOf(b, r.l("clientUserId"));
            JsonObject bc = st.brokerClient(b, c.id);
            put(bc, "follow", true);
            put(bc, "newClient", false);
            put(bc, "history", false);
            put(bc, "isDelete", false);
            st.pushRequirements(b, c);
            st.touchClient(b, bc);
            if (r.has("content")) {
                st.message(b, st.thread(b, c.id, 1, 0), 1, 1, r.s("content"));
            }
            return ok(count(b.usn));
        });
        server.post("/rest/broker/client/follow/delete", r -> changeClient(r, "clientUserId", bc -> {
            put(bc, "follow", false);
            put(bc, "history", true);
        }));
        server.post("/rest/broker/client/remark", r -> changeClient(r, "clientId", bc -> {
            put(bc, "relPhone", r.s("callPhone", s(bc, "relPhone")));
            put(bc, "relName", r.s("callName", s(bc, "relName")));
            put(bc, "remark", r.s("content", s(bc, "remark")));
        }));
        server.post("/rest/broker/client/blacking/{token}/{clientId}/{isCancel}", r -> changeClient(r, "clientId", bc -> put(bc, "blacklist", !r.b("isCancel"))));
        server.post("/rest/broker/client/marking/{token}/{clientId}/{isCancel}", r -> changeClient(r, "clientId", bc -> put(bc, "star", !r.b("isCancel"))));
        server.post("/rest/broker/client/delegate/request/send", r -> {
            Person b = r.broker(), c = clientOf(b, r.l("clientId"));
            JsonObject hr = st.houseReqs.get(r.l("houseId"));
            if (hr != null) {
                put(hr, "delegateApplyCount", i(hr, "delegateApplyCount") + 1);
            }
            return ok(count(st.touch(b, "delegateApplyList", o("id", st.id(), "userId", b.id, "relUserId", c.id, "type", 1, "status", 0,
                    "houseRequirementId", r.l("houseId"), "direction", 1, "saleRentType", hr == null ? 0 : b(obj(hr, "houseInfo"), "isSale") ? 1 : 2,
                    "price", (int) r.d("quotedPrice"), "description", r.s("requestContent"), "isDelete", false, "creationDate", now()))));
        });
    }

    private static boolean overlaps(double min, double max, double askMin, double askMax) {
        return (askMax <= 0 || min <= askMax) && (askMin <= 0 || max <= 0 || max >= askMin);
    }

    private static boolean anyListed(String wanted, String list) {
        for (String id : wanted.split("[,、\\s]+")) {
            if (Js.listed(list, id)) {
                return true;
            }
        }
        return false;
    }

    /** The last message of each new client's chat (clients who wrote and are not followed). */
    private List<JsonObject> newClientMessages(Person b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bc : st.rows(b, "clientList")) {
            if (!b(bc, "newClient") || b(bc, "follow") || b(bc, "isDelete")) {
                continue;
            }
            JsonObject last = null;
            for (JsonObject t : st.rows(b, "threadList")) {
                JsonObject m = l(t, "relUserId") == l(obj(bc, "clientInfo"), "id") ? st.table(b, "messageList").get(l(t, "lastMessageId")) : null;
                last = m != null && (last == null || l(m, "creationDate") > l(last, "creationDate")) ? m : last;
            }
            if (last != null) {
                out.add(put(Js.copy(last), "client", bc));
            }
        }
        return newest(out, "creationDate");
    }

    // ---- messages ----

    private JsonObject thread(Person b, long id) {
        JsonObject t = st.table(b, "threadList").get(id);
        failIf(t == null, "会话不存在");
        return t;
    }

    private void messages() {
        server.post("/rest/broker/message/send", r -> {
            Person b = r.broker();
            JsonObject t = r.l("threadId") > 0 ? st.table(b, "threadList").get(r.l("threadId")) : null;
            if (t == null) {
                t = st.thread(b, r.l("clientId"), r.has("objectType") ? r.i("objectType") : 1, r.l("objectId"));
            }
            Person rel = st.people.get(l(t, "relUserId"));
            JsonObject bc = rel == null || rel.type != 1 ? null : st.findClient(b, rel.id);
            failIf(bc != null && b(bc, "blacklist"), "对方在您的黑名单中，请先解除黑名单");
            failIf(rel == null || rel.type == 13 && i(t, "objectType") != 5, "收信人不存在");
            JsonObject m = st.message(b, t, 1, r.has("mediaType") ? r.i("mediaType") : 1, r.s("content", ""));
            if (rel.type == 2) {
                st.message(rel, st.thread(rel, b.id, i(t, "objectType"), l(t, "objectId")), 2, i(m, "mediaType"), s(m, "body"));
            }
            if (bc != null) {
                put(bc, "lastLinkDate", now());
                st.touchClient(b, bc);
            }
            JsonObject view = st.threadView(b, t);
            return put(ok(o("thread", view, "message", m)), "thread", view);
        });
        server.post("/rest/broker/message/read", r -> {
            Person b = r.broker();
            return ok(count(st.read(b, thread(b, r.l("threadId")))));
        });
        server.post("/rest/broker/message/clear/{token}", r -> {
            Person b = r.broker();
            for (String kind : new String[]{"threadList", "messageList"}) {
                for (JsonObject row : st.rows(b, kind)) {
                    if (!b(row, "isDelete")) {
                        put(row, "isDelete", true);
                        st.touch(b, kind, row);
                    }
                }
            }
            return ok(null);
        });
        server.post("/rest/broker/message/thread/clear/{token}/{threadId}", r -> {
            Person b = r.broker();
            JsonObject t = thread(b, r.l("threadId"));
            for (JsonObject bc : st.rows(b, "clientList")) {
                if (b(bc, "newClient")) {
                    put(bc, "newClient", false);
                    st.touchClient(b, bc);
                }
            }
            st.read(b, t);
            return ok(true);
        });
        server.get("/rest/broker/message/get/{id}/{includeThread}/{readed}/{token}", r -> {
            Person b = r.broker();
            JsonObject m = st.table(b, "messageList").get(r.l("id"));
            failIf(m == null, "消息不存在");
            JsonObject t = thread(b, l(m, "threadId"));
            if (r.i("readed") == 1) {
                st.read(b, t);
            }
            return ok(o("message", m, "thread", r.i("includeThread") == 1 ? st.threadView(b, t) : null));
        });
        server.get("/rest/broker/message/thread/get/{id}/{token}", r -> {
            Person b = r.broker();
            return ok(o("thread", st.threadView(b, thread(b, r.l("id")))));
        });
        server.get("/rest/broker/message/thread/service/{token}", r -> {
            Person b = r.broker();
            JsonObject t = st.thread(b, st.service.id, 5, 0);
            if (!st.table(b, "threadList").containsKey(l(t, "id"))) {
                st.message(b, t, 2, 1, "您好，我是" + s(st.service.user, "name") + "，使用中有任何问题请随时留言。");
            }
            return ok(o("thread", st.threadView(b, t)));
        });
        server.get("/rest/broker/message/thread/list/{relUserId}/{start}/{limit}/{token}", r -> {
            Person b = r.broker();
            List<JsonObject> found = threads(b, t -> r.l("relUserId") <= 0 || l(t, "relUserId") == r.l("relUserId"));
            JsonObject data = paged("threadList", found, r);
            if (!found.isEmpty()) {
                put(data, "maxDate", l(found.get(0), "lastMessageDate"));
                put(data, "minDate", l(found.get(found.size() - 1), "lastMessageDate"));
            }
            return ok(data);
        });
    }

    private List<JsonObject> threads(Person b, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : st.rows(b, "threadList")) {
            if (!b(t, "isDelete") && test.test(t)) {
                found.add(st.threadView(b, t));
            }
        }
        return newest(found, "lastMessageDate");
    }

    // ---- client questions and calls ----

    private JsonObject replyOf(Person b, long questionId) {
        for (JsonObject reply : st.replies) {
            if (l(reply, "questionId") == questionId && l(reply, "userId") == b.id && !b(reply, "isDelete")) {
                return reply;
            }
        }
        return null;
    }

    /** A Question as the broker sees it: the asker, the broker's own reply and the reply count. */
    private JsonObject questionView(Person b, JsonObject q) {
        Person c = st.person(l(q, "userId"));
        JsonObject mine = replyOf(b, l(q, "id"));
        int replies = Store.countWith(st.replies, "questionId", l(q, "id"));
        JsonObject asker = st.findClient(b, c.id);
        if (asker == null) {
            asker = o("id", c.id, "name", s(c.user, "name"), "phone", c.phone, "picture", s(c.user, "picture"),
                    "clientInfo", o("id", c.id, "user", c.user, "userStatistics", c.stats));
            st.roles(c, asker);
        }
        return o("id", l(q, "id"), "userId", c.id, "question", s(q, "question"), "creationDate", l(q, "creationDate"),
                "clientAccount", asker, "ownerReply", mine, "replyQuestion", s(mine, "reply"), "reply", replies, "status", mine == null ? 0 : 1);
    }

    private JsonObject questions(Req r, Predicate<JsonObject> test) {
        Person b = r.broker();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : st.questions) {
            if (test.test(q)) {
                found.add(questionView(b, q));
            }
        }
        return ok(paged("list", newest(found, "creationDate"), r));
    }

    private void questionsAndCalls() {
        server.get("/rest/broker/question/list/all/{start}/{limit}/{token}", r -> questions(r, q -> true));
        server.get("/rest/broker/question/list/{start}/{limit}/{token}", r -> {
            Person b = r.broker();
            return questions(r, q -> replyOf(b, l(q, "id")) != null);
        });
        server.get("/rest/broker/question/list/{clientId}/{start}/{limit}/{token}", r -> questions(r, q -> l(q, "userId") == r.l("clientId")));
        server.get("/rest/broker/question/reply/{questionId}/{token}", r -> ok(o("reply", replyOf(r.broker(), r.l("questionId")))));
        server.post("/rest/broker/question/reply", r -> {
            Person b = r.broker();
            JsonObject q = Js.first(st.questions, known -> l(known, "id") == r.l("questionId"));
            failIf(q == null, "问题不存在");
            JsonObject reply = replyOf(b, l(q, "id"));
            if (reply == null) {
                reply = o("id", st.id(), "questionId", l(q, "id"), "clientId", l(q, "userId"), "userId", b.id, "isDelete", false);
                st.replies.add(reply);
            }
            put(reply, "reply", r.s("reply", ""));
            put(reply, "creationDate", now());
            put(q, "status", 1);
            return ok(true);
        });
        server.get("/rest/client/call/list/{token}/{orderBy}/{limit}/{start}", r -> {
            Person b = r.broker();
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject call : st.calls) {
                if (l(call, "endDate") > now() && !Js.listed(String.valueOf(call.get("responders")).replaceAll("[\\[\\]]", ""), b.id)) {
                    open.add(callView(st.person(l(call, "clientId")), call));
                }
            }
            return ok(o("callList", page(newest(open, "curDate"), r.l("start"), r.l("limit"))));
        });
        server.post("/rest/client/call/response", r -> {
            Person b = r.broker();
            JsonObject call = Js.first(st.calls, known -> l(known, "id") == r.l("callId"));
            failIf(call == null || l(call, "endDate") <= now(), "该请求已过期");
            call.getAsJsonArray("responders").add(new JsonPrimitive(b.id));
            Person c = st.person(l(call, "clientId"));
            st.contacted(b, c);
            JsonObject t = st.thread(b, c.id, 1, 0);
            st.message(b, t, 2, 1, "请在" + (l(call, "endDate") - l(call, "curDate")) / 60000 + "分钟内联系我");
            return ok(o("thread", st.threadView(b, t)));
        });
    }

    /** A CallRequestModel: who calls, until when, and what they look for or offer. */
    private JsonObject callView(Person c, JsonObject call) {
        JsonObject req = o("saleRequirement", c.saleReq, "rentRequirement", c.rentReq);
        for (JsonObject hr : st.houseReqs.values()) {
            if (l(hr, "userId") == c.id && !b(hr, "isDelete")) {
                put(req, b(obj(hr, "houseInfo"), "isSale") ? "saleHouseRequirement" : "rentHouseRequirement", obj(hr, "houseInfo"));
            }
        }
        JsonObject view = o("id", l(call, "id"), "clientId", c.id, "name", s(c.user, "name"), "gender", i(c.user, "gender"),
                "picture", s(c.user, "picture"), "curDate", l(call, "curDate"), "endDate", l(call, "endDate"),
                "liveness", i(c.stats, "liveness"), "req", req);
        st.roles(c, view);
        return view;
    }
}
