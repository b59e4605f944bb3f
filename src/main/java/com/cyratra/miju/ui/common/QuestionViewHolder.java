/*
 * Holds the four views of a question row, which QuestionAdapter looks up once and fills on each
 * bind.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

public class QuestionViewHolder {
	public ImageView icon;
	public TextView questionText;
	public TextView nameText;
	public TextView dateText;
}
