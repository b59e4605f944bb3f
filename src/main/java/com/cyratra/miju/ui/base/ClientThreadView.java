/*
 * Wraps an inflated client-thread layout and wires its three clickable areas to listeners. One
 * opens the new-client screen, one opens the chat for the user's thread, and one takes no action.
 * The chat path first asks the thread service for an existing thread. When there is none,
 * loadThread fetches threads in the background and stores them in threadsResult, and openChat then
 * starts the chat screen on the UI thread if the result holds a thread. Fields such as thread,
 * user, limit and threadService are package-visible, so the listener classes read and write them
 * directly.
 */
package com.cyratra.miju.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ThreadData;
import com.cyratra.miju.api.result.ThreadsResult;
import com.cyratra.miju.app.MBApplication;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.chat.ChattingUI_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

@EBean
public class ClientThreadView extends ContextHolder
{
    @Bean
    AccountService dataService;
    /**
     * Passed by ChatClickListener as the last argument of findThreadByUserRelUserType.
     */
    int limit = 5;
    public TextView statusText;
    public FrameLayout frameLayout;
    private TextView actionText;
    private LinearLayout newClientLayout;
    private LinearLayout chatLayout;
    private View view;
    Context context12;
    com.cyratra.miju.domain.Thread thread;
    User user;
    @Bean
    ThreadService threadService;
    ThreadsResult threadsResult;

    public ClientThreadView(Context context) 
    {
        super(context);
        // Inflated with a null parent, so the XML root's layout params are not applied until a
        // caller attaches getView() to a container.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_client_thread, null);
    }

    public View getView()
    {
        return this.view;
    }

    @UiThread
    protected void showToast(String string)
    {
    	Toast.makeText(this.context12, string, Toast.LENGTH_SHORT).show();
    }

    @AfterViews
    void initViews()
    {
        context12 = MBApplication.getInstance().getBaseContext();
        // Must be set before any chat click, because ChatClickListener dereferences user.id.
        user = dataService.getCurrentUser();
        statusText = (TextView) view.findViewById(R.id.txt_client_status);
        frameLayout = (FrameLayout)this.view.findViewById(R.id.frame_client_list);
        actionText = (TextView) view.findViewById(R.id.action_client_chat);
        newClientLayout = (LinearLayout) view.findViewById(R.id.layout_new_client_click);
        chatLayout = (LinearLayout) view.findViewById(R.id.layout_client_preview);
        this.newClientLayout.setOnClickListener(new NewClientClickListener(this));
        this.chatLayout.setOnClickListener(new ChatClickListener(this));
        this.actionText.setOnClickListener(new EmptyClickListener(this));
    }


    @Background
    void loadThread()
    {
        try
        {
            threadsResult = this.threadService.fetchThreads();
        }
        catch (Exception localException)
        {
            // Runs on the background thread; showToast moves the toast to the main thread.
            showToast(localException.getMessage());
            return;
        }
        finally
        {
            // Runs after the try and also after the catch's return. openChat is reached only when
            // both the result and its data are non-null.
            if (this.threadsResult != null && this.threadsResult.getData() != null)
            {
                openChat();
            }
        }
    }

    @UiThread
    void openChat()
    {
        // Casts getData() to ThreadData and relies on loadThread having already checked
        // threadsResult and its data for null.
        if (((ThreadData) this.threadsResult.getData()).thread != null)
        {
            this.thread = ((ThreadData) this.threadsResult.getData()).thread;
            // Uses the same request code 5 as ChatClickListener, so both routes into the chat
            // screen report results under one code.
            ChattingUI_.builder(this.context).putThread(this.thread).startForResult(5);
        }
    }
}
