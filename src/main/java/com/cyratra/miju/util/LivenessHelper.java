package com.cyratra.miju.util;

import android.widget.TextView;

/**
 * Shows a client's liveness level: 4 is medium, 5 is high, any other value is low, as on the
 * client detail screens.
 */
public final class LivenessHelper {

	public static void setLiveness(TextView view, int liveness) {
		// Low is the default, so values other than 4 and 5 still show a level.
		String level = "低";
		if (liveness == 4) {
			level = "中";
		} else if (liveness == 5) {
			level = "高";
		}
		view.setText("活跃度" + level);
	}
}
