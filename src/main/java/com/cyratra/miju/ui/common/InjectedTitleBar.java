/*
 * Builds a TitleBar by hand from a context. The constructor reads the text size and color
 * resources and keeps the Activity. bindViews must be called once the activity's layout with the
 * title views is in place: it looks those views up, wires the back button to onBackClicked and
 * then runs onAfterViews. addTextItem and setTitle depend on bindViews having run first.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;

public final class InjectedTitleBar extends TitleBar {
    private Context context;

    private InjectedTitleBar(Context context) {
        this.context = context;
        injectResources();
    }

    public static InjectedTitleBar create(Context ctx) {
        return new InjectedTitleBar(ctx);
    }

    private void injectResources() {
        if (this.context instanceof Activity) {
            Activity activity = (Activity) this.context;
        }
        Resources resources = this.context.getResources();
        this.textSize = resources.getDimension(R.dimen.title_bar_text_size);
        this.textColor = resources.getColor(R.color.yellow);
        if (this.context instanceof Activity) {
            this.activity = (Activity) this.context;
        }
    }

    /**
     * Casts without checking, so it throws for a non-Activity context; bindViews guards against
     * this with its own check.
     */
    public View findView(int id) {
        return ((Activity) this.context).findViewById(id);
    }

    public void bindViews() {
        if (this.context instanceof Activity) {
            this.titleText = (TextView) findView(R.id.titleText);
            this.container = (LinearLayout) findView(R.id.container);
            this.backButton = (ImageButton) findView(R.id.backButton);
            View _view_backButton = findView(R.id.backButton);
            if (_view_backButton != null) {
                _view_backButton.setOnClickListener(new TitleBarBackClickListener(this));
            }
            onAfterViews();
        }
    }
}
