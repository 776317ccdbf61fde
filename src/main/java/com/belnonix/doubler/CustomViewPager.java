/*
 * A ViewPager that ignores all touch input until paging is switched on, and that swaps its
 * internal scroller for a FixedSpeedScroller when it is built.
 */
package com.belnonix.doubler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Field;

public class CustomViewPager  
extends ViewPager {
    
	/**
	 * Starts false, so swipes do nothing until setPagingEnabled(true) is called.
	 */
	private boolean pagingEnabled;
	int scrollDuration = 200;
	boolean fastScroll = false;



	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	    
		replaceScroller();
	}
    
	private void replaceScroller() {
		// swap the pager's private scroller for our own through reflection
		try {
		    // If the field lookup or assignment throws, the exception is only printed and the
		    // pager keeps its stock scroller.
		    Field scroller = ViewPager.class.getDeclaredField("mScroller");

		    scroller.setAccessible(true);
		    scroller.set(this, new FixedSpeedScroller(this,getContext()));

		} catch (Exception e) {
		  e.printStackTrace();
		}

	}

	public void enableFastScroll() {
		fastScroll = true;
		scrollDuration = 400;
		
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
	    // Returning false while disabled leaves the touch to child views and never starts a drag.
	    return this.pagingEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return this.pagingEnabled ? super.onTouchEvent(event) : false;
	    	
	}

	public void setPagingEnabled(boolean b) {
	    this.pagingEnabled = b;
	}
}
