// Stands in for the SlidingMenu library's com.slidingmenu.lib.SlidingMenu (not served by any repository): a frame that
// keeps the menu view behind the content and slides the content aside to show it, by swipe or by call.
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The menu sits under the content on the left; showing it moves the content right until only the
 * behind offset of it stays on screen.
 */
public class SlidingMenu extends FrameLayout {

	/** Only a swipe that starts at the left edge of the content opens the menu. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** A swipe anywhere on the content opens the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private final int touchSlop;
	private final int marginWidth;

	private boolean slidingEnabled = true;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float behindScrollScale = 0.33f;
	private float fadeDegree;
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;

	private boolean menuShowing;
	/** How far the content is moved right, in pixels. */
	private int contentOffset;

	private float downX, downY;
	private int downOffset;
	private boolean touchAllowed;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
		setWillNotDraw(false);
	}

	/** Puts the view that the menu shows behind the content. */
	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the view that slides over the menu. */
	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getMenu() {
		// The library gives back the view passed to setMenu; this stub gives the frame that holds
		// it.
		return behind;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	/** The part of the content, in pixels from a dimension resource, that stays visible while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		LayoutParams lp = (LayoutParams) behind.getLayoutParams();
		lp.rightMargin = behindOffset;
		behind.setLayoutParams(lp);
		requestLayout();
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId);
		invalidate();
	}

	/** How fast the menu moves compared with the content: 0 keeps it still, 1 moves it with the content. */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		applyOffset();
	}

	/** How much the menu is dimmed while it is covered: 0 not at all, 1 fully when closed. */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		applyOffset();
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		// The library slides the content open with an animation; this stub moves it at once.
		contentOffset = menuWidth();
		applyOffset();
		if (!menuShowing) {
			menuShowing = true;
			// This is called at once here; the library calls it only when the opening slide has
			// ended.
			if (openedListener != null) {
				openedListener.onOpened();
			}
		}
	}

	public void showContent() {
		contentOffset = 0;
		applyOffset();
		if (menuShowing) {
			menuShowing = false;
			// As the library does once the menu has finished closing: after the content that a
			// caller switched to before closing it has been made.
			post(new Runnable() {
				@Override
				public void run() {
					if (closedListener != null) {
						closedListener.onClosed();
					}
				}
			});
		}
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void applyOffset() {
		int width = menuWidth();
		above.setTranslationX(contentOffset);
		float open = width > 0 ? (float) contentOffset / width : (menuShowing ? 1f : 0f);
		behind.setTranslationX(-(1f - open) * width * behindScrollScale);
		behind.setAlpha(1f - fadeDegree * (1f - open));
		behind.setVisibility(contentOffset > 0 ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The width is known only now, so an open menu is placed again at its full width.
		if (!dragging) {
			contentOffset = menuShowing ? menuWidth() : 0;
		}
		applyOffset();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0 && contentOffset > 0) {
			shadowDrawable.setBounds(contentOffset - shadowWidth, 0, contentOffset, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			// While the menu shows, a touch on the uncovered content belongs to the menu: it closes it.
			return menuShowing && touchAllowed;
		case MotionEvent.ACTION_MOVE:
			return checkDrag(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!slidingEnabled) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTouch(ev);
			return touchAllowed;
		case MotionEvent.ACTION_MOVE:
			if (dragging || checkDrag(ev)) {
				int offset = downOffset + (int) (ev.getX() - downX);
				contentOffset = Math.max(0, Math.min(menuWidth(), offset));
				applyOffset();
			}
			return touchAllowed;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				if (contentOffset > menuWidth() / 2) {
					showMenu();
				} else {
					showContent();
				}
			} else if (menuShowing && touchAllowed) {
				showContent();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				contentOffset = menuShowing ? menuWidth() : 0;
				applyOffset();
			}
			return true;
		default:
			return touchAllowed;
		}
	}

	private void startTouch(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		downOffset = contentOffset;
		dragging = false;
		if (menuShowing) {
			touchAllowed = downX >= contentOffset;
		} else {
			touchAllowed = touchModeAbove == TOUCHMODE_FULLSCREEN || downX <= marginWidth;
		}
	}

	private boolean checkDrag(MotionEvent ev) {
		if (!touchAllowed) {
			return false;
		}
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		// Only a swipe towards opening (or, while open, towards closing) moves the menu; the other
		// direction stays with the content.
		boolean towards = menuShowing ? dx < 0 : dx > 0;
		if (towards && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			dragging = true;
		}
		return dragging;
	}
}
