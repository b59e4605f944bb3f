package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.SendMessageResult;
import com.cyratra.miju.api.result.ThreadsResult;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.cache.ChatRepository;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.MessageDao;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.ThreadStatistics;
import com.cyratra.miju.util.DaoUtils;

import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.util.MultiValueMap;

/**
 * Message threads and messages of the logged-in broker. The lists are read from the local tables,
 * which the sync fills; sending, clearing and the service thread go through the REST API.
 * <p>
 * A thread's object type tells its kind: 1 a chat with a client, 5 the service team, 207 houses
 * shared by colleagues, 208/209 buyers asking or referred, 301/302 landlords asking or referred.
 * The message list shows the chats one by one and each of the other kinds as one group row.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ThreadService extends BaseService {

    /**
     * Object types shown as one group row each.
     */
    static final String GROUP_TYPES = "5,207,208,209,301,302";

    /**
     * Columns in the order MessageDao reads them: id, type, rel user id, body, modification date,
     * media type, object id.
     */
    static final String GROUP_SELECT = "select t._id, t.object_type, t.rel_user_id, m.body, t.modification_date, m.media_type, t.object_id"
            + " from thread t left join message m on t.last_message_id=m._id"
            + " where t.user_id=? and t.is_delete<>1";

    /**
     * User ids of the broker's clients. Its placeholder is the broker's id, and callers append the
     * role condition after it.
     */
    static final String CLIENT_ROLE_SELECT = "select ci.user_id from broker_client bc"
            + " left join client_info ci on bc.client_info_id=ci._id where bc.user_id=? and bc.is_delete<>1";

    @Bean
    ChatRepository threadCache;

    @Bean
    MessageDao messageDao;

    public ThreadService(Context context) {
        super(context);
    }

    private String userArg() {
        return String.valueOf(currentUserId());
    }

    /**
     * Rows of the grouped list, each with its thread's statistics (unread count).
     */
    private List<ThreadGroupVo> queryGroups(String sql, String[] args) {
        // Unread counts come from each row's thread, one lookup per row. A row whose thread is not
        // found keeps what getThreadGroupVo gave it.
        List<ThreadGroupVo> groups = messageDao.getThreadGroupVo(dbHelper, sql, args);
        for (ThreadGroupVo group : groups) {
            Thread thread = getThread(group.id);
            if (thread != null) {
                group.threadStatistics = thread.threadStatistics;
            }
        }
        return groups;
    }

    /**
     * The chats with clients, newest first with pinned ones on top. roleKey narrows them to the
     * clients with that role (is_buyer, is_seller, is_leasee, is_tenant); "false" gives the chats
     * with people who hold none of the roles; null gives all chats.
     */
    public List<ThreadGroupVo> getThreadsByRole(String roleKey) {
        // Leaves out the group kinds, so only one-to-one chats remain.
        String sql = GROUP_SELECT + " and t.object_type not in (" + GROUP_TYPES + ")";
        String[] args;
        if (roleKey == null) {
            args = new String[]{userArg()};
        } else {
            // roleKey goes into the SQL text unbound, so it must be one of the four role columns
            // or "false".
            String roles = "false".equals(roleKey)
                    ? "bc.is_buyer=1 or bc.is_seller=1 or bc.is_leasee=1 or bc.is_tenant=1"
                    : "bc." + roleKey + "=1";
            // With "false" the chat's user must not be a client holding any role; otherwise it
            // must be a client holding the given role.
            sql += " and t.rel_user_id " + ("false".equals(roleKey) ? "not in" : "in")
                    + " (" + CLIENT_ROLE_SELECT + " and (" + roles + "))";
            // There are two placeholders, both the current user: one in GROUP_SELECT and one in
            // CLIENT_ROLE_SELECT.
            args = new String[]{userArg(), userArg()};
        }
        // is_top desc puts pinned threads (1) above the rest (0) before sorting by date.
        sql += " order by t.is_top desc, t.modification_date desc";
        return queryGroups(sql, args);
    }

    /**
     * The threads of one object type, newest first.
     */
    public List<ThreadGroupVo> getGroupedThreads(int type) {
        return queryGroups(GROUP_SELECT + " and t.object_type=? order by t.modification_date desc",
                new String[]{userArg(), String.valueOf(type)});
    }

    /**
     * The group row of one object type: its newest thread, carrying the unread count of the whole
     * group; null when there is no such thread.
     */
    public ThreadGroupVo getLatestGroupedThread(int type) {
        List<ThreadGroupVo> groups = getGroupedThreads(type);
        if (groups.isEmpty()) {
            return null;
        }
        // A fresh object sums the group: unread counts 2, 0 and 5 give 7. Rows without statistics
        // add nothing.
        ThreadStatistics total = new ThreadStatistics();
        for (ThreadGroupVo group : groups) {
            if (group.threadStatistics != null) {
                total.unreadCount += group.threadStatistics.unreadCount;
            }
        }
        ThreadGroupVo latest = groups.get(0);
        // The sum keeps the newest thread's statistics id; nothing here saves it.
        if (latest.threadStatistics != null) {
            total.id = latest.threadStatistics.id;
        }
        latest.threadStatistics = total;
        return latest;
    }

    public ThreadGroupVo getThreadGroupById(long threadId) {
        List<ThreadGroupVo> groups = queryGroups(GROUP_SELECT + " and t._id=?",
                new String[]{userArg(), String.valueOf(threadId)});
        return groups.isEmpty() ? null : groups.get(0);
    }

    /**
     * The newest modification date among the user's threads changed after lastDate, or lastDate
     * when none changed since.
     */
    public long getLatestModificationDate(long userId, long lastDate, String cursor) {
        // ifnull turns an empty match into 0, which then loses to lastDate. For example, lastDate
        // 1000 with a newest change at 1500 gives 1500, and no change gives 1000.
        long latest = DaoUtils.queryRawValue2(dbHelper, Thread.class,
                "select ifnull(max(t.modification_date), 0) from thread t where t.user_id=? and t.modification_date>?",
                new String[]{String.valueOf(userId), String.valueOf(lastDate)});
        return latest > lastDate ? latest : lastDate;
    }

    public int countUnreadThreads(long userId) {
        // Threads without a statistics row join to a null unread_count, which fails the > 0 test,
        // so they are not counted.
        return (int) DaoUtils.queryRawValue2(dbHelper, Thread.class,
                "select count(1) from thread t left join message_statistics s on t.message_statistics_id=s._id"
                        + " where t.user_id=? and t.is_delete<>1 and s.unread_count>0",
                new String[]{String.valueOf(userId)});
    }

    public Thread getThread(long threadId) {
        return DaoUtils.queryById(dbHelper, Thread.class, threadId);
    }

    /**
     * The broker's thread with a user about one object (a house or a requirement).
     */
    public Thread findThread(long userId, Long relUserId, Long objectId) {
        return firstThread("select t._id from thread t where t.user_id=? and t.rel_user_id=? and t.object_id=? and t.is_delete<>1",
                new String[]{String.valueOf(userId), String.valueOf(relUserId), String.valueOf(objectId)});
    }

    /**
     * The broker's thread with a user of one object type, e.g. the service thread (type 5).
     */
    public Thread findThreadByUserRelUserType(Long userId, Long relUserId, int objectType) {
        return firstThread("select t._id from thread t where t.user_id=? and t.rel_user_id=? and t.object_type=? and t.is_delete<>1",
                new String[]{String.valueOf(userId), String.valueOf(relUserId), String.valueOf(objectType)});
    }

    private Thread firstThread(String sql, String[] args) {
        List<Thread> threads = DaoUtils.queryByRawCondition(dbHelper, Thread.class, sql, args);
        return threads.isEmpty() ? null : threads.get(0);
    }

    /**
     * Fetches the broker's thread with the service team and stores it.
     */
    public ThreadsResult fetchThreads() {
        ThreadsResult result = apiClient.getMiJuThread(buildToken());
        result.validateOrThrow();
        // When there is no data or no thread, nothing is stored; the checked result is returned
        // either way.
        Thread thread = result.getData() == null ? null : result.getData().thread;
        if (thread != null) {
            thread.user = getCurrentUser();
            threadCache.upsertThread(thread.id, thread);
        }
        return result;
    }

    /**
     * Sends a message (the form built by the chat screen) and stores the thread the server
     * returns, with the new message as its last one.
     */
    public Thread sendMessage(Thread thread, MultiValueMap params) {
        SendMessageResult result = apiClient.sendMessage(params);
        result.validateOrThrow();
        Thread sent = result.thread;
        // When the reply holds no thread, the caller's thread is returned unchanged.
        if (sent == null) {
            return thread;
        }
        sent.user = getCurrentUser();
        threadCache.upsertThread(sent.id, sent);
        // Reads the stored row back so the caller sees the table's copy. Falls back to the
        // server's copy when the read finds nothing.
        Thread stored = getThread(sent.id);
        return stored == null ? sent : stored;
    }

    /**
     * The newest count messages of a thread, oldest first.
     */
    public List<Message> getLastMessages(long threadId, long count) {
        // Takes the newest count by date descending, then reverses them. For example, 100 messages
        // and count 20 give messages 81 to 100 in order.
        List<Message> messages = queryInOrder(Message.class, "select m._id from message m where m.thread_id=? and m.is_delete<>1"
                + " order by m.creation_date desc limit ?", new String[]{String.valueOf(threadId), String.valueOf(count)});
        Collections.reverse(messages);
        return messages;
    }

    /**
     * A page of pageSize messages, oldest first: the ones after cursorDate when latest is set,
     * else the ones before it.
     */
    public List<Message> loadMessagePage(long threadId, long cursorDate, long pageSize, boolean latest) {
        // Both queries bind thread id, cursor date and page size in that order. The strict
        // comparisons leave out a message dated exactly cursorDate.
        String[] args = {String.valueOf(threadId), String.valueOf(cursorDate), String.valueOf(pageSize)};
        if (latest) {
            return queryInOrder(Message.class, "select m._id from message m where m.thread_id=? and m.is_delete<>1"
                    + " and m.creation_date>? order by m.creation_date asc limit ?", args);
        }
        // Sorted descending and then reversed, so the page holds the pageSize messages just before
        // the cursor, oldest first.
        List<Message> messages = queryInOrder(Message.class, "select m._id from message m where m.thread_id=? and m.is_delete<>1"
                + " and m.creation_date<? order by m.creation_date desc limit ?", args);
        Collections.reverse(messages);
        return messages;
    }

    /**
     * The messages of a thread stored after the one with lastMessageId, oldest first.
     */
    public List<Message> getMessagesAfter(long lastMessageId, long threadId) {
        return queryInOrder(Message.class, "select m._id from message m where m.thread_id=? and m.is_delete<>1 and m._id>?"
                + " order by m.creation_date asc", new String[]{String.valueOf(threadId), String.valueOf(lastMessageId)});
    }

    /**
     * Marks every thread of the current user read on the phone.
     */
    public void markAllRead() {
        // Only the phone's counts are cleared; the server is not told here.
        dbHelper.getRuntimeExceptionDao(ThreadStatistics.class).updateRaw(
                "update message_statistics set unread_count=0 where user_id=?", userArg());
    }

    /**
     * Hides a thread from the lists; a null thread (already gone) is skipped.
     */
    public void removeThread(Thread thread) {
        if (thread != null) {
            // This is a soft delete: rows with is_delete=1 are left out by the list queries in
            // this class.
            dbHelper.getRuntimeExceptionDao(Thread.class).updateRaw(
                    "update thread set is_delete=1 where _id=?", String.valueOf(thread.id));
        }
    }

    /**
     * Hides the broker's threads with one user, e.g. a client just blacklisted.
     */
    public void deleteThreadsWithRelUser(long userId, long relUserId) {
        dbHelper.getRuntimeExceptionDao(Thread.class).updateRaw(
                "update thread set is_delete=1 where user_id=? and rel_user_id=?",
                String.valueOf(userId), String.valueOf(relUserId));
    }

    /**
     * Clears all the broker's messages on the server, then hides the threads on the phone.
     */
    public boolean deleteAllThreads(long userId) {
        // The server goes first: if the check throws, the local threads stay visible. Otherwise
        // this always returns true.
        apiClient.emptyMsg(buildToken()).validateOrThrow();
        dbHelper.getRuntimeExceptionDao(Thread.class).updateRaw(
                "update thread set is_delete=1 where user_id=?", String.valueOf(userId));
        return true;
    }

}
