/*
 * Horizontal pager: each child is measured to the layout's exact size and the children are placed
 * side by side, so one child fills the view at a time. A drag moves the content with the finger.
 * On release the view flings to the neighbouring page or snaps to the nearest one, using a
 * Scroller animation that computeScroll drives. An optional PageIndicatorView is kept in step with
 * currentPage, and setPageCount can cap the reachable pages below the child count.
 */
package com.neusoft.education.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 画面自由滚动控件.
 *
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * 初始页索引
	 */
	private int startPage = 0;

	/**
	 * 选中页索引
	 */
	private int pendingPage;

	/**
	 * 当前页索引
	 */
	private int currentPage;

	/**
	 * 有内容的页数
	 */
	private int pageCount = Integer.MAX_VALUE;

	/**
	 * 当前motion
	 */
	private int dragState = 0;

	/**
	 * 上一次触点X坐标
	 */
	private float lastTouchX;

	/**
	 * 触点移动距离
	 */
	private int touchSlop;

	/**
	 * 速度追踪器
	 */
	private VelocityTracker velocityTracker;

	/**
	 * Scroller
	 */
	private Scroller scroller;

	/**
	 * indicator
	 */
	private PageIndicatorView indicator;

	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 */
	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		scroller = new Scroller(context);
		// startPage is always 0, so layout begins on the first child.
		currentPage = startPage;
		// Movements shorter than this many pixels are not yet treated as a drag.
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 *
	 * @param position
	 *            要跳转的页面索引
	 *
	 *            将页面跳转到新的页面索引。
	 */
	private void scrollToPage(int position) {
		// Clamps to [0, min(childCount, pageCount) - 1]. For example, 5 with 3 children becomes 2.
		int mPage = Math.max(0, Math.min(position, Math.min(getChildCount(), pageCount) - 1));
		// If the view is already resting on the target page nothing happens, so currentPage and
		// the indicator stay unchanged.
		if (this.getScrollX() != (getWidth() * mPage)) {
			int delta = mPage * getWidth() - getScrollX();
			// The duration in milliseconds is twice the distance: with width 480, moving one page
			// gives a delta of 480 and 960 ms.
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			// currentPage changes when the animation starts, not when it ends.
			currentPage = mPage;
			invalidate();

			// 更新indicator
			if (indicator != null) {
				indicator.setCurrentIndex(currentPage);
			}
		}
	}

	/**
	 * 设置选中的页索引
	 * @param position
	 */
	public final void setPendingPage(int position) {
		pendingPage = position;
	}

	/**
	 * 设置有内容的页数
	 */
	public final void setPageCount(int count) {
		// The default Integer.MAX_VALUE leaves the child count as the only limit.
		pageCount = count;
	}

	/**
	 * 设置indicator
	 */
	public final void setIndicator(PageIndicatorView view) {
		if(view != null) {
			indicator = view;
			// PageIndicatorView ignores indexes at or beyond its own page count, so set its count
			// before attaching it.
			indicator.setCurrentIndex(currentPage);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void computeScroll() {
		// computeScrollOffset returns true while the animation runs; each frame scrolls to the new
		// offset and requests another frame until the Scroller finishes.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	/**
	 * @see android.view.ViewGroup#getChildCount()
	 */
	public int getChildCount() {
		return super.getChildCount();
	}

	/**
	 *  是否传递给该view的子view处理，跟dispatchTouchEvent类似
	 *
	 * {@inheritDoc}
	 */
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean intercepted = false;
		final int action = event.getAction();
		// Once a drag has started, further moves go straight to onTouchEvent without being checked
		// again.
		if ((action == MotionEvent.ACTION_MOVE) && (dragState != 0)) {
			return true;
		}

		final float x = event.getX();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = x;
			// A touch while a page animation is still running is taken over at once, so a moving
			// page can be caught.
			dragState = scroller.isFinished() ? 0 : 1;
			break;

		case MotionEvent.ACTION_MOVE:
			int dx = (int) Math.abs(lastTouchX - x);
			// Only horizontal distance counts, so a vertical movement never starts a drag here and
			// children keep vertical gestures.
			if (dx > touchSlop) {
				dragState = 1;
			}
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			dragState = 0;
			break;
		}

		intercepted = dragState != 0;

		return intercepted;
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childLeft = 0;
		final int childCount = getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View childView = getChildAt(i);
			// GONE children take no slot, so the children after them shift left by one page.
			if (childView.getVisibility() == View.GONE) {
				continue;
			}

			final int childWidth = childView.getMeasuredWidth();
			childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
			// childLeft accumulates widths: with width 480, the children sit at 0, 480, 960 and so
			// on.
			childLeft += childWidth;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		if (widthMode != MeasureSpec.EXACTLY) {
			// Both dimensions must be exact, because every child gets the same specs and page
			// offsets are multiples of this width.
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}

		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Re-applies the current page offset so the same page stays in view after a size change.
		scrollTo(currentPage * width, 0);
	}

	/**
	 * {@inheritDoc}
	 *
	 * MotionEvent.ACTION_MOVE:
	 * 		scrollBy
	 * MotionEvent.ACTION_UP:
	 * 		indicator显示处理
	 * 		scrollToPage
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			break;

		case MotionEvent.ACTION_MOVE:
			// A finger moving left gives a positive delta, which scrolls towards the next page.
			final int deltaX = (int) (lastTouchX - x);
			lastTouchX = x;
			scrollBy(deltaX, 0);

			break;

		case MotionEvent.ACTION_UP:
			final VelocityTracker velocity = velocityTracker;
			// The argument 1000 gives the velocity in pixels per second.
			velocity.computeCurrentVelocity(1000);

			int velocityXInSec = (int) velocity.getXVelocity();
			// Above 600 px/s to the right goes back one page, and below -600 goes forward one. The
			// forward check uses the child count, and scrollToPage still clamps to pageCount.
			if (velocityXInSec > 600 && currentPage > 0) {
				scrollToPage(currentPage - 1);
			} else if (velocityXInSec < -600 && currentPage < getChildCount() - 1) {
				scrollToPage(currentPage + 1);
			} else {
				final int childWidth = getWidth();
				// Snaps to the nearest page: with width 480, scrollX 700 gives 940/480 = 1, while
				// scrollX 730 gives 970/480 = 2.
				scrollToPage((getScrollX() + childWidth / 2) / childWidth);
			}

			if (velocityTracker != null) {
				// The tracker is recycled after each gesture, and the next event obtains a new
				// one.
				velocityTracker.recycle();
				velocityTracker = null;
			}

			dragState = 0;

		// ACTION_UP has no break and falls through to here.
		case MotionEvent.ACTION_CANCEL:
			dragState = 0;
			break;
		}

			// Every event is consumed, including the initial DOWN, so the rest of the gesture
			// keeps arriving here.
			return true;
		}
	}
