/*
 * Sends every click on the view it is attached to to MyJuZiUI_.onBackClick, whichever view was
 * clicked.
 */
package com.cyratra.miju.ui.setting;

class MyJuZiClickListener
				implements android.view.View.OnClickListener
{

	private final MyJuZiUI_ activity;

	MyJuZiClickListener(MyJuZiUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onBackClick();
	}

}
