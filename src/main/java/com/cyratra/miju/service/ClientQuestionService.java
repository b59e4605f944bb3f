package com.cyratra.miju.service;

import android.content.Context;

import org.androidannotations.annotations.EBean;

/**
 * Client questions and the broker's replies.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ClientQuestionService extends BaseService {

    public ClientQuestionService(Context context) {
        super(context);
    }

}
