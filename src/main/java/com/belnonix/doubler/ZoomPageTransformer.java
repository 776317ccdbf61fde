/*
 * Zooms and fades help pages as they slide. Pages within one page width of centre shrink to no
 * less than 85% and fade to no less than half opacity, and pages further away are hidden.
 */
package com.belnonix.doubler;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomPageTransformer implements ViewPager.PageTransformer {
	final InfoDialogFragment dialogFragment;


	public ZoomPageTransformer(InfoDialogFragment frag) {
		this.dialogFragment = frag;
	}
	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		if (position < -1) 
		{
			view.setAlpha(0);
		} 
		else if (position <= 1) 
		{
			// fade the page between 0.5 and 1.0
			final float MINSCALE = 0.85f;
			// Example: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67. At a
			// distance of 0.15 or more, both sit at their floors, 0.85 and 0.5.
			float scaleFactor = Math.max(MINSCALE, 1 - Math.abs(position));
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Scale the page down (between MINSCALE and 1)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

			// Fade the page relative to its size.
			view.setAlpha(0.5f + (scaleFactor - MINSCALE) /
					(1 - MINSCALE) * (1 - 0.5f));
			

		}
		else
		{
			view.setAlpha(0);
		}
	}

}
