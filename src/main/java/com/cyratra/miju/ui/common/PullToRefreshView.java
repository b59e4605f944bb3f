package com.cyratra.miju.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyratra.miju.R;

/**
 * Container for one scrolling list (a ListView or GridView, given as its child in the layout).
 * Pulled down while the list is at its top it shows a header and, released past it, tells the
 * OnHeaderRefreshListener; pulled up at the bottom it does the same with a footer and the
 * LoadMoreListener. The caller ends each with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends FrameLayout {

	/**
	 * Only one pull or refresh runs at a time, and a new pull can start only from IDLE.
	 */
	private static final int IDLE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;
	private static final int HEADER_REFRESHING = 3;
	private static final int FOOTER_REFRESHING = 4;

	private View content;
	private View header;
	private View footer;
	private ImageView headerImage;
	private ProgressBar headerProgress;
	private TextView headerText;
	private TextView headerUpdatedAt;
	private ImageView footerImage;
	private ProgressBar footerProgress;
	private TextView footerText;

	private OnHeaderRefreshListener headerListener;
	private LoadMoreListener footerListener;

	/**
	 * Whether a pull at the bottom may load more; the owner clears it once the last page is in,
	 * and a refresh at the top, which starts the pages over, sets it again.
	 */
	public boolean canLoadMore = true;

	private int state = IDLE;
	private float downY;
	private int pullOffset;
	/**
	 * The finger must move this many pixels before a pull starts, so taps and short moves still
	 * reach the list.
	 */
	private final int touchSlop;

	public PullToRefreshView(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The list must be the only child in the layout. Header and footer are added after it, so
		// index 0 stays the list.
		content = getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		header = inflater.inflate(R.layout.refresh_header, this, false);
		footer = inflater.inflate(R.layout.refresh_footer, this, false);
		addView(header);
		addView(footer);
		headerImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
		headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
		headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
		headerUpdatedAt = (TextView) header.findViewById(R.id.pull_to_refresh_updated_at);
		footerImage = (ImageView) footer.findViewById(R.id.pull_to_load_image);
		footerProgress = (ProgressBar) footer.findViewById(R.id.pull_to_load_progress);
		footerText = (TextView) footer.findViewById(R.id.pull_to_load_text);
		resetHeader();
		resetFooter();
	}

	/**
	 * The list fills the view; the header lies just above it and the footer just below, both shown
	 * by scrolling.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;
		if (content != null) {
			content.layout(0, 0, width, height);
		}
		// The header and footer lie outside the bounds. Scrolling to a negative y brings the
		// header in, and a positive y brings the footer in.
		header.layout(0, -header.getMeasuredHeight(), width, 0);
		footer.layout(0, height, width, height + footer.getMeasuredHeight());
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(LoadMoreListener listener) {
		footerListener = listener;
	}

	/** Shows the time of the last refresh under the header text; null hides it. */
	public void setLastUpdated(CharSequence lastUpdated) {
		headerUpdatedAt.setText(lastUpdated);
		headerUpdatedAt.setVisibility(lastUpdated != null ? View.VISIBLE : View.GONE);
	}

	public void onHeaderRefreshComplete() {
		// Does nothing unless a header refresh is running, so a late or repeated call has no
		// effect.
		if (state == HEADER_REFRESHING) {
			state = IDLE;
			resetHeader();
			scrollTo(0, 0);
		}
	}

	public void onFooterRefreshComplete() {
		if (state == FOOTER_REFRESHING) {
			state = IDLE;
			resetFooter();
			scrollTo(0, 0);
		}
	}

	private boolean contentAtTop() {
		// If the list can't scroll up it is at its top. With no list, both ends count as reached.
		return content == null || !content.canScrollVertically(-1);
	}

	private boolean contentAtBottom() {
		return content == null || !content.canScrollVertically(1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Returning false lets the list get the down event and scroll as usual.
			downY = ev.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
			// No new pull starts while one is running or refreshing, so the list keeps the
			// touches.
			if (state != IDLE) {
				return false;
			}
			float dy = ev.getY() - downY;
			// Returning true takes the rest of the gesture from the list.
			if (dy > touchSlop && headerListener != null && contentAtTop()) {
				state = PULL_DOWN;
				return true;
			}
			// A pull up also needs canLoadMore, so no footer appears once the last page is in.
			if (dy < -touchSlop && footerListener != null && canLoadMore && contentAtBottom()) {
				state = PULL_UP;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			// Claims the gesture so that MOVE and UP arrive here.
			return true;
		case MotionEvent.ACTION_MOVE:
			if (state == IDLE) {
				// No child took the touch (an empty list), so the pull starts here.
				onInterceptTouchEvent(ev);
			}
			if (state == PULL_DOWN) {
				// The view follows the finger at half speed.
				pullOffset = Math.max(0, (int) (ev.getY() - downY) / 2);
				// For example, a finger 300px below downY gives pullOffset 150. Moving above the
				// start clamps it to 0.
				scrollTo(0, -pullOffset);
				// Ready once the whole header is in view.
				boolean ready = pullOffset >= header.getHeight();
				headerText.setText(ready ? "松开后刷新" : "下拉可以刷新");
				headerImage.setRotation(ready ? 180 : 0);
			} else if (state == PULL_UP) {
				// Mirrors the header pull: half speed and never below 0.
				pullOffset = Math.max(0, (int) (downY - ev.getY()) / 2);
				scrollTo(0, pullOffset);
				boolean ready = pullOffset >= footer.getHeight();
				footerText.setText(ready ? "松开后加载" : "上拉加载更多");
				footerImage.setRotation(ready ? 180 : 0);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// CANCEL only hides the header or footer again. A refresh starts only on a real
			// release past it.
			boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
			if (state == PULL_DOWN) {
				if (released && pullOffset >= header.getHeight()) {
					startHeaderRefresh();
				} else {
					state = IDLE;
					resetHeader();
					scrollTo(0, 0);
				}
			} else if (state == PULL_UP) {
				if (released && pullOffset >= footer.getHeight()) {
					startFooterRefresh();
				} else {
					state = IDLE;
					resetFooter();
					scrollTo(0, 0);
				}
			}
			pullOffset = 0;
			return true;
		default:
			return true;
		}
	}

	private void startHeaderRefresh() {
		state = HEADER_REFRESHING;
		canLoadMore = true;
		// Keeps the header fully shown until onHeaderRefreshComplete scrolls back.
		scrollTo(0, -header.getHeight());
		headerImage.setVisibility(View.GONE);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新...");
		// Called last, so the listener sees the refreshing state and may complete at once. It is
		// non-null here because PULL_DOWN is only entered with a listener set.
		headerListener.onHeaderRefresh(this);
	}

	private void startFooterRefresh() {
		state = FOOTER_REFRESHING;
		scrollTo(0, footer.getHeight());
		footerImage.setVisibility(View.GONE);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText("正在加载...");
		// Non-null here because PULL_UP is only entered with a listener set.
		footerListener.onLoadMore(this);
	}

	private void resetHeader() {
		headerImage.setRotation(0);
		headerImage.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉可以刷新");
	}

	private void resetFooter() {
		footerImage.setRotation(0);
		footerImage.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.GONE);
		footerText.setText("上拉加载更多");
	}
}
