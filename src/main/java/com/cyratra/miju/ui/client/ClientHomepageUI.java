/*
 * Shows one client's homepage on the broker side. On start it shows a loading dialog, reads the
 * current user and account, hides the action row, then loads the client named by the clientId
 * extra on a background thread. showClientDetails then builds the name line with a role summary
 * and sets the follow and blacklist controls. It also wires the tab buttons to a pager adapter
 * and, for a client not blacklisted, loads question and house counts. Blacklist, star and delete
 * requests run in @Background methods whose finally blocks pass the outcome to @UiThread methods,
 * which dismiss requestDialog and update the views.
 */
package com.cyratra.miju.ui.client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.api.vo.ClientAccount;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.plugin.question.ui.SomeClientQuestionIntentBuilder;
import com.cyratra.miju.plugin.question.ui.SomeClientQuestionUI_;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseFragmentActivity;
import com.cyratra.miju.ui.broker.ClientRemarkUIBuilder;
import com.cyratra.miju.ui.broker.ClientRemarkUI_;
import com.cyratra.miju.ui.chat.SendMsgHousesIntentBuilder;
import com.cyratra.miju.ui.chat.SendMsgHousesUI_;
import com.cyratra.miju.ui.client2.ClientRequirementFragment;
import com.cyratra.miju.ui.client2.ClientRequirementFragment2;
import com.cyratra.miju.ui.client2.ClientRequirementFragmentBuilder;
import com.cyratra.miju.ui.common.CustomerActionCallback;
import com.cyratra.miju.ui.common.CustomerActionDialog;
import com.cyratra.miju.ui.common.MessageDialog;
import com.cyratra.miju.ui.common.MessageDialogListener;
import com.cyratra.miju.ui.common.SingleChoiceGroup;
import com.cyratra.miju.ui.common.YesNoDialog;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * The CustomerActionDialog actions (onBack, onCall, onChat, onStartarget) are handled here; the
 * MessageDialogListener callbacks onPositive and onNegative are empty.
 */
@EActivity(2130903093)
public class ClientHomepageUI extends BaseFragmentActivity implements MessageDialogListener, CustomerActionCallback {

    /**
     * Static so that the static setUiVisible can reach it. Every use dereferences it, so it must
     * be assigned before any blacklist, star, delete or remark result is handled.
     */
    public static ClientRequirementFragment2 detailViews;

    /**
     * Set by loadClientInBackground and null until that succeeds; onStartarget, onChat and
     * onRemarkResult dereference it without a null check.
     */
    SelectCustomByPhoneVo.Client client;
    ProgressDialog requestDialog, loadingDialog;

    /**
     * These are not injected: onRemarkResult assigns them from detailViews, and they are read only
     * once showingRemarkSummary is false.
     */
    TextView nameView, phoneView, remarkView;
    ImageView phoneIcon, remarkIcon;
    @ViewById
    TextView houseCountView, clientNameView;
    public boolean showingRemarkSummary = true;
    /**
     * relName, relPhone and remark hold the last remark result. lastError carries a failed
     * blacklist call's message to onBlacklistUpdated. houseLabel is the house-count text that
     * showHouseLabel appends to.
     */
    String relName, relPhone, remark, lastError, houseLabel, questionLabel;
    Account account;
    /**
     * Kept after loading so that removing the blacklist can show the counts again without a new
     * request.
     */
    ClientQuestionData questionData = null;
    ThreadMessageData threadData = null;

    ArrayList<View> buttonList;
    SingleChoiceGroup buttonGroup;
    ClientHomepagePagerAdapter2 tabAdapter;

    @ViewById
    LinearLayout actionLayout;
    @ViewById
    ViewPager viewPager;
    @ViewById
    TextView moreButton;

    @Extra
    long clientId;
    @Extra
    boolean openedFromChat;

    CustomerActionDialog actionDialog;
    MessageDialog confirmDialog;
    /**
     * pageIndex 0 and filterType -1 are passed unchanged to both the question query and the thread
     * query.
     */
    int pageIndex = 0, filterType = -1;
    /**
     * Replaced in onViewsReady; its id is used to delete local threads when a client is
     * blacklisted.
     */
    User currentUser = new User();

    /**
     * Shows or hides the contact part of the detail fragment; it throws if detailViews has not
     * been assigned.
     */
    public static void setUiVisible(boolean flag) {
        detailViews.setContactVisible(flag);
    }

    /**
     * Everything stays hidden until the client loads; showClientDetails shows the controls again
     * based on the blacklist and follow flags.
     */
    private void hideActionViews() {
        actionLayout.setVisibility(View.GONE);
        houseCountView.setVisibility(View.GONE);
        houseIcon.setVisibility(View.GONE);
        followButton.setVisibility(View.GONE);
        unfollowIcon.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        questionView.setVisibility(View.GONE);
        questionIcon.setVisibility(View.GONE);
    }

    @Click
    void onBackClick() {
        // RESULT_OK is set before leaving, so the caller gets it however the page was used.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @ViewById
    ImageView starIcon;
    @ViewById
    ImageView houseIcon;
    @ViewById
    ImageView unfollowIcon;
    @ViewById
    ImageView blacklistIcon;

    @OnActivityResult(101)
    void onResultReceived(int resultCode, Intent data) {
    }

    /**
     * The parameter is not read; the request uses the clientId field.
     */
    @Background
    void loadClientInBackground(long clientId) {
        try {
            client = clientDataService.getClientById(this.clientId);
        } catch (Exception e) {
            // On failure the page shows the error and finishes. The finally block still runs, but
            // client is then still null on a first load, so showClientDetails returns at once.
            CommonUtils.dismissDialog(loadingDialog);
            showToast(e.getMessage());
            finish();
        } finally {
            CommonUtils.dismissDialog(loadingDialog);
            showClientDetails(client);
        }
    }

    /**
     * needCancel true removes the blacklist mark and false sets it.
     */
    @Background
    void setBlacklistInBackground(long userId, boolean needCancel) {
        boolean ret = false;
        try {
            // ret is true only when the service call returns true. The sync broadcast is skipped
            // if the call throws, and finally always reports the outcome, with false after an
            // exception.
            ret = clientService.setBlacklist(userId, needCancel);
            // request a sync
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } catch (Exception e) {
            lastError = e.getMessage();
        } finally {
            onBlacklistUpdated(needCancel, ret);
        }
    }

    /**
     * hasChecked is the client's current star state, not the wanted one. view is the action button
     * whose text onStarUpdated flips.
     */
    @Background
    void setStarInBackground(long clientId, boolean hasChecked, View view) {
        boolean ret = false;
        try {
            ret = clientService.setMaking(clientId, hasChecked);
            // request a sync
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } catch (Exception e) {
            // ret stays false
        } finally {
            onStarUpdated(ret, hasChecked, view);
        }
    }

    @UiThread
    void showQuestionCount(ClientQuestionData result) {
        // A null result, a null list or an empty list leaves the question label hidden.
        if (result != null && result.list != null && result.list.size() > 0) {
            showQuestionLabel(result);
        }
    }

    @UiThread
    void showHouseCount(ThreadMessageData result) {
        if (result != null && result.threadList != null) {
            // houseLabel is reset to its base text before showHouseLabel appends the count, so
            // three threads give "房源(3)". An empty list resets the field but leaves the view text
            // alone.
            houseLabel = "房源";
            if (result.threadList.size() > 0) {
                showHouseLabel(result);
            }
        }
    }

    @UiThread
    void showClientDetails(SelectCustomByPhoneVo.Client param) {
        // A null client comes from a failed load; nothing is drawn.
        if (param == null) {
            return;
        }

        ClientAccount clientAccount = param.clientAccount;
        // This local relName hides the field of the same name, so the field is not changed here.
        String label, relName = clientAccount.clientInfo.user.getName();
        // A blacklisted client turns moreButton into the toggle that removes the blacklist, and
        // the question and house counts are not loaded.
        if (clientAccount.blacklist) {
            blacklistIcon.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText("取消拉黑");
        } else {
            // load questions/houses in background
            loadQuestionsInBackground();
            loadHousesInBackground();
        }
        // Builds a bracketed list of roles, each followed by "，" except the last possible role,
        // 出租.
        final StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("[");
        if (clientAccount.isBuyer) {
            strBuffer.append("买房，");
        }
        if (clientAccount.isTenant) {
            strBuffer.append("租房，");
        }
        if (clientAccount.isSeller) {
            strBuffer.append("出售，");
        }
        if (clientAccount.isLeasee) {
            strBuffer.append("出租");
        }
        strBuffer.append("]");

        label = strBuffer.toString();
        // Removes a trailing "，" before the "]": buyer and tenant give "[买房，租房，]", which becomes
        // "[买房，租房]". With no roles the buffer is "[]" (length 2) and only the name is shown; that
        // check uses the untrimmed buffer.
        if (label.substring(label.length() - 2, label.length() - 1).equals("，")) {
            label = label.substring(0, label.length() - 2) + "]";
        }

        // client name with the role summary
        if (strBuffer.length() == 2) {
            clientNameView.setText(relName);
        } else {
            clientNameView.setText(relName + label);
        }

        // A followed client gets the delete text on the follow button and a visible more button.
        if (clientAccount.follow) {
            this.followButton.setText("删除");
            this.unfollowIcon.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
        }
        // The action and confirm dialogs are rebuilt on each display, bound to the loaded client,
        // with this activity as their listener.
        actionDialog = new CustomerActionDialog(getActivity(), param);
        actionDialog.setListener(this);
        confirmDialog = new MessageDialog(getActivity());
        confirmDialog.setListener(this);

        starIcon.setVisibility(View.GONE);

        final int childCount = actionLayout.getChildCount();
        buttonList = new ArrayList<View>();
        // Only Button children of the action row become tab buttons; their order in the layout is
        // the order of the tabs.
        for (int i = 0; i < childCount; i++) {
            View child = actionLayout.getChildAt(i);
            if (child instanceof Button
                    && !(child instanceof ImageButton)) {
                Button button = (Button) child;
                buttonList.add(button);
            }
        }
        if (!clientAccount.blacklist) {
            houseCountView.setVisibility(View.VISIBLE);
            houseIcon.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);
        }
        actionLayout.setVisibility(View.VISIBLE);

        // The adapter is the group's choice listener, so a tap on a tab button reaches the adapter
        // together with the pager it was given.
        buttonGroup = new SingleChoiceGroup(buttonList);
        tabAdapter = new ClientHomepagePagerAdapter2(
                this, this, buttonGroup, viewPager);
        buttonGroup.setOnChoiceListener(tabAdapter);
        CommonUtils.dismissDialog(loadingDialog);
        showClientTabs();
    }

    @UiThread
    protected void showToast(String str) {
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills in the action dialog's remark button text. When all three values are null or empty it
     * offers to add; otherwise it offers to edit. For example, an empty name, phone "123" and a
     * null note choose the edit text.
     */
    public void updateRemarkButtonText(String remarkName, String remarkPhone, String remarkNote) {

        if ((remarkName == null || remarkName.equals("")) && (remarkPhone == null || remarkPhone.equals("")) && (remarkNote == null || remarkNote.equals(""))) {
            actionDialog.chatButton.setText("添加电话及备注");
        } else {
            actionDialog.chatButton.setText("编辑电话及备注");
        }
    }

    @UiThread
    void onBlacklistUpdated(boolean needCancel, boolean finished) {
        // finished is true only when the server call returned true. An exception leaves it false
        // and sets lastError.
        CommonUtils.dismissDialog(requestDialog);
        // Dereferenced before the success check, so detailViews must be set even when the call
        // failed.
        ImageView view = detailViews.getStarIcon();
        if (finished) {
            ClientAccount clientAccount = client.clientAccount;

            if (!needCancel) {
                // Blacklisting deletes the local threads between the current user and this client,
                // clears follow, and hides counts, follow controls and the star.
                blacklistService.deleteThreadsWithRelUser(currentUser.id, clientId);
                showToast("拉黑成功");
                clientAccount.blacklist = true;
                clientAccount.follow = false;
                moreButton.setText("取消拉黑");
                houseCountView.setVisibility(View.GONE);
                houseIcon.setVisibility(View.GONE);
                followButton.setVisibility(View.GONE);
                unfollowIcon.setVisibility(View.GONE);
                questionView.setVisibility(View.GONE);
                questionIcon.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            } else {
                showToast("取消拉黑成功");
                clientAccount.blacklist = false;
                houseCountView.setVisibility(View.VISIBLE);
                houseIcon.setVisibility(View.VISIBLE);

                // Removing the blacklist shows the cached counts again. With no cached thread data
                // the label is set to a zero count.
                if (threadData != null && threadData.threadList != null) {
                    showHouseLabel(threadData);
                } else {
                    houseCountView.setText("房源(0)");
                }
                if (questionData != null && questionData.list != null && questionData.list.size() > 0) {
                    showQuestionLabel(questionData);
                }
                followButton.setVisibility(View.VISIBLE);
                followButton.setText("添加");
                moreButton.setVisibility(View.GONE);
                // Hides the contact section and resets moreButton to its normal text after hiding
                // it, so the button no longer acts as the blacklist toggle.
                setUiVisible(false);
                moreButton.setText("更多操作");
            }
        } else {
            // Shows the recorded exception message if there is one, otherwise a generic failure
            // text.
            if (lastError != null && !lastError.equals("")) {
                showToast(lastError);
            } else {
                showToast("设置失败");
            }
        }
    }

    @UiThread
    void onStarUpdated(boolean finished, boolean hasChecked, View view) {
        CommonUtils.dismissDialog(requestDialog);
        ImageView imgView = detailViews.getStarIcon();
        // hasChecked false means a star was just added. The cached star flag is updated so the
        // next onStartarget sends the opposite request.
        if (finished) {
            if (!hasChecked) {
                showToast("添加星标成功");
                ((Button) view).setText("取消星标");
                imgView.setVisibility(View.VISIBLE);
                //拉黑星标同步
                client.clientAccount.star = true;
            } else {
                showToast("取消星标成功");
                ((Button) view).setText("添加星标");
                imgView.setVisibility(View.GONE);
                //拉黑星标同步
                client.clientAccount.star = false;
            }
        } else {
            showToast("设置失败");
        }

    }

    @Click
    void onBlacklistOrRemarkClick() {
        // The button text picks the action: the blacklist-removal text starts that request;
        // anything else opens the action dialog.
        if (moreButton.getText().toString().equals("取消拉黑")) {
            requestDialog = CommonUtils.showProgressDialog(getActivity(), "正在取消...");
            setBlacklistInBackground(clientId, true);
        } else {
            if (client == null) {
                showToast("加载数据失败,请稍后再试...");
                return;
            }
            // This stays true until onRemarkResult first binds the detail views. Until then the
            // remark fields come from the loaded account; afterwards they come from those views.
            if (showingRemarkSummary) {
                ClientAccount clientAccount = client.clientAccount;
                updateRemarkButtonText(clientAccount.relName, clientAccount.relPhone, clientAccount.remark);
            } else {

                // A name with no "[" carries no remark name and counts as empty. For example
                // "Name先生" becomes "", while "Name[Tag]先生" is kept.
                String name = nameView.getText().toString().trim();
                if (name != null && !name.equals("") && name.indexOf("[") < 0) {
                    name = "";
                }
                updateRemarkButtonText(name, phoneView.getText().toString().trim(), remarkView.getText().toString().trim());
            }
            actionDialog.show();
        }
    }

    @OnActivityResult(1532)
    void onRemarkResult(int requestCode, Intent data) {
        // The body runs only when the int argument equals 1532.
        if (requestCode == 1532) {
            // The views are bound and the flag is cleared before the null-data check, so a result
            // without data still makes later dialogs read from these views.
            nameView = detailViews.getClientName();
            phoneView = detailViews.getPhoneText();
            remarkView = detailViews.getRemarkText();
            showingRemarkSummary = false;
            LinearLayout phoneLayout = detailViews.getPhoneLayout();
            LinearLayout remarkLayout = detailViews.getRemarkLayout();
            phoneIcon = detailViews.getPhoneIcon();
            remarkIcon = detailViews.getRemarkIcon();
            if (data == null) return;
            relName = data.getStringExtra("relName");
            relPhone = data.getStringExtra("relPhone");
            remark = data.getStringExtra("remark");
            // Phone and remark rows are shown only for non-empty values and hidden otherwise.
            if (relPhone != null && !relPhone.equals("")) {
                phoneIcon.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.VISIBLE);
            } else {
                phoneLayout.setVisibility(View.GONE);
            }
            if (remark != null && !remark.equals("")) {
                remarkIcon.setVisibility(View.VISIBLE);
                remarkLayout.setVisibility(View.VISIBLE);
            } else {
                remarkLayout.setVisibility(View.GONE);
            }

            // The name line is the user name, then "[relName]" when a remark name is present, then
            // an honorific: getGender() value 2 gives 女士 and any other value gives 先生. For example
            // "Name", "Tag" and 2 give "Name[Tag]女士".
            com.cyratra.miju.api.vo.User user = client.clientAccount.clientInfo.user;
            String nameStr = "";
            StringBuffer strBuffer = new StringBuffer();
            if (relName != null && !relName.equalsIgnoreCase("")) {
                strBuffer.append("[");
                strBuffer.append(relName);
                strBuffer.append("]");

            }
            nameStr = strBuffer.toString();
            if (user.getGender() == 2) {
                nameView.setText(user.getName() + nameStr + "女士");
            } else {
                nameView.setText(user.getName() + nameStr + "先生");
            }
            phoneView.setText(relPhone);
            remarkView.setText(remark);
        }
    }

    /**
     * The count is the size of the list, so four questions show "提问(4)".
     */
    void showQuestionLabel(ClientQuestionData result) {
        questionLabel = "提问";
        questionLabel += "(" + result.list.size() + ")";
        questionView.setText(questionLabel);
        questionView.setVisibility(View.VISIBLE);
        questionIcon.setVisibility(View.VISIBLE);
    }

    void showHouseLabel(ThreadMessageData result) {
        // Appends to whatever houseLabel holds, so the caller must first reset it to the base
        // text.
        houseLabel += "(" + result.threadList.size() + ")";
        houseCountView.setText(houseLabel);
    }

    @UiThread
    void onDeleteFinished(boolean finished) {
        CommonUtils.dismissDialog(requestDialog);
        // On success the follow button goes back to its add text, a sync is requested and the
        // contact section is hidden.
        if (finished) {
            showToast("删除客户成功!");
            followButton.setText("添加");
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
            setUiVisible(false);
        } else {
            showToast("设置失败");
        }
    }

    @Click(2131099883)
    void onFollowClick() {
        String str = followButton.getText().toString();
        // The account is read again if it was missing at start; if it is still null a sync is
        // requested and the click is dropped.
        if (account == null) {
            account = clientService.getCurrentAccount();
            if (account == null) {
                showToast("数据异常，请稍后重试！");
                getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
                return;
            }
        }

        // Only an apply status of 1 allows follow actions; any other value just shows a message.
        if (account.getApplyStatus() == 1) {
            if (str.equals("添加")) {
                // A new add task starts only when the previous one is idle, so repeated taps do
                // not run two at once.
                if (CommonUtils.isTaskIdle(followTask)) {
                    followTask = new AddClientTask2(this, getActivity());
                    followTask.execute();
                }
            } else {
                actionDialog.dismiss();
                // ask before deleting the client
                if (clientId > 0) {
                    YesNoDialog confirmDlg = new YesNoDialog(getActivity());
                    confirmDlg.setListener(new ClientHomepageDialogListener(this, confirmDlg));
                    confirmDlg.show();
                }
            }
        } else {
            showToast("尚未通过诚信认证，不能操作该功能!");
        }
    }

    /**
     * clientService (AccountService) gives the current user and account and makes the blacklist
     * and star calls; clientDataService (ClientService) loads the client and threads and
     * unfollows.
     */
    @Bean
    AccountService clientService;
    @Bean
    ClientService clientDataService;
    @Bean
    ClientQuestionService questionService;
    @Bean
    ThreadService blacklistService;

    @ViewById
    TextView questionView;
    @ViewById
    ImageView questionIcon;

    @ViewById
    TextView tagView, followButton;
    /**
     * Kept so that onFollowClick can check whether the previous add task is still running.
     */
    AddClientTask2 followTask;

    @Click
    void onSendMessageClick() {
        // Opens the send-houses screen for this client id.
        SendMsgHousesIntentBuilder builder = SendMsgHousesUI_.builder(this);
        builder.putCustomerId(clientId);
        builder.start();
    }

    @Click
    void onQuestionClick() {
        // Opens the client's question list for this client id.
        SomeClientQuestionIntentBuilder builder = SomeClientQuestionUI_.createIntentBuilder(this);
        builder.setCustomerId(clientId);
        builder.start();
    }

    @AfterViews
    void onViewsReady() {
        // The loading dialog stays up until the client load ends; both loadClientInBackground and
        // showClientDetails dismiss it.
        loadingDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户基本信息数据...");
        currentUser = clientService.getCurrentUser();
        account = clientService.getCurrentAccount();
        if (account == null) {
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        }
        hideActionViews();
        // A non-positive id cannot be loaded, so the page shows an error and leaves.
        if (clientId > 0) {
            loadClientInBackground(clientId);
        } else {
            showToast("获取客户详细信息失败!");
            onBackPressed();
        }
    }

    @Background
    void loadQuestionsInBackground() {
        try {
            // Both loaders store the result in a field before posting it, so that removing the
            // blacklist can reuse it; on failure they show the exception message.
            questionData = questionService.getQuestionsByModel(clientId, pageIndex, filterType);
            showQuestionCount(questionData);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @Background
    void loadHousesInBackground() {
        try {
            threadData = clientDataService.getThreadMessages(clientId, pageIndex, filterType);
            showHouseCount(threadData);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(e.getMessage());
        }
    }

    @UiThread
    void showClientTabs() {
        // Passes the loaded client and its id to the requirement fragment builder.
        ClientRequirementFragmentBuilder builder = ClientRequirementFragment.builder();
        builder.withBrokerClient(client);
        builder.withCustomerId(clientId);
        builder.build();
    }

    @Override
    public void onBack() {
        // The action dialog's back action only closes it.
        actionDialog.dismiss();
    }

    @Override
    public void onCall() {
        // The call action closes the action dialog and opens a message dialog whose listener gets
        // this activity.
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setListener(new HomepageSettingDialogListener(this, dialog));
        actionDialog.dismiss();
        dialog.show();
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }

    @Background
    void deleteClientInBackground() {
        boolean ret = false;
        try {
            ret = clientDataService.unfollowClient(clientId);
            // request a sync
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } catch (Exception e) {
            // ret stays false
        } finally {
            onDeleteFinished(ret);
        }
    }

    @Override
    public void onChat() {
        // Opens the remark editor with request code 1532, which routes its result to
        // onRemarkResult.
        ClientRemarkUIBuilder builder = ClientRemarkUI_.createBuilder(this);
        // Before the first remark result the values come from the loaded account; after it they
        // come from the bound detail views.
        if (showingRemarkSummary) {
            ClientAccount clientAccount = client.clientAccount;
            builder.withPhone(clientAccount.relPhone);
            builder.withRemark(clientAccount.remark);
            builder.withRemarkName(clientAccount.relName);
        } else {
            String name = nameView.getText().toString().trim();
            // With no "[" there is no remark name. Otherwise the text between the first "[" and
            // the "]" after it is taken.
            if (name.indexOf("[") < 0) {
                builder.withRemarkName("");
            } else {
                // Takes the text between the first "[" and the next "]": "Name[Tag]先生" splits into
                // "Name" and "Tag]先生", giving "Tag".
                String[] str = name.split("\\[");
                builder.withRemarkName(str[1].substring(0, str[1].indexOf("]")));
            }
            builder.withPhone(phoneView.getText().toString().trim());
            builder.withRemark(remarkView.getText().toString().trim());
        }
        builder.withCustomerId(clientId);
        builder.start(1532);
        actionDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStartarget(View star) {
        // The cached star flag picks the request: false asks to add a star, true asks to remove
        // it. The action dialog closes in both cases.
        if (clientId > 0) {
            if (!client.clientAccount.star) {
                requestDialog = CommonUtils.showProgressDialog(getActivity(), "请求中...");
                setStarInBackground(clientId, false, star);
            } else {
                requestDialog = CommonUtils.showProgressDialog(getActivity(), "请求中...");
                setStarInBackground(clientId, true, star);
            }
            actionDialog.dismiss();
        }
    }
}
