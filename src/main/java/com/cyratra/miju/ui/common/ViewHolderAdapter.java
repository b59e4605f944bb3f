package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base for reusable view inflation with a holder stored in the view tag.
 */
public abstract class ViewHolderAdapter<T, H> {

	protected LayoutInflater inflater;
	protected Context context;

	public ViewHolderAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	protected abstract int getLayoutId();

	protected abstract H createHolder();

	protected abstract void bindHolder(View view, H holder);

	protected abstract void bindItem(H holder, T item);

	protected View inflateView() {
		// Inflated with no parent, so root layout params from the XML are not applied.
		return LayoutInflater.from(context).inflate(getLayoutId(), null);
	}

	public View ensureView(View convertView) {
		if (convertView == null) {
			convertView = inflateView();
		}
		return convertView;
	}

	/**
	 * Creates and binds the holder once per view; later calls reuse the tag, so tags must not be
	 * used for anything else.
	 */
	@SuppressWarnings("unchecked")
	public H getHolder(View view) {
		view = ensureView(view);
		Object holder = view.getTag();
		if (holder == null) {
			holder = createHolder();
			bindHolder(view, (H) holder);
			view.setTag(holder);
		}
		return (H) holder;
	}

	public View getView(View view, T item) {
		view = ensureView(view);
		bindItem(getHolder(view), item);
		return view;
	}

}
