/*
 * List fragment whose background load merges the threads from a role query with up to two latest
 * grouped threads. It sorts the merged list when it holds more than one entry and hands the result
 * to replaceThreads.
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
public class OthersListFragment extends MsgBaseFragment {

    @Override
    @Background
    public void loadThreadGroups() {
        // 207 and 5 are the keys given to getLatestGroupedThread; each result is added only when
        // it is non-null with a positive id.
        ThreadGroupVo broker = threadRepository.getLatestGroupedThread(207);
        ThreadGroupVo recommend = threadRepository.getLatestGroupedThread(5);
        // Unlike the Owner and Tenant fragments, this query uses the fixed string "false" rather
        // than roleKey.
        List<ThreadGroupVo> roleThreads = threadRepository.getThreadsByRole("false");
        if(roleThreads == null){
            roleThreads = new ArrayList<ThreadGroupVo>();
        }
        if(null != broker && broker.id > 0){
            roleThreads.add(broker);
        }
        if(null != recommend && recommend.id > 0){
            roleThreads.add(recommend);
        }
        List<ThreadGroupVo> threads = null;
        // roleThreads cannot be null here. With zero or one entry, sorting is skipped; for
        // example, a list holding only the broker entry passes through as is.
        if(roleThreads != null && roleThreads.size() > 1){
            threads =  sortThreads(roleThreads);
        }else{
            threads = roleThreads;
        }
        replaceThreads(threads);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
