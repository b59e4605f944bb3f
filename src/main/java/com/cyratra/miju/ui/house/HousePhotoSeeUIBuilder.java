/*
 * Collects extras for the photo viewer screen in an Intent aimed at HousePhotoSeeUI_, then
 * launches that screen with start. Each setter stores one extra under a fixed key and returns the
 * builder, so calls chain; the viewer has to read the same keys. Calling a setter twice overwrites
 * the earlier value.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.content.Intent;

import com.cyratra.miju.domain.PhotoTextGroup;

public class HousePhotoSeeUIBuilder {

    private final Intent intent;
    private Context context;


    public HousePhotoSeeUIBuilder(Context c) {
        context = c;
        intent = new Intent(c, HousePhotoSeeUI_.class);
    }

    public HousePhotoSeeUIBuilder setIndex(int index) {
        intent.putExtra("index", index);
        return this;
    }

    public HousePhotoSeeUIBuilder setPhotoTextGroupId(long photoTextGroupId) {
        intent.putExtra("photoTextGroupId", photoTextGroupId);
        return this;
    }

    public HousePhotoSeeUIBuilder setBrokerHouseId(long brokerHouseId) {
        intent.putExtra("brokerHouseId", brokerHouseId);
        return this;
    }

    /**
     * putExtra accepts the group only because PhotoTextGroup is Serializable or Parcelable; the
     * viewer gets a copy, not this instance.
     */
    public HousePhotoSeeUIBuilder setPhotoTextGroup(PhotoTextGroup photoTextGroup) {
        intent.putExtra("photoTextGroup", photoTextGroup);
        return this;
    }

    /**
     * The enum constant travels as a Serializable extra.
     */
    public HousePhotoSeeUIBuilder setShowType(PhotoShowType showType) {
        intent.putExtra("showType", showType);
        return this;
    }

    public HousePhotoSeeUIBuilder setGuids(String[] guids) {
        intent.putExtra("guids", guids);
        return this;
    }



    public void start() {
        context.startActivity(intent);
    }
}
