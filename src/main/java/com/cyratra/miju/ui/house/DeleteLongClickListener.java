/*
 * On a long press of an item, shows a confirmation dialog. Its "删除" button resolves the pressed
 * position through DeleteConfirmListener, which reads from the grid adapter, and its "取消" button
 * just cancels.
 */
package com.cyratra.miju.ui.house;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteLongClickListener implements AdapterView.OnItemLongClickListener {

    final HouseByQueryUI owner;

    DeleteLongClickListener(HouseByQueryUI houseByQueryUI) {
        owner = houseByQueryUI;
    }

    @Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
        builder.setTitle("温馨提示")
        .setIcon(android.R.drawable.ic_dialog_info)
    	.setMessage("请确定是否要删除该房源吗？")
    	.setPositiveButton("删除", new DeleteConfirmListener(this, position))
    	.setNegativeButton("取消", new DeleteCancelListener(this));
        
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

}
