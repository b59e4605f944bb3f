package com.cyratra.miju.service;

import android.content.Context;

import org.androidannotations.annotations.EBean;

/**
 * Client call requests and the broker's responses to them.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ClientCallService extends BaseService {

    public ClientCallService(Context context) {
        super(context);
    }

}
