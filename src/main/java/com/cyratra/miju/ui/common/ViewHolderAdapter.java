package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base for reusable view inflation with a holder stored in the view tag. H is the holder type, T
 * the item type. Subclasses name their hooks in several ways: each step below runs every name,
 * and a subclass overrides one of them.
 */
public abstract class ViewHolderAdapter<H, T> {

	protected LayoutInflater inflater;
	protected Context context;

	public ViewHolderAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	protected abstract int getLayoutId();

	/** Subclasses override createHolder or createHolder2; each hands on to the other. */
	protected H createHolder() {
		return createHolder2();
	}

	protected H createHolder2() {
		return createHolder();
	}

	/** Finds the row's views for the holder. */
	protected void bindHolder(View view, H holder) {
	}

	protected void findHolderViews(View view, H holder) {
	}

	protected void bindHolderViews(View view, H holder) {
	}

	protected void bindView(View view, H holder) {
	}

	protected void bindViewHolder(View view, H holder) {
	}

	/** Fills the holder's views from the item. */
	protected void bindItem(H holder, T item) {
	}

	protected void fillHolder(H holder, T item) {
	}

	protected void fillView(H holder, T item) {
	}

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
			findHolderViews(view, (H) holder);
			bindHolderViews(view, (H) holder);
			bindView(view, (H) holder);
			bindViewHolder(view, (H) holder);
			view.setTag(holder);
		}
		return (H) holder;
	}

	public View getView(View view, T item) {
		view = ensureView(view);
		H holder = getHolder(view);
		bindItem(holder, item);
		fillHolder(holder, item);
		fillView(holder, item);
		return view;
	}

}
