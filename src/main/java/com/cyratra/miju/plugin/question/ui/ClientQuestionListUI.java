/*
 * Activity that lists client questions page by page with pull-to-refresh and opens a reply or
 * edit-reply screen for the tapped question. loadQuestions fetches offset pageIndex * pageSize in
 * the background, then calls showQuestions or showError on the UI thread. pageIndex is the shared
 * paging state: header refresh and a sent reply reset it to 0, footer refresh raises it before
 * loading, and showError lowers it again on failure. Page 0 replaces the list and later pages are
 * appended.
 */
package com.cyratra.miju.plugin.question.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;

import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.plugin.question.model.Question;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.OnHeaderRefreshListener;
import com.cyratra.miju.ui.common.LoadMoreListener;
import com.cyratra.miju.ui.common.PullToRefreshView;
import com.cyratra.miju.ui.common.QuestionListAdapter;
import com.cyratra.miju.ui.common.TitleBar;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903100)
public class ClientQuestionListUI
    extends BaseActivity
    implements OnHeaderRefreshListener, LoadMoreListener
{

    /** 拼出客户名称及其买房、租房、出租、出售身份 */
    static String formatClientName(Question question)
    {
        String s;

        s = null;
        // Returns null when the question has no client account.
        if(question.clientAccount != null)
        {
            BrokerClient clientaccount = question.clientAccount;
            java.lang.StringBuffer stringbuffer = new StringBuffer();
            String roles = "";
            // Roles are joined in a fixed order: buyer, tenant, leasee, seller. A client flagged
            // isBuyer and isSeller gets the name followed by both labels in brackets, separated by
            // a full-width comma.
            if(clientaccount.isBuyer)
            	roles = "买房";
            if(clientaccount.isTenant)
                if(roles.equals(""))
                	roles = "租房";
                else
                	roles = "买房，租房";
            if(clientaccount.isLeasee)
                if(roles.equals(""))
                	roles = "出租";
                else
                	roles = roles + "，出租";
            if(clientaccount.isSeller)
                if(roles.equals(""))
                	roles = "出售";
                else
                	roles = roles + "，出售";
            
            // Assumes clientInfo and its user are present whenever clientAccount is set.
            String name = clientaccount.clientInfo.user.name;
            if(!roles.equals("")){
            	s = stringbuffer.append(name).append("[").append(roles).append("]").toString();
            } else {
            	s = name;
            }
        }
        return s;
    }

	@Bean
    TitleBar titleBar;
    
    @AfterViews
    void initViews(){
        // The activity serves as both the header and the footer refresh listener.
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        titleBar.setTitle("提问");
        titleBar.addTextItem("历史",new ClientQuestionListClickListener(this));
        // Shown before the first load and dismissed by showQuestions or showError.
        progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在努力为您加载数据...");
        loadQuestions();
	}

	@ViewById(resName = "listView")
    ListView listView;
	@ViewById(resName = "refreshView")
    PullToRefreshView refreshView;
	@Bean
    QuestionListAdapter adapter;
	
	@ItemClick(2131099890)
	void onQuestionClick(int pos){
		try{
		// The formatted name is written back into the account because the reply screens display
		// clientAccount.name.
		Question question = adapter.getItem(pos);
        if(question.clientAccount != null)
        	question.clientAccount.name = formatClientName(question);
        this.hideKeyboard();
        // reply 0 opens the reply screen and any other value opens the edit-reply screen; both use
        // request code 2, which onReplyActivityResult handles.
        if(question.reply == 0)
        	ReplyQuestionUI_.builder(getActivity()).setModel(question).start(2);
        else
        	EditReplyQuestionUI_.builder(getActivity()).setModel(question).start(2);
		}catch(Exception ex){
			// Any exception while opening is only printed, so the tap then has no effect.
			ex.printStackTrace();
		}
	}

	@OnActivityResult(2)
	void onReplyActivityResult(int result,Intent data){
		// -1 is RESULT_OK. Only a reply that was actually sent triggers a reload, from the first
		// page, so the reloaded page replaces the list instead of being appended again.
		if(result == -1) {
			pageIndex = 0;
			loadQuestions();
		}
	}
	
	@UiThread
	void showQuestions(ClientQuestionData clientquestiondata)
    {
        CommonUtils.dismissDialog(progressDialog);
        // Both refresh indicators are completed, whichever gesture started the load.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
        // A null result or null list leaves the current list untouched.
        if(clientquestiondata != null && clientquestiondata.list != null)
        {
            // Page 0 or an empty list replaces the list; a later page is appended. With pageIndex
            // 2 and ten items per page, the third page's rows go after the first 20.
            if(questions == null || questions.size() == 0 || pageIndex == 0)
                questions = clientquestiondata.list;
            else
            if(pageIndex > 0)
                questions.addAll(clientquestiondata.list);
            adapter.setItems(questions);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // After a load past the first page, scrolls to the start of the newest page: with 30
            // items and pageSize 10 the selection is 21.
            if(questions.size() > pageSize)
                listView.setSelection(questions.size() - pageSize + 1);
        }
    }
	
	ProgressDialog progressDialog;
    ArrayList<Question> questions;
	@Bean
    ClientQuestionService service;

    /**
     * Zero-based page number; the offset sent to the service is pageIndex times pageSize.
     */
    int pageIndex = 0;
    int pageSize = 10;
	
    
    
    
    @Override
	public void onFooterRefresh(PullToRefreshView view) {
    	// Advances before loading. showError rolls it back if the load fails.
    	pageIndex++;
    	loadQuestions();
		
	}
    
    @UiThread
    void showError(String msg){
        CommonUtils.dismissDialog(progressDialog);
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
        // Undoes the increment made by onFooterRefresh, so the same page is asked for next time;
        // page 0 stays at 0.
        if(pageIndex > 0)
        	pageIndex--;
        showToast(msg);
    }
    
	@Background
    void loadQuestions()
    {
        try{
        	// For pageIndex 1 this asks for 10 questions starting at offset 10.
        	showQuestions(service.getClientQuestions(pageIndex * pageSize, pageSize));
        }
        catch(Exception ex){
        	ex.printStackTrace();
        	// showError also clears the dialog and both refresh indicators.
        	showError(ex.getMessage());
        }
    }

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageIndex = 0;
        loadQuestions();
		
	}
	
	@Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Replaces the default exit animation with the two given animation resources.
        overridePendingTransition(0x7f040006, 0x7f040007);
    }


}
