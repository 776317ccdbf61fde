/*
 * Shows the help pages as a frameless, untitled dialog holding a swipeable pager of page
 * fragments. Each page fragment reads its index from the "B42ZU" argument to choose a layout,
 * stores the index in its button's tag, and starts a demo animation on pages 1 and 6. Taps go to
 * PageClickListener, which reaches the pager through the static viewPager field. It either moves
 * to the next page or, from the last page, dismisses the dialog, and onDismiss then reports back
 * to the target fragment.
 */
package com.belnonix.doubler;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class InfoDialogFragment extends DialogFragment {

    public InfoDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame around the dialog; the Holo Light theme applies to the dialog window.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    /**
     * Static so page click listeners can move the pager without a reference to this dialog. It
     * holds the pager of the most recently created view.
     */
    static CustomViewPager viewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.infodialog_fragment, container);
            viewPager = (CustomViewPager) rootView.findViewById(R.id.helppager);
        	HelpPagerAdapter adapter = new HelpPagerAdapter(this, getChildFragmentManager());
        	viewPager.setAdapter(adapter);
        	viewPager.setPageTransformer(true, new ZoomPageTransformer(this));
        	viewPager.enableFastScroll();
        	viewPager.setBackgroundResource(R.color.black);
        	
        	// Window features have to be requested before the dialog gets its content, which
        	// DialogFragment sets after onCreateView returns.
        	getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            
            return rootView;
    }
    
    /**
     * A target fragment must be set before showing this dialog. Its onActivityResult receives the
     * target request code, result code 1 and the activity's intent.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
    	getDialog().cancel();
		Intent intent = getActivity().getIntent();
    	getTargetFragment().onActivityResult(getTargetRequestCode(), 1, intent);
        super.onDismiss(dialog);
    }

    //A single page of the help pager
    public static class ScreenSlidePageFragment extends Fragment {
    	
        public ScreenSlidePageFragment() {
        }
        

        //Inflate the layout for this fragment
        @Override
        public View onCreateView(LayoutInflater inflater,
                ViewGroup container, Bundle savedInstanceState)
        {
    		ViewGroup rootView;
    		// Index to layout: 0 shows page7, 1 shows page2, 2 shows page1, and 3 to 6 show their
    		// own numbers. Any other index falls back to page6.
    		switch (getArguments().getInt("B42ZU"))
    		{
    			case 0:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page7, container, false);
    				break;
    			case 1:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page2, container, false);
    				break;
    			case 2:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page1, container, false);
    				break;
    			case 3:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page3, container, false);
    				break;
    			case 4:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page4, container, false);
    				break;
    			case 5:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page5, container, false);
    				break;
    			case 6:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page6, container, false);
    				break;
    			default:
    				rootView = (ViewGroup) inflater.inflate(R.layout.help_fragment_page6, container, false);
    				break;
    		}
    		
    		rootView.setBackgroundResource(R.drawable.background);
            
    		// Every layout chosen above must contain testbutton and xwinView, since both are used
    		// without a null check.
    		Button button = (Button) rootView.findViewById(R.id.testbutton);
    		RelativeLayout xwin = (RelativeLayout) rootView.findViewById(R.id.xwinView);
            
            // The tag lets onViewCreated read the index back from the view it is handed.
            button.setTag(getArguments().getInt("B42ZU"));  // use the tag field for this
            PageClickListener clickOnButtonHandler = new PageClickListener(this);
            // Tapping either the button or the xwinView area moves the pager the same way.
            xwin.setOnClickListener(clickOnButtonHandler);
            button.setOnClickListener(clickOnButtonHandler);
            
            return rootView;
        }
        
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
    		super.onViewCreated(view, savedInstanceState);
    		Button button = (Button) view.findViewById(R.id.testbutton);
    		// Page 1 slides the movetogether row and page 6 animates the hand. The other pages
    		// start nothing.
    		int tag = (Integer) button.getTag();
    		if (tag == 1)
    		{
    			LinearLayout movetogether = (LinearLayout) view.findViewById(R.id.movetogether);
    			Animation slideleftandright = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left_and_right);
    			movetogether.startAnimation(slideleftandright);
    		}
    		if (tag == 6) 
    		{
    			ImageView hand = (ImageView) view.findViewById(R.id.imageViewHand);
    			Animation handleftrepeat = AnimationUtils.loadAnimation(getActivity(), R.anim.hand_left_repeating);
    			hand.startAnimation(handleftrepeat);
    		}
    	}
    }

}
