/*
 * Empty base that only attaches the thread-group layout annotation; all behaviour comes from
 * MsgBaseFragment.
 */
package com.cyratra.miju.ui.client2;

import com.cyratra.miju.R;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.client_thread_groups)
public class MsgAllFragmentBase extends MsgBaseFragment {

}
