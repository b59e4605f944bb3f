/*
 * Fluent builder for the HouseHomepageUI_ intent. Each with-method writes one extra under a fixed
 * key and returns the same builder, so calls chain in any order. A repeated key keeps its last
 * value. start or startForResult then launches the screen with whatever extras were set, and unset
 * extras are simply absent.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.api.vo.HouseInfo;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseRequirement;

public class HouseHomepageIntentBuilder {

    private final Intent intent;
    private Context context;

    public HouseHomepageIntentBuilder(Context context) {
        this.context = context;
        intent = new Intent(context, HouseHomepageUI_.class);
    }

    /**
     * reqId is stored as a long, so the homepage must read it with getLongExtra. Reading it as an
     * int returns the default instead.
     */
    public HouseHomepageIntentBuilder withReqId(long reqId) {
        intent.putExtra("reqId", reqId);
        return this;
    }

    /**
     * HouseInfo, Client, BrokerClient, House and HouseRequirement each go through one of Intent's
     * object putExtra overloads, such as Serializable or Parcelable. Their values are only
     * available to the receiver through the matching getter.
     */
    public HouseHomepageIntentBuilder withHouseInfo(HouseInfo houseInfo) {
        intent.putExtra("houseInfo", houseInfo);
        return this;
    }

    public HouseHomepageIntentBuilder withClient(SelectCustomByPhoneVo.Client client) {
        intent.putExtra("client", client);
        return this;
    }

    public HouseHomepageIntentBuilder withBrokerClient(BrokerClient brokerClient) {
        intent.putExtra("brokerClient", brokerClient);
        return this;
    }

    public HouseHomepageIntentBuilder withHouse(House house) {
        intent.putExtra("house", house);
        return this;
    }

    public HouseHomepageIntentBuilder withHouseRequirement(HouseRequirement houseRequirement) {
        intent.putExtra("houseRequirement", houseRequirement);
        return this;
    }

    /**
     * isReq, isBlack, isSave and isChatting are boolean extras. A receiver reading one that was
     * never set gets the default it passes to getBooleanExtra.
     */
    public HouseHomepageIntentBuilder withIsReq(boolean isReq) {
        intent.putExtra("isReq", isReq);
        return this;
    }

    /**
     * Always a plain start, even from an Activity, so no result comes back.
     */
    public void start() {
        context.startActivity(intent);
    }

    /**
     * When the context is not an Activity, the request code is dropped and a plain start is used.
     */
    public void startForResult(int requestCode) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
            activity.startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * An int extra, unlike customerId below, which is a long.
     */
    public HouseHomepageIntentBuilder withRequireType(int requireType) {
        intent.putExtra("requireType", requireType);
        return this;
    }

    public HouseHomepageIntentBuilder withCustomerId(long customerId) {
        intent.putExtra("customerId", customerId);
        return this;
    }

    public HouseHomepageIntentBuilder withIsBlack(boolean isBlack) {
        intent.putExtra("isBlack", isBlack);
        return this;
    }

    public HouseHomepageIntentBuilder withIsSave(boolean isSave) {
        intent.putExtra("isSave", isSave);
        return this;
    }

    public HouseHomepageIntentBuilder withIsChatting(boolean isChatting) {
        intent.putExtra("isChatting", isChatting);
        return this;
    }

}
