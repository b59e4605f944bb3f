/*
 * Base fragment that logs onCreate and onDestroy under the runtime subclass's simple name and
 * offers a short toast helper bound to the host activity.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.cyratra.miju.http.AppLogger;

public class BaseFragment extends Fragment {

    /**
     * Built per instance from getClass(), so each subclass gets a logger named after itself rather
     * than after BaseFragment.
     */
    AppLogger logger = new AppLogger(this.getClass().getSimpleName());

    protected void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(String msg) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLogger.logDebug("LIFECYCLE onCreate", this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        AppLogger.logDebug("LIFECYCLE onDestroy", this.getClass().getSimpleName());
        super.onDestroy();
    }
}
