/*
 * Builds an Intent aimed at FindClientByConditionUI_ and fills its extras through chained with
 * calls, each of which returns the builder. start launches the Intent from the context given at
 * construction. The extras go under the keys "type" and "requirementModel".
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.model.RequirementModel;

public class FindClientByConditionIntentBuilder {
    private Context context_;
    private final Intent intent_;

    public FindClientByConditionIntentBuilder(Context context) {
        this.context_ = context;
        this.intent_ = new Intent(this.context_, FindClientByConditionUI_.class);
    }

    public FindClientByConditionIntentBuilder withType(int type) {
        this.intent_.putExtra("type", type);
        return this;
    }

    public FindClientByConditionIntentBuilder withRequirementModel(RequirementModel value) {
        this.intent_.putExtra("requirementModel", value);
        return this;
    }

    public void start() {
        this.context_.startActivity(this.intent_);
    }
}
