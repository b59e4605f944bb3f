/*
 * Shows one client's homepage for the signed-in broker: onViewsReady loads the current user and
 * the BrokerClient for the customerId extra, builds the name line with bracketed role tags, sets
 * the follow, more and blacklist controls from the client's flags, and starts background loads of
 * the thread and question counts. Actions from the more-options dialog and the three-button sheet
 * arrive through the ThreeButtonCallback and BrokerActionCallback methods. Blacklist, star and
 * delete requests run in @Background methods that end, through a finally block, by calling a
 * matching @UiThread apply method with a success flag. Remark edits come back under request code
 * 1532, after which the remark values are read from the detail fragment's text views instead of
 * the stored fields. onMoreClick and onStartarget open the shared progressDialog before a request,
 * and the UI-thread handlers dismiss it.
 */
package com.cyratra.miju.ui.client;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.ClientQuestionData;
import com.cyratra.miju.api.result.ThreadMessageData;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.RequestType;
import com.cyratra.miju.plugin.question.ui.SomeClientQuestionIntentBuilder;
import com.cyratra.miju.plugin.question.ui.SomeClientQuestionUI_;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.sandbox.ProfilingAgent;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.ClientQuestionService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.ui.base.BaseFragmentActivity;
import com.cyratra.miju.ui.broker.ClientRemarkUI_;
import com.cyratra.miju.ui.broker.ClientRemarkUIBuilder;
import com.cyratra.miju.ui.broker.SendRecommendIntentBuilder;
import com.cyratra.miju.ui.broker.SendRecommendSaleHouseToClientUI_;
import com.cyratra.miju.ui.chat.SendMsgHousesIntentBuilder;
import com.cyratra.miju.ui.chat.SendMsgHousesUI_;
import com.cyratra.miju.ui.client2.ClientDetailFragment;
import com.cyratra.miju.ui.client2.CustomerRequirementFragment;
import com.cyratra.miju.ui.client2.CustomerRequirementFragmentBuilder;
import com.cyratra.miju.ui.common.BrokerActionCallback;
import com.cyratra.miju.ui.common.BrokerActionDialog;
import com.cyratra.miju.ui.common.MessageDialog;
import com.cyratra.miju.ui.common.SingleChoiceGroup;
import com.cyratra.miju.ui.common.ThreeButtonCallback;
import com.cyratra.miju.ui.common.ThreeButtonDialog2;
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
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 我的客户的 tab 页中 点击客户之后的客户主页
 */
@EActivity(R.layout.mju_client_homepage)
public class MyClientHomepageUI extends BaseFragmentActivity implements
		ThreeButtonCallback, BrokerActionCallback {

	/**
	 * Set to the running activity in onViewsReady, so it refers to the homepage most recently
	 * shown.
	 */
	public static MyClientHomepageUI instance;
	/**
	 * Static, so one fragment reference is shared by every instance; setViewVisible, both apply
	 * methods and handleRemarkResult read it.
	 */
	public static ClientDetailFragment detailFragment = null;
	/**
	 * Remark values last returned by the remark editor through handleRemarkResult; onMoreClick
	 * uses them while useStoredRemark is true.
	 */
	String remark, relName, relPhone;
	TextView relNameView, relPhoneView, remarkView;
	/**
	 * True until the first accepted remark edit; while true, onShareClick seeds the editor from
	 * the client object and onMoreClick uses the stored fields, and afterwards both read the
	 * fragment's text views.
	 */
	public boolean useStoredRemark = true;
	ImageView phoneIcon, remarkIcon;

	/**
	 * Delegates to the static detail fragment, so the contact views change on whichever homepage
	 * assigned detailFragment.
	 */
	public static void setViewVisible(boolean isVisible) {
		detailFragment.setContactVisible(isVisible);

	}

	@Click
	void goBack(){
		this.onBackPressed();
	}

	@OnActivityResult(101)
	void handleRecommendResult(int resultCode, Intent data) {
	}

	/**
	 * Runs off the UI thread; ok stays false if the service throws, and the finally block hands
	 * the outcome to applyBlacklistResult either way, which also dismisses the progress dialog.
	 */
	@Background
	void updateBlacklist(long customerId, boolean isBlack) {
		boolean ok = false;
		try {
			ok = userService.setBlacklist(customerId, isBlack);
			// The sync broadcast is sent only after the service call returns without throwing.
			this.getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
			// Kept for applyBlacklistResult, which shows it in place of the generic failure toast
			// when it is non-empty.
			errorMessage = e.getMessage();
		} finally {// try to invoke handle method with result status when any
					// error occurs
			applyBlacklistResult(isBlack, ok);
		}
	}

	/**
	 * Same shape as updateBlacklist, except an exception leaves ok false without recording a
	 * message, so a failure shows only the generic toast; the tapped view is passed through so the
	 * result handler can relabel it.
	 */
	@Background
	void updateStar(long customerId, boolean isStar, View v) {
		boolean ok = false;
		try {
			ok = userService.setMaking(customerId, isStar);
			this.getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
		} finally {// try to invoke handle method with result status when any
					// error occurs
			applyStarResult(ok, isStar, v);
		}
	}

	@UiThread
	void showQuestionCount(ClientQuestionData data) {
		// Count and badge stay hidden, as set in onViewsReady, when the data is null or the list
		// is empty; three questions give the label suffix (3).
		if (data != null && data.list != null && data.list.size() > 0) {
			String text = "提问" + "(" + data.list.size() + ")";
			questionCountText.setText(text);
			questionCountText.setVisibility(View.VISIBLE);
			questionBadge.setVisibility(View.VISIBLE);
		}
	}

	@UiThread
	void showThreadCount(ThreadMessageData data) {
		// Null or empty data changes nothing, so the view keeps its layout text.
		if (data != null && data.threadList != null
				&& data.threadList.size() > 0) {
			String text = "房源" + "(" + data.threadList.size() + ")";
			threadCountView.setText(text);
		}
	}

	@UiThread
	void handleError(final String error) {
		// Dismisses any open progress dialog before the toast so a failed load does not leave it
		// showing.
		CommonUtils.dismissDialog(progressDialog);
		showToast(error);
	}

	/**
	 * Replaced in onViewsReady and on every onResume by the service lookup, which may yield null;
	 * onMoreClick checks for that.
	 */
	BrokerClient client = new BrokerClient();
	User user = new User();

	/**
	 * Chooses the more dialog's contact button label: the add wording when name, phone and remark
	 * are all null or empty, the edit wording otherwise.
	 */
	public void updateRemarkButton(String relName, String phone, String remark) {
		if ((relName == null || relName.equals(""))
				&& (phone == null || phone.equals(""))
				&& (remark == null || remark.equals(""))) {
			moreDialog.shareButton.setText("添加电话及备注");
		} else {
			moreDialog.shareButton.setText("编辑电话及备注");
		}
	}

	String errorMessage;

	@ViewById
	ImageView blacklistIcon;

	/**
	 * isBlack is the value passed to updateBlacklist. With false, success clears the client's
	 * threads, marks it blacklisted and unfollowed, hides the follow controls and finishes the
	 * activity. With true, the follow button returns with the add label and the contact views are
	 * hidden. On failure a recorded errorMessage takes precedence over the generic toast.
	 */
	@UiThread
	void applyBlacklistResult(boolean isBlack, boolean ok) {
		CommonUtils.dismissDialog(progressDialog);
		ImageView star = detailFragment.getStarImage();
		if (ok) {
			if (!isBlack) {
				// Uses the signed-in user's id and this customerId.
				blacklistService.deleteThreadsWithRelUser(user.id, customerId);
				showToast("拉黑成功");
				client.setBlacklist(true);
				client.follow = false;
				moreButton.setText("取消黑名单");
				blacklistIcon.setVisibility(View.GONE);
				followButton.setVisibility(View.GONE);
				star.setVisibility(View.GONE);
				// Closes the homepage right after blacklisting, so the view changes above last
				// only until the activity goes.
				this.finish();
			} else {
				showToast("取消拉黑成功");
				client.setBlacklist(false);
				followButton.setVisibility(View.VISIBLE);
				followButton.setText("添加");
				moreButton.setVisibility(View.GONE);
				setViewVisible(false);
				moreButton.setText("更多操作");
			}
		} else if (errorMessage != null && !errorMessage.equals("")) {
			showToast(errorMessage);
		} else {
			showToast("设置失败");
		}
	}

	/**
	 * isStar is the star state before the request. With false a star was added, so the tapped
	 * button now offers removal and the fragment's star icon is shown; true is the reverse.
	 * client.star is updated so the next onStartarget sends the opposite request.
	 */
	@UiThread
	void applyStarResult(boolean ok, boolean isStar, View v) {
		CommonUtils.dismissDialog(progressDialog);
		ImageView star = detailFragment.getStarImage();
		if (ok) {
			if (!isStar) {
				showToast("添加星标成功");
				((Button) v).setText("取消星标");
				star.setVisibility(View.VISIBLE);
				client.star = true;
			} else {
				showToast("取消星标成功");
				((Button) v).setText("添加星标");
				star.setVisibility(View.GONE);
				client.star = false;
			}
		} else {
			showToast("设置失败");
		}
	}

	/**
	 * When the more button carries the unblacklist label set by onViewsReady, the blacklist is
	 * lifted directly; otherwise the contact button is relabelled from the current remark values
	 * and the more-options dialog opens.
	 */
	@Click
	void onMoreClick() {
		if (moreButton.getText().toString().equals("取消拉黑")) {
			progressDialog = CommonUtils.showProgressDialog(this.getActivity(),
					"正在取消...");
			// true selects the unblacklist branch of applyBlacklistResult.
			updateBlacklist(customerId, true);
		} else {
			if (client == null) {
				showToast("加载数据失败,请稍后再试...");
				return;
			}
			if (useStoredRemark) {
				updateRemarkButton(relName, relPhone, remark);
			} else {
				// A name with no bracketed alias is only the client's own name, so it is cleared
				// and does not count as remark data; a name like abc[def] keeps its text.
				String name = relNameView.getText().toString().trim();
				if (name != null && !name.equals("")) {
					if (name.indexOf("[") < 0) {
						name="";
					}
				}
				String phone = relPhoneView.getText().toString().trim();
				String remark = remarkView.getText().toString().trim();
				updateRemarkButton(name, phone, remark);
			}
			moreDialog.show();
		}

	}

	@Override
	public void onMoreClick(Button button) {
	}

	@Override
	public void onTop() {
		sheetDialog.dismiss();
	}

	/**
	 * Receives request code 1532 from onShareClick; only result code 1532 is handled, so any other
	 * result changes nothing.
	 */
	@OnActivityResult(1532)
	void handleRemarkResult(int resultCode, final Intent data) {
		if (resultCode == 1532) {
			// The view references are fetched again from the fragment here. From now on
			// onMoreClick and onShareClick read the remark values from them.
			relNameView = detailFragment.getNameText();
			relPhoneView = detailFragment.getPhoneText();
			remarkView = detailFragment.getRemarkText();
			useStoredRemark = false;
			LinearLayout relPhoneLayout = detailFragment.getPhoneLayout();
			LinearLayout remarkLayout = detailFragment.getRemarkLayout();
			phoneIcon = detailFragment.getPhoneIcon();
			remarkIcon = detailFragment.getRemarkIcon();
			// Phone and remark rows are hidden when the returned value is null or empty, and shown
			// with their icons otherwise.
			if (data != null) {
				relName = data.getStringExtra("relName");
				relPhone = data.getStringExtra("relPhone");
				remark = data.getStringExtra("remark");
				if (relPhone == null || relPhone.equals("")) {
					relPhoneLayout.setVisibility(View.GONE);
				} else {
					phoneIcon.setVisibility(View.VISIBLE);
					relPhoneLayout.setVisibility(View.VISIBLE);
				}
				if (remark == null || remark.equals("")) {
					remarkLayout.setVisibility(View.GONE);
				} else {
					remarkIcon.setVisibility(View.VISIBLE);
					remarkLayout.setVisibility(View.VISIBLE);
				}
				// This local user is the client's user and shadows the field that holds the
				// signed-in user.
				User user = client.getClientInfo().user;
				StringBuffer nameJoin = new StringBuffer();
				if (relName != null && !relName.equalsIgnoreCase("")) {
					nameJoin.append("[");
					nameJoin.append(relName);
					nameJoin.append("]");
				}
				String name = nameJoin.toString();
				// Shows name plus [alias], or the plain name when the alias is empty; alias def
				// for a client named abc gives abc[def], the format onShareClick parses back.
				relNameView.setText(user.name + name);
				relPhoneView.setText(relPhone);
				remarkView.setText(remark);
			}
		}

	}

	/**
	 * Logs the event, then replaces the more dialog with a confirmation dialog whose listener
	 * takes over the blacklist request.
	 */
	@Override
	public void onReportClick() {
		ProfilingAgent.onEvent(getActivity(),
				RequestType.ADD_CUSTOMER_TO_BLACK_LIST.key);
		MessageDialog blackDialog = new MessageDialog(this.getActivity());
		blackDialog.setListener(new BlacklistDialogListener(this, blackDialog));
		moreDialog.dismiss();
		blackDialog.show();
	}

	/**
	 * onMiddle and onBottom both open the recommend screen for this customer with request code
	 * 101, differing only in the type passed (2 or 1) and in the logged event.
	 */
	@Override
	public void onMiddle() {
		sheetDialog.dismiss();
		SendRecommendIntentBuilder builder = SendRecommendSaleHouseToClientUI_
				.builder(this);
		builder.withCustomerId(customerId);
		builder.withType(2);
		builder.start(101);
		ProfilingAgent.onEvent(getActivity(),
				RequestType.SEND_PAID_RENT_HOUSE.key);

	}

	@Override
	public void onBottom() {
		SendRecommendIntentBuilder builder = SendRecommendSaleHouseToClientUI_
				.builder(this);
		builder.withCustomerId(customerId);
		builder.withType(1);
		builder.start(101);
		ProfilingAgent.onEvent(getActivity(),
				RequestType.SEND_PAID_SALE_HOUSE.key);
		sheetDialog.dismiss();
	}

	@Override
	protected void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the client on each resume so flags changed elsewhere are picked up; the lookup
		// may return null.
		client = clientService.findBrokerClient(user.id, customerId);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	/**
	 * Does nothing unless customerId is positive, which a missing or mistyped extra leaves at 0.
	 * The current client.star decides the request: false adds a star, true removes it.
	 */
	@Override
	public void onStartarget(View v) {

		if (customerId > 0) {
			if (!client.star) {// 添加
				progressDialog = CommonUtils.showProgressDialog(
						this.getActivity(), "请求中...");
				updateStar(customerId, false, v);
			} else {// 取消
				ProfilingAgent.onEvent(getActivity(),
						RequestType.SET_STAR_FOR_CUSTOMER.key);
				progressDialog = CommonUtils.showProgressDialog(
						this.getActivity(), "请求中...");
				updateStar(customerId, true, v);
			}
			moreDialog.dismiss();
		}
	}

	/**
	 * Opens the remark editor with request code 1532, seeded from the client object before any
	 * edit and from the fragment's text views after one.
	 */
	@Override
	public void onShareClick() {
		ProfilingAgent.onEvent(getActivity(),
				RequestType.EDIT_CUSTOMER_PHONE_OR_REMARK.key);
		ClientRemarkUIBuilder builder = ClientRemarkUI_.createBuilder(this);
		if (useStoredRemark) {
			builder.withPhone(client.relPhone);
			builder.withRemark(client.remark);
			builder.withRemarkName(client.relName);
		} else {
			String name = relNameView.getText().toString().trim();
			if (name != null && !name.equals("")) {
				// Recovers the alias from the text built by handleRemarkResult: for abc[def],
				// indexOf gives 3, so substring(4, 7) yields def. A name without a bracket sends
				// an empty alias, and an empty name sends none.
				if (name.indexOf("[") < 0) {
					builder.withRemarkName("");
				} else {
					name = name.substring(name.indexOf("[") + 1,
							name.length() - 1);
					builder.withRemarkName(name);
				}
			}
			String phone = relPhoneView.getText().toString().trim();
			String remark = remarkView.getText().toString().trim();
			builder.withPhone(phone);
			builder.withRemark(remark);
		}

		// The editor's result comes back to handleRemarkResult under this request code.
		builder.withCustomerId(customerId);
		builder.start(1532);
		moreDialog.dismiss();
	}

	@Override
	public void onCloseClick() {
		moreDialog.dismiss();
	}

	/**
	 * Filled from the launching intent's extras; stays 0 if the extra is absent.
	 */
	@Extra
	long customerId;

	AddClientTask followTask;
	BrokerActionDialog moreDialog;

	@Bean
	AccountService userService;
	@Bean
	ClientService clientService;

	@ViewById
	TextView statusLabel;

	@Pref
	public MijuPreferences userPrefs;

	@ViewById
	TextView moreButton;
	@ViewById
	ImageView followIcon;
	@ViewById
	TextView followButton;
	@ViewById
	ImageView blacklistBadge;

	@ViewById
	ImageView questionBadge;

	@ViewById
	TextView questionCountText;
	/**
	 * Direct children of tabContainer that are Buttons but not ImageButtons, collected in
	 * onViewsReady for the SingleChoiceGroup.
	 */
	ArrayList<View> tabButtons;
	SingleChoiceGroup tabGroup;
	ClientHomepagePagerAdapter pagerAdapter;

	/**
	 * pageOffset and pageLimit are passed unchanged to both count loads.
	 */
	int pageOffset = 0;

	int pageLimit = -1;

	/**
	 * The return in the catch still lets the finally block run, so applyDeleteResult(false) is
	 * delivered after a failure; the sync broadcast is sent only after a successful call.
	 */
	@Background
	void deleteClient() {
		boolean ok = false;
		try {
			ok = clientService.unfollowClient(customerId);
			getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
			return;
		} finally {
			applyDeleteResult(ok);
		}
	}

	/**
	 * On success the follow button returns to the add label, a second sync broadcast is sent and
	 * the contact views are hidden.
	 */
	@UiThread
	void applyDeleteResult(boolean success) {
		CommonUtils.dismissDialog(progressDialog);
		if (success) {
			showToast("删除客户成功!");
			followButton.setText("添加");

			getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
			setViewVisible(false);
		} else {
			showToast("设置失败");
		}
	}

	ProgressDialog progressDialog;

	ThreeButtonDialog2 sheetDialog;

	/**
	 * With the add label it starts an AddClientTask; any other label closes the more dialog and,
	 * for a positive customerId, asks for confirmation in a YesNoDialog.
	 */
	@Click
	void onFollowClick() {
		if (followButton.getText().toString().equals("添加")) {
			// A new AddClientTask is started only when isTaskIdle returns true for the current
			// one.
			if (CommonUtils.isTaskIdle(followTask)) {
				followTask = new AddClientTask(this, this.getActivity());
				followTask.execute();
			}
		} else {
			moreDialog.dismiss();
			if (customerId > 0) {
				YesNoDialog v = new YesNoDialog(this.getActivity());
				v.setListener(new MyClientDialogListener(this, v));
				v.show();
			}
		}
	}

	@Click
	void onSendHousesClick() {
		SendMsgHousesIntentBuilder builder = SendMsgHousesUI_.builder(this);
		builder.putCustomerId(customerId);
		builder.start();
	}

	@Click
	void onQuestionClick() {
		SomeClientQuestionIntentBuilder builder = SomeClientQuestionUI_
				.createIntentBuilder(this);
		builder.setCustomerId(customerId);
		builder.start();
	}

	@ViewById
	LinearLayout tabContainer;

	@ViewById
	ViewPager viewPager;

	@Bean
	ClientQuestionService questionService;

	@Bean
	ThreadService blacklistService;

	/**
	 * Runs in the background and passes the result to showQuestionCount on the UI thread; a
	 * failure goes to handleError, which also dismisses the progress dialog.
	 */
	@Background
	void loadQuestions() {
		try {
			ClientQuestionData data = questionService.getQuestionsByModel(
					customerId, pageOffset, pageLimit);
			showQuestionCount(data);
		} catch (Exception e) {
			e.printStackTrace();
			handleError(e.getMessage());
		}
	}

	@Background
	void loadThreads() {
		try {
			ThreadMessageData data = clientService.getThreadMessages(
					customerId, pageOffset, pageLimit);
			showThreadCount(data);
		} catch (Exception e) {
			e.printStackTrace();
			// Like loadQuestions, the error is routed through handleError on the UI thread.
			handleError(e.getMessage());
		}
	}

	@ViewById
	TextView nameText;
	@ViewById
	TextView threadCountView;

	@ViewById
	ImageView threadBadge;
	/**
	 * Needs userService and clientService set before it runs, since it reads the current user and
	 * the client at once.
	 */
	@AfterViews
	void onViewsReady() {
		instance = this;
		ProfilingAgent.onEvent(this, RequestType.SCAN_CUSTOMER_MAIN_PAGE.key);
		user = userService.getCurrentUser();
		client = clientService.findBrokerClient(user.id, customerId);
		// Hidden here and shown again only by showQuestionCount when questions exist.
		questionCountText.setVisibility(View.GONE);
		questionBadge.setVisibility(View.GONE);
		loadThreads();
		loadQuestions();
		if (client != null) {
			String name = "";
			name = client.clientInfo.user.name;
			// Each set role flag appends its tag with a trailing separator, except the last one
			// checked, which has none.
			StringBuffer statusJoin = new StringBuffer();
			statusJoin.append("[");
			if (client.isBuyer) {
				statusJoin.append("买房，");
			}
			if (client.isTenant) {
				statusJoin.append("租房，");
			}
			if (client.isSeller) {
				statusJoin.append("出售，");
			}
			if (client.isLeasee) {
				statusJoin.append("出租");
			}
			statusJoin.append("]");
			String status = statusJoin.toString();
			// Takes the character before the closing bracket to cut a trailing separator: with
			// only isBuyer, status is [买房，] (5 chars), index 3 is the separator, so status becomes
			// [买房].
			String lastString = status.substring(status.length() - 2,
					status.length() - 1);
			if (lastString.equals("，")) {
				status = status.substring(0, status.length() - 2) + "]";
			}

			// A length of 2 means only the brackets were appended, so no role flag is set and the
			// name is shown alone.
			if (statusJoin.length() == 2) {
				nameText.setText(name);
			} else {
				nameText.setText(name + status);
			}
			// Unfollowed clients get no more button; followed ones get the delete label on the
			// follow button, which onFollowClick treats as a delete request.
			if (client.follow == false) {
				moreButton.setVisibility(View.GONE);
			} else {
				followButton.setText("删除");
			}
			statusLabel.setVisibility(View.GONE);
			followIcon.setVisibility(View.GONE);
			// A blacklisted client is left with only the unblacklist action on the more button.
			if (client.blacklist) {
				blacklistBadge.setVisibility(View.GONE);
				moreButton.setVisibility(View.VISIBLE);
				moreButton.setText("取消拉黑");
				blacklistIcon.setVisibility(View.GONE);
				followButton.setVisibility(View.GONE);
			}
		} else {
			// When the first lookup returns null, a sync broadcast is sent and the lookup is tried
			// once more; if it is still null the dialogs below are built with a null client.
			getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
			client = clientService.findBrokerClient(user.id, customerId);
			if (client != null) {
				if (client.follow == false) {
					moreButton.setVisibility(View.GONE);
				}
				statusLabel.setVisibility(View.GONE);
				followIcon.setVisibility(View.GONE);
				if (client.blacklist) {
					moreButton.setText("取消拉黑");
					followButton.setVisibility(View.GONE);
				}
			}
		}
		// Both dialogs send their button presses back to this activity through the callback
		// interfaces it implements.
		moreDialog = new BrokerActionDialog(this, client);
		moreDialog.setCallback(this);
		sheetDialog = new ThreeButtonDialog2(this);
		sheetDialog.setListener(this);
		int numChildren = tabContainer.getChildCount();
		tabButtons = new ArrayList<View>();
		for (int i = 0; i < numChildren; i++) {
			View child = tabContainer.getChildAt(i);
			if (child instanceof Button && !(child instanceof ImageButton)) {
				Button b = (Button) child;
				tabButtons.add(b);
			}
		}
		pagerAdapter = new ClientHomepagePagerAdapter(this, this, tabGroup,
				viewPager);
		tabGroup = new SingleChoiceGroup(tabButtons);
		tabGroup.setOnChoiceListener(pagerAdapter);

		showPagerFragment();

	}

	/**
	 * Builds a CustomerRequirementFragment for this customer on the UI thread.
	 */
	@UiThread
	void showPagerFragment() {
		CustomerRequirementFragmentBuilder mCrFragmentBuilder = CustomerRequirementFragment
				.createBuilder();
		mCrFragmentBuilder.setCustomerId(customerId);
		mCrFragmentBuilder.build();
	}

}
