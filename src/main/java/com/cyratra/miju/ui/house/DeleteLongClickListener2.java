/*
 * On a long press of an item, shows the same confirmation dialog as DeleteLongClickListener. Here
 * the "删除" button goes through DeleteConfirmListener2, which reads from the owner's listAdapter.
 */
package com.cyratra.miju.ui.house;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteLongClickListener2 implements AdapterView.OnItemLongClickListener {

    final HouseByQueryUI owner;

	DeleteLongClickListener2(HouseByQueryUI houseByQueryUI) {
        owner = houseByQueryUI;
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
		builder.setTitle("温馨提示")
        .setIcon(android.R.drawable.ic_dialog_info)
    	.setMessage("请确定是否要删除该房源吗？")
    	.setPositiveButton("删除", new DeleteConfirmListener2(this, position))
    	.setNegativeButton("取消", new DeleteCancelListener2(this));
        
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

}
