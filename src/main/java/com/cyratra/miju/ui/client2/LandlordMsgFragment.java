/*
 * Landlord message list: it loads the groups for the landlord role key plus the latest type-302
 * group, sorts them newest first when there are two or more, and shows them.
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
 * 房东消息列表界面
 */
@EFragment(R.layout.fragment_thread2)
public class LandlordMsgFragment extends MsgBaseFragment {

	public LandlordMsgFragment() {}

	@Override
	@Background
	public void loadThreadGroups() {

		ThreadGroupVo group302 = threadRepository
				.getLatestGroupedThread(302);

		List<ThreadGroupVo> groups = threadRepository.getThreadsByRole(roleKey);

		// insert landlord ref thread group
		if (group302 != null && group302.id > 0) {
			if (groups == null) {
				groups = new ArrayList<ThreadGroupVo>();
			}
			groups.add(group302);
		}

		if (groups != null && groups.size() > 1) {
			groups = sortThreads(groups);
		}
		replaceThreads(groups);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after the base onCreate, and read by loadThreadGroups as the role passed to
		// getThreadsByRole.
		roleKey="is_leasee";
	}

}
