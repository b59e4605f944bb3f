package com.cyratra.miju.service;

import android.content.Context;

import org.androidannotations.annotations.EBean;

/**
 * Estates (properties) and districts of the logged-in broker's houses.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PropertyService extends BaseService {

    public PropertyService(Context context) {
        super(context);
    }

}
