package com.cyratra.miju.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List that loads older rows when pulled down at its top: once pulled far enough and released, the
 * refresh listener is told, and a note stays drawn over the top of the list until onLoadComplete.
 * The note is drawn, not added as a row, so positions and getCount cover the messages alone.
 */
public class MyListView extends ListView {

	private CompletionCallback refreshListener;
	private final Paint notePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint noteBackground = new Paint();
	private final int pullDistance;
	private final float noteHeight;

	/**
	 * -1 means no gesture is being tracked. MOVE events are ignored until the next DOWN.
	 */
	private float downY = -1;
	private boolean pulling;
	private boolean ready;
	private boolean loading;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// 60 dp in pixels, for example 120 px at density 2.
		pullDistance = (int) (60 * density);
		// A 32 dp band, for example 64 px at density 2.
		noteHeight = 32 * density;
		notePaint.setColor(Color.DKGRAY);
		notePaint.setTextSize(14 * density);
		notePaint.setTextAlign(Paint.Align.CENTER);
		noteBackground.setColor(0xFFEEEEEE);
	}

	/**
	 * Told when the user asks for older rows; the listener loads them and then the list's owner
	 * calls onLoadComplete.
	 */
	public void setonRefreshListener(CompletionCallback listener) {
		this.refreshListener = listener;
	}

	public void onLoadComplete() {
		loading = false;
		invalidate();
	}

	private boolean atTop() {
		// Position 0 alone is not enough, because the first row may be partly scrolled off.
		// canScrollVertically(-1) is false only when the list is fully at the top.
		return getFirstVisiblePosition() == 0 && !canScrollVertically(-1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While loading, or with no listener, gestures pass straight to ListView and the loading
		// note stays up.
		if (!loading && refreshListener != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				pulling = false;
				ready = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// pulled counts from the DOWN point, so distance scrolled before the list reached
				// the top also counts.
				if (downY >= 0 && atTop()) {
					float pulled = ev.getY() - downY;
					pulling = pulled > 0;
					// Moving back up below the threshold clears ready, so letting go then does not
					// load.
					ready = pulled >= pullDistance;
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (ready) {
					// Set before the callback, so a listener that calls onLoadComplete at once
					// still leaves loading false.
					loading = true;
					refreshListener.onComplete();
				}
				pulling = false;
				ready = false;
				downY = -1;
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				pulling = false;
				ready = false;
				downY = -1;
				invalidate();
				break;
			}
		}
		// Every event still reaches ListView, so the list scrolls normally during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		String note = null;
		if (loading) {
			note = "正在加载...";
		} else if (pulling) {
			note = ready ? "松开加载更多消息" : "下拉加载更多消息";
		}
		if (note != null) {
			canvas.drawRect(0, 0, getWidth(), noteHeight, noteBackground);
			// Centers the text vertically. ascent is negative: with ascent -13, descent 3 and
			// noteHeight 32, the baseline is at 16 + 5 = 21.
			canvas.drawText(note, getWidth() / 2f, noteHeight / 2f - (notePaint.ascent() + notePaint.descent()) / 2f,
					notePaint);
		}
	}
}
