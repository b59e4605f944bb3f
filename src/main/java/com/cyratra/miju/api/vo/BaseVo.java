/*
 * Serializable base for value objects whose toString delegates to ObjectStringifier; CityVo,
 * CityzoneVo and CompanyVo override it.
 */
package com.cyratra.miju.api.vo;

import com.cyratra.miju.util.ObjectStringifier;

import java.io.Serializable;

public class BaseVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        return ObjectStringifier.stringify(this);
    }

}
