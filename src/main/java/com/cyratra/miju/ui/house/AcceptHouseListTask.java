/*
 * Runnable that hands a list captured at construction to the owner's showHouses. Any
 * RuntimeException from that call is logged and not rethrown.
 */
package com.cyratra.miju.ui.house;

import android.util.Log;

import java.util.List;

class AcceptHouseListTask implements Runnable {

    final AcceptShareHouseUI_ owner;
    private final List houseList;

    AcceptHouseListTask(AcceptShareHouseUI_ owner, List houseList) {
        this.owner = owner;
        this.houseList = houseList;
    }

    @Override
    public void run() {
        try {
            owner.showHouses(houseList);
        } catch (RuntimeException e) {
            // Logging here keeps a failure in showHouses from escaping to the thread that runs
            // this task.
            Log.e("AcceptShareHouseUI_", "A runtime exception was thrown while executing code in a runnable", e);
        }
    }

}
