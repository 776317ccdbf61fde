/*
 * Handles taps on a help page. The last page, index 6, dismisses the parent dialog. Any other page
 * moves the shared help pager to the next page, so page 2 goes to 3.
 */
package com.belnonix.doubler;

import android.support.v4.app.DialogFragment;
import android.view.View;

class PageClickListener implements View.OnClickListener {
    final InfoDialogFragment.ScreenSlidePageFragment page;
    
    PageClickListener(InfoDialogFragment.ScreenSlidePageFragment frag) {
        this.page = frag;
    }

    @Override
    public void onClick(View v) {
    	int pageIndex = page.getArguments().getInt("B42ZU");  // use default of 0 for page doesn't have this field
    	if (pageIndex == 6)
    		((DialogFragment) page.getParentFragment()).getDialog().dismiss();
    	else
    		InfoDialogFragment.viewPager.setCurrentItem(pageIndex+1);
    }
}
