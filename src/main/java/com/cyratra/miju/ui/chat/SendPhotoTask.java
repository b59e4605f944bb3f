/*
 * Background task that uploads a chat photo and updates the pending Message: runTask compresses
 * the file, uploads it with an account token under the current thread's objectId, and updates the
 * thread. finish relies on the sentPic set by runTask and, on success, marks the message sent with
 * the picture's guid and refreshes the list.
 */
package com.cyratra.miju.ui.chat;

import android.app.Activity;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.enums.PhotoCategory;
import com.cyratra.miju.enums.SendStatus;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.ui.task.BaseDialogTask;
import com.cyratra.miju.util.ImageCompressor;

import java.io.File;

import org.springframework.core.io.FileSystemResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

final class SendPhotoTask extends BaseDialogTask<File, Void>
{
    final ChattingUI chattingUi;

    public SendPhotoTask(ChattingUI chattingUi, Activity context, Message message)
    {
        super(context);
        this.chattingUi = chattingUi;
        this.errorMessage = "发送图片信息失败";
        this.message3 = message;
    }

    private Message message3;
    private Pic sentPic;
    
    @Override
    protected void finish(Boolean result)
    {
        try
        {
            super.finish(result);
            // On failure the message keeps its previous body and state, but the list still scrolls
            // to position 0 below.
            if (result)
            {
                this.message3.body=this.sentPic.guid;
                this.message3.msgStateType = SendStatus.HAS_SENDED;
                chattingUi.messageAdapter.notifyDataSetChanged();
                // When the list shows no rows, recent messages are loaded as well.
                if (chattingUi.messageList.getCount() <= 0)
                {
                    chattingUi.loadRecentMessages();
                }
                chattingUi.dataChanged = true;
            }
            chattingUi.scrollToPosition(0);
        }
        catch (Exception e)
        {
            AppLogger.logError("ChattingUI", e.getMessage());
        }
    }

    @Override
    protected void runTask(File... params)
    {
        // Only the first file argument is used; it is compressed first, and the compressed file is
        // what gets uploaded.
        File file = ImageCompressor.compressForScreen(params[0]);
       
        MultiValueMap<String, Object> param = new LinkedMultiValueMap<String, Object>();
        param.add("body", new FileSystemResource(file));
        
        String token = this.chattingUi.accountService.buildToken();
        long bizId = this.chattingUi.thread.objectId;
        this.sentPic = this.chattingUi.syncService.uploadPhoto(5,
                PhotoCategory.MSG_PHOTO.value, 202, bizId, "-1", token, param, file);
        
        this.chattingUi.thread = this.chattingUi.updateThread(2, this.sentPic.guid);
    }
}
