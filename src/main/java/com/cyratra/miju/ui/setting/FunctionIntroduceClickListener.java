/*
 * Sends every click on the view it is attached to to FunctionIntroduceUI_.onBackClick, whichever
 * view was clicked.
 */
package com.cyratra.miju.ui.setting;

class FunctionIntroduceClickListener
				implements android.view.View.OnClickListener
{

	private final FunctionIntroduceUI_ activity;

	FunctionIntroduceClickListener(FunctionIntroduceUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(android.view.View view) {
		activity.onBackClick();
	}

}
