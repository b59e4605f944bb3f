/*
 * Question list adapter, built through create, that replaces the inherited item builder with an
 * ActivityQuestionAdapter made from the same context, so every row comes from that builder.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ContextQuestionListAdapter
    extends QuestionListAdapter
{

    private Context rootContext;

    private ContextQuestionListAdapter(Context context)
    {
        super(context);
        rootContext = context;
        initItemBuilder();
    }

    public static ContextQuestionListAdapter create(Context context)
    {
        return new ContextQuestionListAdapter(context);
    }

    private void initItemBuilder()
    {
        if(rootContext instanceof Activity)
        {
            Activity activity = (Activity)rootContext;
        }
        itemBuilder = ActivityQuestionAdapter.create(rootContext);
    }

    /**
     * The cast holds because the constructor installed an ActivityQuestionAdapter; verifyContext
     * runs only for Activity contexts.
     */
    public void resetBuilder()
    {
        if(rootContext instanceof Activity)
            ((ActivityQuestionAdapter)itemBuilder).verifyContext();
    }
}
