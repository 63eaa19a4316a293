/*
 * Draws a row of page circles for a bound ViewPager. setViewPager registers this view as the
 * pager's page-change listener and reads the current page. onPageSelected and setCurrentItem
 * update mCurrentPage and redraw, and every pager callback is passed on to an optional listener.
 * onMeasure and onDraw both take the circle count from the pager's adapter, and they use the same
 * radius and gap.
 */
package net.quavelin.takmakaron.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of circles under a ViewPager, one per page. The current page's circle is filled, the others
 * are outlined.
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private final float mGap;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// The radius and the gap are both 4 dp. With a density of 2 each is 8 px, so one circle
		// plus its gap takes 24 px.
		mRadius = 4 * density;
		mGap = 4 * density;
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(Color.DKGRAY);
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(density);
		mPaintStroke.setColor(Color.GRAY);
	}

	@Override
	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing, so the listener is never added twice.
		if (mViewPager == view)
			return;
		if (view.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		if (mViewPager != null)
			mViewPager.removeOnPageChangeListener(this);
		mViewPager = view;
		mViewPager.addOnPageChangeListener(this);
		mCurrentPage = view.getCurrentItem();
		requestLayout();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// setCurrentItem needs a bound pager, because it moves the pager as well as the circle.
		if (mViewPager == null)
			throw new IllegalStateException("ViewPager has not been bound.");
		mViewPager.setCurrentItem(item);
		mCurrentPage = item;
		invalidate();
	}

	@Override
	public void notifyDataSetChanged() {
		requestLayout();
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null)
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null)
			mListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null)
			mListener.onPageScrollStateChanged(state);
	}

	private int getPageCount() {
		// With no pager or no adapter the count is 0. onDraw then draws nothing, and onMeasure
		// sizes the view to padding plus 2 px.
		return mViewPager == null || mViewPager.getAdapter() == null ? 0
				: mViewPager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0)
			return;
		float step = 2 * mRadius + mGap;
		// For 3 pages at density 2: step is 24, and width is 3 × 24 − 8 = 64 px from the first
		// circle's left edge to the last circle's right edge.
		float width = count * step - mGap;
		// This is the centre of the first circle, placed so the row is centred between the
		// paddings. If the view is narrower than the row, the row spills out evenly on both sides.
		float left = getPaddingLeft()
				+ (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2 + mRadius;
		// The circle centre sits 1 px below radius plus top padding, which puts it in the middle
		// of the 2 px that onMeasure adds to the height.
		float cy = getPaddingTop() + mRadius + 1;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, mRadius,
					i == mCurrentPage ? mPaintFill : mPaintStroke);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// The wanted width is paddings plus count diameters plus count − 1 gaps plus 2 px. For 3
		// pages at density 2 that is 48 + 16 + 2 = 66 px before padding; resolveSize then fits it
		// to the parent's spec.
		int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
				+ count * 2 * mRadius + Math.max(0, count - 1) * mGap) + 2;
		int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius) + 2;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}
}
