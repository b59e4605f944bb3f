/*
 * Backs the client list with the items list from ListBaseAdapter. setClients replaces the items
 * and, only when name sorting is on, rebuilds a letter index that the three SectionIndexer methods
 * delegate to. setSortByName must be called before setClients to take effect, since the index is
 * built there; clear and reset drop both the rows and the index. getView prefers the linked user's
 * name, picture and signature over the client's own fields.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.EBean;
import org.springframework.util.StringUtils;

import java.util.List;

/**
 * Rows of the broker's clients: avatar, name with remark name, and the latest requirement news.
 * When the list is sorted by name, the fast-scroll thumb indexes it by the first letter of the
 * clients' pinyin.
 */
@EBean
public class ClientListAdapter extends ListBaseAdapter<BrokerClient> implements SectionIndexer {

	/**
	 * Section order handed to LetterIndexer: '#' for anything outside A–Z, then the 26 letters, 27
	 * entries in all.
	 */
	private static final String ALPHABET = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private boolean sortByName;
	private LetterIndexer indexer;

	public ClientListAdapter(Context context) {
		super(context);
	}

	public void setSortByName(boolean sortByName) {
		this.sortByName = sortByName;
	}

	/**
	 * Shows the given clients; a null list shows none.
	 */
	public void setClients(List<BrokerClient> clients) {
		items.clear();
		addItems(clients);
		// Dropped first so that, when name sorting is off, an earlier index never describes the
		// new rows.
		indexer = null;
		if (sortByName) {
			MatrixCursor letters = new MatrixCursor(new String[] { "letter" });
			for (BrokerClient client : items) {
				// The lists are sorted by the user's pinyin; the client's own is the fallback.
				User user = client.clientInfo != null ? client.clientInfo.user : null;
				String pinyin = user != null && user.pinyin != null ? user.pinyin : client.pinyin;
				// Example: " zhang" becomes "ZHANG" and files under Z, while "3li" or an empty
				// pinyin falls under "#".
				pinyin = pinyin != null ? pinyin.trim().toUpperCase() : "";
				char first = pinyin.length() > 0 ? pinyin.charAt(0) : '#';
				// One cursor row per item, in item order, so a cursor position matches the list
				// position.
				letters.addRow(new Object[] { first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#" });
			}
			indexer = new LetterIndexer(letters, 0, ALPHABET);
		}
		notifyDataSetChanged();
	}

	public void clear() {
		items.clear();
		indexer = null;
		notifyDataSetChanged();
	}

	public void reset() {
		clear();
	}

	@Override
	public long getItemId(int position) {
		// Throws for an out-of-range position, as items.get does.
		return items.get(position).id;
	}

	@Override
	public Object[] getSections() {
		// With no index (name sorting off, or after clear), fast scroll sees no sections and every
		// lookup maps to 0.
		return indexer != null ? indexer.getSections() : new Object[0];
	}

	@Override
	public int getPositionForSection(int section) {
		return indexer != null ? indexer.getPositionForSection(section) : 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		return indexer != null ? indexer.getSectionForPosition(position) : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Recycled rows are reused; name, detail and avatar are all set below, so no earlier
		// client's data stays.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.client_list_item, parent, false);
		}
		BrokerClient client = items.get(position);
		TextView nameText = (TextView) view.findViewById(R.id.client_item_name);
		TextView detailText = (TextView) view.findViewById(R.id.client_item_detail);
		ImageView avatar = (ImageView) view.findViewById(R.id.client_item_avatar);

		User user = client.clientInfo != null ? client.clientInfo.user : null;
		String name = user != null && user.name != null ? user.name : client.name;
		// A remark name is added in brackets, as "name[remark]".
		if (StringUtils.hasText(client.relName)) {
			name = name + "[" + client.relName + "]";
		}
		nameText.setText(name);
		if (StringUtils.hasText(client.clientRequirementActivity)) {
			detailText.setText(client.clientRequirementActivity);
		} else {
			// With no linked user the detail is set to null rather than left over from a recycled
			// row.
			detailText.setText(user != null ? user.signature : null);
		}
		// When a linked user exists, its picture is used even if empty, so the client's own
		// picture is read only with no user; an empty result shows the default avatar.
		String picture = user != null ? user.picture : client.picture;
		if (StringUtils.hasText(picture)) {
			ImageHelper.displayRoundedImage(picture, 60, 60, avatar, R.drawable.default_client_avatar);
		} else {
			avatar.setImageResource(R.drawable.default_client_avatar);
		}
		return view;
	}
}
