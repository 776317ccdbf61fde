/*
 * A single-line text view that scrolls its text from right to left on a loop, using a Scroller
 * with a linear interpolator. It stays invisible until startScroll first runs. resetScroll places
 * the text just past the right edge and starts a new pass, and computeScroll calls resetScroll
 * whenever a pass has finished, so the scrolling never stops.
 */
package com.belnonix.doubler;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

public class ScrollTextView extends TextView {
    private Scroller scroller;

    private int rndDuration = 10000;
    private int scrollX = 0;
    private boolean scrollPending = true;

    public ScrollTextView(Context context) {
        this(context, null);
		setSingleLine();
    	setEllipsize(null);
    	setVisibility(TextView.INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
		setSingleLine();
		setEllipsize(null);
		setVisibility(TextView.INVISIBLE);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		setSingleLine();
		setEllipsize(null);
		setVisibility(TextView.INVISIBLE);
    }

    /**
     * Adds the view width, giving the distance from the text entering at the right edge to leaving
     * at the left.
     */
    private int getTextWidth() {
        TextPaint paint = this.getPaint();
        String str = this.getText().toString();
        Rect bounds = new Rect();
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width() + this.getWidth();
    }

    public void resetScroll() {
        scrollX = this.getWidth() * -1;
        scrollPending = true;
        startScroll();
    }

    public void startScroll() {
        if (scrollPending) {
            setHorizontallyScrolling(true);

            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);

            int textWidth = getTextWidth();
            // Example: with 300 px of text and a 200 px view, textWidth is 500. After resetScroll
            // (scrollX -200) a pass covers 500 px in 10000 ms. The first pass, from scrollX 0,
            // covers 300 px in 6000 ms, so the speed stays the same.
            int scrollingLen = (textWidth) - (this.getWidth() + scrollX);
            int duration = new Double(rndDuration * scrollingLen * 1.0 / textWidth).intValue();
			
            this.setVisibility(TextView.VISIBLE);
            scroller.startScroll(scrollX, 0, scrollingLen, 0, duration);
            scrollPending = false;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null)
            // called from base constructor
            return;
        // scrollPending is false only after a pass has started, so each finished pass is followed
        // by exactly one restart.
        if (scroller.isFinished() && !scrollPending) {
            resetScroll();
        }
    }
    
    public int getRndDuration() {
		return rndDuration;
	}

	public void setRndDuration(int rndDuration) {
		this.rndDuration = rndDuration;
	}
}
