/*
 * Sends list item clicks to BlacklistUI_.onClientItemClick with only the clicked position; the
 * parent, the row view and the row id are not passed on.
 */
package com.cyratra.miju.ui.setting;

class BlacklistItemClickListener
				implements android.widget.AdapterView.OnItemClickListener
{

	private final BlacklistUI_ activity;

	BlacklistItemClickListener(BlacklistUI_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
		activity.onClientItemClick(position);
	}

}
