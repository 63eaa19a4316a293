/*
 * Declares a ViewPager page indicator that also listens for page changes, can be bound to a pager
 * with an optional start position, and accepts a further listener.
 */
package net.quavelin.takmakaron.utility;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager view);
	void setViewPager(ViewPager view, int initialPosition);
	void setCurrentItem(int item);
	void notifyDataSetChanged();
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
