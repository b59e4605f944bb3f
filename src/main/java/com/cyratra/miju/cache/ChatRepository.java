/*
 * Stores chat data (messages, threads, thread statistics and users) through DaoUtils and the
 * inherited dbHelper. Each method looks up the row under the given id. It writes the given object
 * when no row exists, or when the object differs and passes a usn test, and otherwise returns the
 * stored row. upsertThread calls the other three for its nested objects and upsertMessage calls
 * upsertUser, so one call can write several rows.
 */
package com.cyratra.miju.cache;

import android.content.Context;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.ThreadStatistics;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.service.BaseService;
import com.cyratra.miju.util.DaoUtils;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ChatRepository extends BaseService {
    public ChatRepository(Context context) {
        super(context);
    }

    /**
     * Returns null when messageId is not positive and message is null, and returns the stored row
     * when no message is given. The lookup uses messageId, not message.id. There is no usn test
     * here, so any message that differs replaces the stored one.
     */
    public Message upsertMessage(long messageId, Message message) {
        if (messageId > 0 || message != null) {
            Message rawMessage = DaoUtils.queryById(dbHelper, Message.class, messageId);
            if (rawMessage == null || (message != null && !rawMessage.equals(message))) {
                // This is reachable only with messageId > 0, no stored row and no message; a
                // placeholder holding just the id is saved.
                if (rawMessage == null && message == null && messageId != 0) {
                        message = new Message();
                        message.id = messageId;
                }

                // The passed object is changed in place: a missing owner becomes the current user,
                // and relUser is replaced by what upsertUser returns.
                if (message.user == null) {
                    message.user = getCurrentUser();
                }
                if (message.relUserId != 0 || message.relUser != null) {
                    message.relUser = upsertUser(message.relUserId, message.relUser);
                }
                DaoUtils.saveOrUpdate(dbHelper, message, message.id);

                Message newMessage = DaoUtils.queryById(dbHelper, Message.class, message.id);
                AppLogger.trace("Message", newMessage.toString());

                // Returns the saved object; the re-read row only feeds the trace log.
                return message;
            }
            return rawMessage;
        }

        return null;
    }

    public Thread upsertThread(long threadId, Thread thread) {
        if (threadId > 0 || thread != null) {
            Thread rawThread = DaoUtils.queryById(dbHelper, Thread.class, threadId);
            // Example: a stored usn of 5 and an incoming usn of 5 with other field values
            // overwrites the row, while an incoming usn of 4 returns the stored row.
            if (rawThread == null || (thread != null && !rawThread.equals(thread) && rawThread.usn <= thread.usn)) {
                if (rawThread == null && thread == null && threadId != 0) {
                        thread = new Thread();
                        thread.id = threadId;
                }

                if (thread.user == null) {
                    thread.user = getCurrentUser();
                }
                if (thread.relUser != null || thread.relUserId != 0) {
                    thread.relUser = upsertUser(thread.relUserId, thread.relUser);
                }
                // Before it is upserted, the last message is linked back to this thread and gets
                // its owner and threadId filled where they are missing.
                if (thread.lastMessage != null || thread.lastMessageId != 0) {
                    if (thread.lastMessage != null) {
                        if (thread.user != null && thread.lastMessage.user == null) {
                            thread.lastMessage.user = thread.user;
                        }
                        if (thread.lastMessage.thread == null) {
                            thread.lastMessage.thread = thread;
                        }
                        if (thread.id != 0 && thread.lastMessage.threadId == 0) {
                            thread.lastMessage.threadId = thread.id;
                        }
                    }
                    thread.lastMessage = upsertMessage(thread.lastMessageId, thread.lastMessage);
                }
                if (thread.threadStatistics != null || thread.threadStatisticsId != 0) {
                    if (thread.threadStatistics != null) {
                        thread.threadStatistics.thread = thread;
                        thread.threadStatistics.threadId = thread.id;
                    }

                    thread.threadStatistics = upsertThreadStatistics(thread.threadStatisticsId, thread.threadStatistics);
                }
                // The thread is written last, after its nested objects are upserted and the
                // returned instances are assigned back to its fields.
                DaoUtils.saveOrUpdate(dbHelper, thread, thread.id);
                return thread;
            }
            return rawThread;
        }

        return null;
    }

    public ThreadStatistics upsertThreadStatistics(long threadStatisticsId, ThreadStatistics threadStatistics) {
        if (threadStatisticsId > 0 || threadStatistics != null) {
            ThreadStatistics rawThreadStatistics = DaoUtils.queryById(dbHelper, ThreadStatistics.class, threadStatisticsId);
            // A strictly greater usn is required here, so an equal usn keeps the stored row,
            // unlike in upsertThread.
            if (rawThreadStatistics == null || (threadStatistics != null && !rawThreadStatistics.equals(threadStatistics) && rawThreadStatistics.usn < threadStatistics.usn)) {
                if (rawThreadStatistics == null && threadStatistics == null && threadStatisticsId != 0) {
                    threadStatistics = new ThreadStatistics();
                    threadStatistics.id = threadStatisticsId;
                }

                if (threadStatistics.user == null) {
                    threadStatistics.user = getCurrentUser();
                }
                DaoUtils.saveOrUpdate(dbHelper, threadStatistics, threadStatistics.id);

                return threadStatistics;
            }
            return rawThreadStatistics;
        }
        return null;
    }

    public User upsertUser(long userId, User user) {
        if (userId > 0 || user != null) {
            User rawUser = DaoUtils.queryById(dbHelper, User.class, userId);
            // The same strict usn rule applies, read through getUsn(), and no owner is filled in
            // for users.
            if (rawUser == null || (user != null && !rawUser.equals(user) && rawUser.getUsn() < user.getUsn())) {
                if (rawUser == null && user == null && userId != 0) {
                    user = new User();
                    user.id = userId;
                }
                DaoUtils.saveOrUpdate(dbHelper, user, user.id);
                return user;
            }
            return rawUser;
        }
        return null;
    }
}
