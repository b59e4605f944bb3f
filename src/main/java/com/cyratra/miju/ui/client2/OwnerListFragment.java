/*
 * Seller-role list fragment. onCreate sets roleKey to "is_seller", and the background load fetches
 * threads for that key, may append one latest grouped thread, sorts when needed and passes the
 * list to replaceThreads.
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
public class OwnerListFragment extends MsgBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so the base onCreate sees whatever roleKey held before.
        roleKey = "is_seller";
    }

    @Override
    @Background
    public void loadThreadGroups() {
        // Adds the latest grouped thread for key 301 when its id is positive; a missing list is
        // created first.
        ThreadGroupVo threadGroupVo = threadRepository.getLatestGroupedThread(301);
        List<ThreadGroupVo> threads = threadRepository.getThreadsByRole(roleKey);
        if(threadGroupVo != null && threadGroupVo.id > 0){
            if(threads == null){
                threads = new ArrayList<ThreadGroupVo>();
            }
            threads.add(threadGroupVo);
        }
        // A null, empty or single-entry list goes to replaceThreads unsorted; null is passed when
        // the role query returns null and no grouped thread qualifies.
        threads = (threads != null && threads.size() > 1) ? sortThreads(threads) : threads;
        replaceThreads(threads);
    }


}
