/*
 * Thin Dialog subclass that passes its context and theme straight to Dialog.
 */
package com.cyratra.miju.ui.common;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

}
