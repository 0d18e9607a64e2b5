/*
 * Simple pager adapter that shows a fixed list of views. Each page is added to the ViewPager when
 * it is needed and removed when it is destroyed. The view itself is the page key, and no state is
 * saved or restored.
 */
package com.quarevik.qggame.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	  private List<View> views;

	  public ViewPagerAdapter(List<View> views) {
	    this.views = views;
	  }

	  @Override
	  public void destroyItem(View container, int position, Object object) {
	    ((ViewPager) container).removeView(views.get(position));
	  }

	  @Override
	  public void finishUpdate(View arg0) {
	  }

	  @Override
	  public int getCount() {
	    // A null list gives zero pages instead of failing.
	    if (null != views) {
	      return views.size();
	    } else {
	      return 0;
	    }
	  }

	  @Override
	  public Object instantiateItem(View container, int position) {
	    ((ViewPager) container).addView(views.get(position), 0);
	    // The view itself is returned as the page key, which the identity check in
	    // isViewFromObject relies on.
	    return views.get(position);
	  }

	  @Override
	  public boolean isViewFromObject(View arg0, Object arg1) {
	    return arg0 == (arg1);
	  }

	  @Override
	  public void restoreState(Parcelable arg0, ClassLoader arg1) {
	  }

	  @Override
	  public Parcelable saveState() {
	    // Returning null means the pager keeps no adapter state across recreation.
	    return null;
	  }

	  @Override
	  public void startUpdate(View arg0) {
	  }

}
