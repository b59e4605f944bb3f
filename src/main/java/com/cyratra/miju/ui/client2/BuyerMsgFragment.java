/*
 * Buyer message list: it loads the role-filtered thread groups plus the latest type-208 group,
 * sorts them newest first and shows them, while onCreate sets the buyer role key the load uses.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;

/**
 * 买家消息列表
 */
@EFragment(R.layout.fragment_thread2)
public class BuyerMsgFragment extends MsgBaseFragment {

	@Override
	@Background
	public void loadThreadGroups() {

		ThreadGroupVo group208 = threadRepository
				.getLatestGroupedThread(208);

		List<ThreadGroupVo> groups = threadRepository.getThreadsByRole(roleKey);

		// insert buyer ask thread group
		if (group208 != null && group208.id > 0) {
			if (groups == null) {
				groups = new ArrayList<ThreadGroupVo>();
			}
			groups.add(group208);
		}

		if (groups != null && groups.size() > 1) {
			groups = sortThreads(groups);
		}

		// groups is still null only when the role query returned null and no 208 group qualified,
		// and showThreads then keeps the current items.
		replaceThreads(groups);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		roleKey = "is_buyer";

	}

}
