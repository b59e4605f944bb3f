/*
 * Collects launch extras for FindClientByPropertyUI_ in one Intent. withType, withPropertyId and
 * withPropertyName each store a value and return the builder so the calls chain. start hands the
 * finished Intent to the context given at construction.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.content.Intent;

public class FindClientByPropertyIntentBuilder {
    private Context context_;
    private final Intent intent_;

    public FindClientByPropertyIntentBuilder(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(this.context_, FindClientByPropertyUI_.class);
    }

    public FindClientByPropertyIntentBuilder withType(int type) {
        this.intent_.putExtra("type", type);
        return this;
    }

    /**
     * Because value is a Long object, Java picks the Serializable overload of putExtra, so a null
     * id is stored as null and is never unboxed.
     */
    public FindClientByPropertyIntentBuilder withPropertyId(Long value) {
        this.intent_.putExtra("propertyId", value);
        return this;
    }

    public FindClientByPropertyIntentBuilder withPropertyName(String value) {
        this.intent_.putExtra("propertyName", value);
        return this;
    }

    public void start() {
        this.context_.startActivity(this.intent_);
    }
}
