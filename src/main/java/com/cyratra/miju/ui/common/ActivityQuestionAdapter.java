/*
 * A QuestionAdapter made through a static factory over a private constructor, which keeps the
 * context it was given; rows are laid out and bound entirely by QuestionAdapter.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;

public final class ActivityQuestionAdapter extends QuestionAdapter {


    /**
     * The context passed to create.
     */
    private Context rootContext;

    private ActivityQuestionAdapter(Context context) {
        super(context);
        rootContext = context;
        checkActivityContext();
    }

    public static ActivityQuestionAdapter create(Context context) {
        return new ActivityQuestionAdapter(context);
    }

    private void checkActivityContext() {
        if (rootContext instanceof Activity) {
            Activity activity = ((Activity) rootContext);
        }
    }

    public void verifyContext() {
        if (!(rootContext instanceof Activity)) {}
    }

}
