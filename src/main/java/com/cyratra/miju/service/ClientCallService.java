package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.ClientCallListData;
import com.cyratra.miju.api.result.ClientCallListResult;
import com.cyratra.miju.api.result.ResponseCallData;
import com.cyratra.miju.api.result.ResponseCallResult;

import org.androidannotations.annotations.EBean;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client call requests ("请经纪人联系我") and the broker's responses to them.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ClientCallService extends BaseService {

    public ClientCallService(Context context) {
        super(context);
    }

    public ClientCallListData getClientCallList(int orderBy, int start, int limit) {
        // The facade is passed (orderBy, limit, start), the reverse of this method's order of
        // start and limit.
        ClientCallListResult result = apiClient.getClientCallList(buildToken(), orderBy, limit, start);
        result.validateOrThrow();
        return result.getData();
    }

    /**
     * Answers a call request; the server opens the chat thread with the client and returns it.
     */
    public ResponseCallData getResponseCall(long callId) {
        // This is a form post. The call id is sent as its decimal string with the token.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("callId", String.valueOf(callId));
        ResponseCallResult result = apiClient.responseCall(params);
        result.validateOrThrow();
        return result.getData();
    }

}
