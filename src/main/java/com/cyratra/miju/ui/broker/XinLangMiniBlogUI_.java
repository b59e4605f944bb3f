/*
 * Subclass that shows the activity_xinlang_miniblog layout when it is created. initState runs
 * before super.onCreate, and bindViews runs after each setContentView overload; both bodies are
 * empty, so nothing beyond the layout is set up.
 */
package com.cyratra.miju.ui.broker;

import android.os.Bundle;
import android.view.View;

import com.cyratra.miju.R;

public final class XinLangMiniBlogUI_
    extends XinLangMiniBlogUI
{


    @Override
    public void onCreate(Bundle savedInstanceState) {
        initState(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinlang_miniblog);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void initState(Bundle savedInstanceState) {
    }

    /**
     * Empty because the parent declares no views to bind.
     */
    private void bindViews() {
    }

}
