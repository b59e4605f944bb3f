package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.vo.AuthTokenVo;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.cache.DatabaseHelper;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Session;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.util.DaoUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the service beans. It holds the context, the shared preferences, the database helper
 * and the REST facade, and tells who is logged in: the current user and account (by the
 * preference currentUserId), the user's token (the session row stored at login) and the user's
 * USN (users.usn, the point the two-way sync has reached).
 */
public class BaseService {

    /**
     * One preferences object for every service. The first service built creates it.
     */
    public static MijuPreferences prefs;

    /**
     * The session of the logged-in user. It is read from the session table when the current user
     * id changes, so a logout (currentUserId -1) is seen at once.
     */
    private static Session session;

    protected Context context;

    /**
     * The database helper; the services name it helper or dbHelper.
     */
    protected DatabaseHelper helper;
    protected DatabaseHelper dbHelper;

    /**
     * The REST facade; the services name it restClient or apiClient.
     */
    protected RestClientProxy restClient;
    protected RestClientProxy apiClient;

    private final AppLogger logger = new AppLogger(getClass().getSimpleName());

    public BaseService(Context context) {
        this.context = context;
        // prefs is static and built from the first service's context. Later contexts do not
        // replace it.
        if (prefs == null) {
            prefs = new MijuPreferences(context);
        }
        // helper and dbHelper are the same object, as are restClient and apiClient. Either name
        // may be used.
        helper = dbHelper = DatabaseHelper.getInstance(context);
        restClient = apiClient = ApiManager.getInstance(context);
    }

    public void log(String msg) {
        logger.log(msg);
    }

    /**
     * Loads the rows whose ids the SQL selects, in the order the SQL returns them.
     */
    protected <T> List<T> queryInOrder(Class<T> cls, String sql, String[] args) {
        RuntimeExceptionDao<T, Long> dao = helper.getRuntimeExceptionDao(cls);
        List<T> rows = new ArrayList<T>();
        // Each id costs one query, and the order of the ids is kept. An id whose row is gone adds
        // null, since queryForId returns null for a missing row.
        for (Long id : DaoUtils.queryIds(dao, sql, args)) {
            rows.add(dao.queryForId(id));
        }
        return rows;
    }

    /**
     * The id of the logged-in user, or a value of zero or below when no one is logged in.
     */
    protected long currentUserId() {
        return prefs.currentUserId().get();
    }

    private static synchronized Session loadSession(DatabaseHelper helper, long userId) {
        // This runs under the class lock, the same one saveSession takes. The cached session is
        // reloaded only when the user id changes, so a new token for the same user must be set
        // directly, as saveSession does.
        if (session == null || session.uid != userId) {
            // An id of 0 or below means logged out, so the session is cleared without a query.
            session = userId > 0 ? DaoUtils.queryById(helper, Session.class, userId) : null;
        }
        return session;
    }

    /**
     * The auth token every REST call carries; empty when no one is logged in.
     */
    public String buildToken() {
        Session s = loadSession(helper, currentUserId());
        // An empty string rather than null is returned, so the forms always get a token value.
        return s == null || s.token == null ? "" : s.token;
    }

    /**
     * Stores the session a login returned: the token row, the user row (created when missing)
     * and the current user id and name in the preferences.
     */
    protected User saveSession(long userId, String phone, AuthTokenVo token) {
        Session s = new Session();
        s.uid = userId;
        s.token = token.authToken;
        // A missing createTime falls back to now, and a missing expiration to 0.
        s.createTokenTime = token.createTime == null ? System.currentTimeMillis() : token.createTime;
        s.expiration = token.expiration == null ? 0 : token.expiration;
        // The row is keyed by uid, so a user's earlier session row is replaced.
        helper.getRuntimeExceptionDao(Session.class).createOrUpdate(s);
        synchronized (BaseService.class) {
            session = s;
        }
        User user = DaoUtils.queryById(helper, User.class, userId);
        // An existing user row is kept with its usn, so the sync resumes where it stopped. A new
        // user starts at usn 0, so the first sync pulls everything.
        if (user == null) {
            user = new User();
            user.id = userId;
            user.phone = phone;
            user.usn = 0;
            DaoUtils.create2(helper, user);
        }
        // The preferences are written after the rows, so the current user id never points to a
        // user without a stored session.
        prefs.currentUserName().put(phone);
        prefs.currentUserId().put(userId);
        MBApplication.getInstance().user = user;
        return user;
    }

    /**
     * Loads the stored session of the user named by the preferences, so the token and the user
     * are at hand after a restart.
     */
    public void restoreSession() {
        long userId = currentUserId();
        Session s = loadSession(helper, userId);
        log("Restored session of user " + userId + (s == null ? " (no token stored)" : ""));
        MBApplication.getInstance().user = getCurrentUser();
    }

    public User getCurrentUser() {
        long userId = currentUserId();
        if (userId <= 0) {
            return null;
        }
        return DaoUtils.queryById(helper, User.class, userId);
    }

    public Account getCurrentAccount() {
        long userId = currentUserId();
        if (userId <= 0) {
            return null;
        }
        RuntimeExceptionDao<Account, Long> dao = helper.getRuntimeExceptionDao(Account.class);
        List<Account> accounts = dao.queryForEq("user_id", userId);
        // If several account rows share the user id, the first one the query returns is used.
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    /**
     * The highest USN stored on the phone for the current user.
     */
    public int getUsn2() {
        User user = getCurrentUser();
        // 0 when no one is logged in, which amounts to a pull from the start.
        return user == null ? 0 : user.usn;
    }

    /**
     * Stores the high USN of a saved sync chunk, so the next pull starts after it.
     */
    public void setChunkHighUsn(int usn) {
        User user = getCurrentUser();
        // With no current user, the USN is not stored anywhere.
        if (user != null) {
            user.usn = usn;
            helper.getRuntimeExceptionDao(User.class).update(user);
        }
    }

    /**
     * Records when the last sync ended and whether it succeeded.
     */
    public void updateMonomialSyncTime(boolean isSync, long time) {
        User user = getCurrentUser();
        if (user != null) {
            user.isSync = isSync;
            user.monomialSysAfterTime = time;
            helper.getRuntimeExceptionDao(User.class).update(user);
        }
    }

}
