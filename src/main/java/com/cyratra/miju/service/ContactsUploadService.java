package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.domain.ThreadStatistics;

import org.androidannotations.annotations.EBean;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Reports read threads to the server, so the thread's unread count is cleared there and on the
 * phone.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ContactsUploadService extends BaseService {

    public ContactsUploadService(Context context) {
        super(context);
    }

    /**
     * Marks the thread's messages read on the server, then clears its unread count on the phone.
     */
    public void uploadUserInfo(long threadId) {
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("threadId", String.valueOf(threadId));
        // The server goes first: if the check throws, the phone's unread count is left as it was,
        // so the two stay in step.
        apiClient.readMessage(params).validateOrThrow();
        // A thread without a statistics row is left unchanged.
        dbHelper.getRuntimeExceptionDao(ThreadStatistics.class).updateRaw(
                "update message_statistics set unread_count=0 where thread_id=?", String.valueOf(threadId));
    }

}
