/*
 * Dialog-backed background task that creates a house tag from a form and returns the created tag
 * to the calling screen. runTask stores the service result in houseTag, and finish reads that
 * field afterwards. The tag is only sent back when the run succeeded and produced a non-null tag.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Intent;

import com.cyratra.miju.domain.HouseTag;
import com.cyratra.miju.ui.task.BaseDialogTask;

import org.springframework.util.MultiValueMap;

final class AddHouseTagTask extends BaseDialogTask<MultiValueMap, Void> {

    final AddHouseTagUI owner;

    HouseTag houseTag;

    public AddHouseTagTask(AddHouseTagUI owner, Activity activity) {
        super(activity);
        this.owner = owner;
        successMessage = "保存房源标签成功";
        message = "正在保存房源标签";
    }

    @Override
    protected void showError() {
        // An error message containing the parameter-format text gets a toast about allowed tag
        // characters. A null exception, a null message or any other text uses the base error
        // display.
        if (exception != null && exception.getMessage() != null && exception.getMessage().indexOf("参数格式不正确") != -1) {
            showToast("标签只包含中英文字符与数字");
        } else {
            super.showError();
        }
    }

    @Override
    protected void finish(Boolean successful) {
        super.finish(successful);
        // On success the tag travels back as the "houseTag" extra with RESULT_OK, and only then
        // does the screen close.
        if (successful && houseTag != null) {
            Intent houseTagIntent = new Intent();
            houseTagIntent.putExtra("houseTag", houseTag);
            owner.setResult(Activity.RESULT_OK, houseTagIntent);
            owner.finish();
        }
    }

    @Override
    protected void runTask(MultiValueMap... multiValueMaps) {
        MultiValueMap form = multiValueMaps[0];
        // Only the first form passed in is used.
        houseTag = owner.houseService.createHouseTag(owner.user.id, form);
    }

}
