/*
 * Wraps the REST calls for client questions and broker replies. Each method calls the API client
 * with the token from buildToken, runs validateOrThrow on the result, and then returns its data.
 * The list methods page by start and limit, and the reply is posted as a form.
 */
package com.cyratra.miju.service;

import android.content.Context;

import com.cyratra.miju.api.result.BrokerReplyData;
import com.cyratra.miju.api.result.BrokerReplyResult;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.api.result.ClientQuestionResult;
import com.cyratra.miju.api.result.ReplyClientQuestionResult;

import org.androidannotations.annotations.EBean;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Client questions and the broker's replies.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ClientQuestionService extends BaseService {

    public ClientQuestionService(Context context) {
        super(context);
    }

    /**
     * All clients' open questions.
     */
    public ClientQuestionData getClientQuestions(int start, int limit) {
        ClientQuestionResult result = apiClient.getClientQuestionList(start, limit, buildToken());
        // The check runs before getData, so the data is read only after validation has run.
        result.validateOrThrow();
        return result.getData();
    }

    /**
     * The questions this broker has replied to.
     */
    public ClientQuestionData getBrokerReplyClientQuestions(int start, int limit) {
        ClientQuestionResult result = apiClient.getBrokerReplyClientQuestionList(start, limit, buildToken());
        result.validateOrThrow();
        return result.getData();
    }

    /**
     * The questions of one client.
     */
    public ClientQuestionData getQuestionsByModel(long clientId, int start, int limit) {
        ClientQuestionResult result = apiClient.getQuestionModelList(clientId, start, limit, buildToken());
        result.validateOrThrow();
        return result.getData();
    }

    public boolean replyClientQuestion(long questionId, String reply) {
        // The form carries the token, the question id and the reply text as strings, added in that
        // order.
        MultiValueMap params = new LinkedMultiValueMap<Object, Object>();
        params.add("token", buildToken());
        params.add("questionId", String.valueOf(questionId));
        params.add("reply", reply);
        ReplyClientQuestionResult result = apiClient.replyClientQuestion(params);
        result.validateOrThrow();
        // Boolean.TRUE.equals turns null data into false instead of throwing a
        // NullPointerException when it is unboxed.
        return Boolean.TRUE.equals(result.getData());
    }

    public BrokerReplyData getBrokerReply(long questionId) {
        // The question id and token go to the API as separate arguments, not as a form.
        BrokerReplyResult result = apiClient.brokerReply(questionId, buildToken());
        result.validateOrThrow();
        return result.getData();
    }

}
