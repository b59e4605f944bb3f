/*
 * Tenant-role list fragment. After the base onCreate it sets roleKey to "is_tenant", and its
 * background load fetches that role's threads, adds one qualifying latest grouped thread, sorts
 * longer lists and hands the result to replaceThreads.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.base_threads_list_fragment)
public class TenantListFragment extends MsgBaseFragment {

    @Override
    @Background
    public void loadThreadGroups() {
        // Adds the latest grouped thread for key 209 when its id is positive; a missing list is
        // replaced by an empty one before adding.
        ThreadGroupVo threadGroupVo = threadRepository.getLatestGroupedThread(209);
        List<ThreadGroupVo> threads = threadRepository.getThreadsByRole(roleKey);
        if(threadGroupVo != null && threadGroupVo.id > 0){
            if (threads == null) {
                threads = new ArrayList<ThreadGroupVo>();
            }
            threads.add(threadGroupVo);
        }
        // Null, empty or single-entry lists pass through unsorted; null remains when the role
        // query returns null and no grouped thread qualifies.
        threads = (threads != null && threads.size() > 1) ? sortThreads(threads) : threads;
        replaceThreads(threads);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate returns, so the base onCreate runs with the previous
        // roleKey.
        roleKey = "is_tenant";
    }


}
