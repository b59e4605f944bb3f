/*
 * Sends feedback text through the screen's userService off the main thread. It shows a progress
 * dialog in onPreExecute and dismisses it in onPostExecute. doInBackground returns true on
 * success; any exception is stored and makes the result false. On success onPostExecute shows a
 * confirmation toast and finishes the screen; on failure it shows the stored exception's message.
 */
package com.cyratra.miju.ui.setting;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.cyratra.miju.util.CommonUtils;

/**
 * Description:反馈按钮提交的异步后台任务
 */
class UserFeedbackTask extends AsyncTask<Void,Void,Boolean>
{

	private final String content;
    /**
     * Set only in the failure branch of doInBackground and read by onPostExecute only when the
     * result is false.
     */
    Exception exception = null;
    ProgressDialog progressDialog = null;
    final UserFeedbackUI feedbackUI;
    
     UserFeedbackTask (final UserFeedbackUI theUserfeedbackui, final String txtTemp)
    {
    	feedbackUI = theUserfeedbackui;
    	content = txtTemp;
    }

    @Override
    protected Boolean doInBackground (Void... params)
    {
        try
        {
        	 feedbackUI.userService.sendFeedBack(content);
        	 return true;
        }
        catch ( Exception ex)
        {
            this.exception = ex;
            ex.printStackTrace();

            return false;
        }
    }

    @Override
    protected void onPostExecute (Boolean result)
    {
        CommonUtils.dismissDialog(progressDialog);

        if (result == true)
        {
        	feedbackUI.showToast("提交反馈成功");
        	feedbackUI.finish();
        }
        else
        {
            feedbackUI.showToast(exception.getMessage());
        }
    }
    

	@Override
	protected void onPreExecute ()
	{
	    progressDialog = CommonUtils.showProgressDialog(feedbackUI.getActivity(), "正在提交反馈,请稍后..." );
	}
}
