/*
 * Lays out adapter views side by side and scrolls them horizontally. Touches go through
 * dispatchTouchEvent to a GestureDetector. A drag calls scrollToX directly, and a fling runs the
 * Scroller frame by frame through mFling. scrollToX and onLayout both call layoutChildren, which
 * clamps the offset and has fill attach and detach children around the visible window. Detached
 * views go into a pool that obtainView hands back to the adapter.
 */
package net.quavelin.takmakaron.utility;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * Adapter views laid out left to right, scrolled sideways by drag and fling. Only the items inside
 * the visible width are attached. A tap on an item calls the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	/**
	 * These are views taken out of layout; obtainView passes them back to the adapter as
	 * convertView.
	 */
	private final ArrayDeque<View> mRecycled = new ArrayDeque<View>();
	private final Scroller mScroller;
	private final GestureDetector mGesture;
	private final Rect mRect = new Rect();
	private int mCurrentX;                 // scroll offset of the content
	/**
	 * The largest offset allowed. It stays at Integer.MAX_VALUE until fill has attached the last
	 * adapter item and can compute it.
	 */
	private int mMaxX = Integer.MAX_VALUE; // known once the last item has been laid out
	private int mFirstPosition;            // adapter position of child 0
	private int mFirstLeft;                // content x of child 0's left edge
	/**
	 * When set, the next layoutChildren removes every child and starts again from position 0 at
	 * content x 0.
	 */
	private boolean mReset;
	/**
	 * This flag is set once the gesture detector reports a horizontal scroll, and cleared on the
	 * next finger down.
	 */
	private boolean mDragging;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mReset = true;
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			mCurrentX = 0;
			// Invalidation also returns to the start, while a plain change keeps the scroll
			// offset.
			onChanged();
		}
	};

	/** Moves the list one animation frame along the fling. */
	private final Runnable mFling = new Runnable() {
		@Override
		public void run() {
			if (mScroller.computeScrollOffset()) {
				scrollToX(mScroller.getCurrX());
				// The runnable re-posts itself until the scroller finishes. scrollToX stops the
				// scroller early when the offset had to be clamped.
				if (!mScroller.isFinished())
					postOnAnimation(this);
			}
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any running fling, so a finger down catches the list.
				mScroller.forceFinished(true);
				mDragging = false;
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				if (!mDragging) {
					// leave mostly vertical drags to a scrolling parent
					if (e1 != null && Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY()))
						return false;
					if (getParent() != null)
						getParent().requestDisallowInterceptTouchEvent(true);
				}
				mDragging = true;
				// dx is the distance since the previous event, and the finger moving left gives a
				// positive dx. Adding it moves the content the way the finger goes.
				scrollToX(mCurrentX + (int) dx);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				// The velocity is negated for the same reason as dx. While mMaxX is still unknown
				// the fling has no real right bound, and layoutChildren clamps it later.
				mScroller.fling(mCurrentX, 0, (int) -vx, 0, 0, mMaxX, 0, 0);
				postOnAnimation(mFling);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					child.getHitRect(mRect);
					if (mRect.contains((int) e.getX(), (int) e.getY())) {
						// Child i shows adapter position mFirstPosition + i, because children are
						// kept in position order.
						int position = mFirstPosition + i;
						performItemClick(child, position, mAdapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null)
			mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		if (mAdapter != null)
			mAdapter.registerDataSetObserver(mObserver);
		// Old children are dropped without going into the pool, since they came from the previous
		// adapter.
		removeAllViewsInLayout();
		mRecycled.clear();
		mCurrentX = 0;
		mReset = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		// no selection in this list
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// A size change means the children must be measured again, so they are all rebuilt.
		if (changed)
			mReset = true; // measure the children again for the new size
		layoutChildren();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean wasDragging = mDragging;
		mGesture.onTouchEvent(ev);
		// Children receive the touch stream until it becomes a drag. At that point they get a
		// single ACTION_CANCEL, and after that they get nothing. Returning true keeps this view
		// receiving the rest of the gesture.
		if (!mDragging) {
			super.dispatchTouchEvent(ev);
		} else if (!wasDragging) {
			// the touch became a drag: take it away from the children
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
		}
		return true;
	}

	private void scrollToX(int x) {
		mCurrentX = x;
		layoutChildren();
		// layoutChildren changed the offset, which means it hit 0 or mMaxX, so the fling stops at
		// the edge.
		if (mCurrentX != x)
			mScroller.forceFinished(true);
		invalidate();
	}

	private void layoutChildren() {
		if (mReset) {
			while (getChildCount() > 0)
				removeChild(getChildCount() - 1);
			mFirstPosition = 0;
			mFirstLeft = 0;
			mMaxX = Integer.MAX_VALUE;
			mReset = false;
		}
		if (mAdapter == null)
			return;
		// The offset is clamped to [0, mMaxX] before filling. While the end is unknown, only the 0
		// bound applies.
		mCurrentX = Math.max(0, Math.min(mCurrentX, mMaxX));
		fill();
		// The first fill may find the last item and lower mMaxX. For example, if the last right
		// edge is 1000 and the width is 400, mMaxX becomes 600. An offset of 800 is then set to
		// 600, and fill runs again to attach the items that become visible on the left.
		if (mCurrentX > mMaxX) { // the end was reached in this pass
			mCurrentX = mMaxX;
			fill();
		}
		// Children are placed one after another from mFirstLeft, shifted left by the scroll
		// offset. Each child is given its measured size with its top at 0.
		int x = mFirstLeft - mCurrentX;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	/** Drops the children outside [mCurrentX, mCurrentX + width] and adds the missing ones. */
	private void fill() {
		// The four loops append on the right, drop on the left, prepend on the left and drop on
		// the right, in that order. This leaves children covering [mCurrentX, end] while keeping
		// at least one child attached.
		int count = mAdapter.getCount();
		int end = mCurrentX + getWidth();
		int right = mFirstLeft + childrenWidth(getChildCount());
		int next = mFirstPosition + getChildCount();
		// at least one child, even while the width is still 0
		while (next < count && (right < end || getChildCount() == 0))
			right += addChild(next++, -1);
		// A leading child is dropped only when its right edge is fully left of the offset, and
		// mFirstLeft moves past its width.
		while (getChildCount() > 1 && mFirstLeft + getChildAt(0).getMeasuredWidth() < mCurrentX) {
			mFirstLeft += getChildAt(0).getMeasuredWidth();
			mFirstPosition++;
			removeChild(0);
		}
		// This loop walks back toward position 0 while the first child starts to the right of the
		// offset, which happens after scrolling left.
		while (mFirstPosition > 0 && mFirstLeft > mCurrentX)
			mFirstLeft -= addChild(--mFirstPosition, 0);
		while (getChildCount() > 1 && mFirstLeft + childrenWidth(getChildCount() - 1) > end)
			removeChild(getChildCount() - 1);
		// Once the last position is attached, its right edge minus the view width is the largest
		// offset. It is never below 0, so short lists do not scroll.
		if (next >= count && getChildCount() > 0)
			mMaxX = Math.max(0, right - getWidth());
	}

	/** Width of the first n children. */
	private int childrenWidth(int n) {
		int width = 0;
		for (int i = 0; i < n; i++)
			width += getChildAt(i).getMeasuredWidth();
		return width;
	}

	private int addChild(int position, int index) {
		View child = obtainView(position);
		// A child may be at most as wide as the list, or exactly as wide as a fixed width in its
		// layout params. Its height is the list height. While the list has no size yet, the spec
		// is UNSPECIFIED.
		int width = getWidth() > 0
				? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		if (child.getLayoutParams().width >= 0)
			width = MeasureSpec.makeMeasureSpec(child.getLayoutParams().width, MeasureSpec.EXACTLY);
		int height = getHeight() > 0
				? MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(width, height);
		// An index of -1 appends and 0 prepends. The returned width is what fill uses to move its
		// edges.
		addViewInLayout(child, index, child.getLayoutParams(), true);
		return child.getMeasuredWidth();
	}

	private View obtainView(int position) {
		// The pool keeps no view types, so it is used only when the adapter has a single type.
		View convert = mAdapter.getViewTypeCount() == 1 ? mRecycled.poll() : null;
		View child = mAdapter.getView(position, convert, this);
		// addChild reads getLayoutParams().width, so every child must have params.
		if (child.getLayoutParams() == null)
			child.setLayoutParams(generateDefaultLayoutParams());
		return child;
	}

	private void removeChild(int index) {
		View child = getChildAt(index);
		removeViewInLayout(child);
		recycle(child);
	}

	private void recycle(View child) {
		// Only views that no longer have a parent go into the pool.
		if (child.getParent() == null)
			mRecycled.offer(child);
	}
}
