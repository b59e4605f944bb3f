/*
 * Long-pressing a row opens a confirmation dialog: its delete button runs DeleteConfirmListener2
 * for that row and its cancel button closes it.
 */
package com.cyratra.miju.ui.client2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

class ThreadLongClickListener implements OnItemLongClickListener {
    final MsgBaseFragment fragment;

    ThreadLongClickListener(MsgBaseFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        new AlertDialog.Builder(fragment.getActivity()).setTitle("温馨提示").setIcon(android.R.drawable.ic_dialog_info).setMessage("请确定是否要删除该消息吗？").setPositiveButton("删除", new DeleteConfirmListener2(this, i)).setNegativeButton("取消", new DeleteCancelListener2(this)).create().show();
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        return true;
    }
}
