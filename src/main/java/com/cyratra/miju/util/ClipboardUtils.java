/*
 * Puts plain text on the system clipboard.
 */
package com.cyratra.miju.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * System clipboard access.
 */
public final class ClipboardUtils {

	public static void copyText(String text, Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip carries the fixed label "text", and it replaces whatever the clipboard held
		// before.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
