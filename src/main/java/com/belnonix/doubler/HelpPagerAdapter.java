package com.belnonix.doubler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//The adapter that drives the individual fragments that comprise our pager
public class HelpPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
/**
 * The adapter keeps the fragment but never reads it.
 */
final InfoDialogFragment dialogFragment;

     public HelpPagerAdapter(InfoDialogFragment frag, FragmentManager fm) {
         super(fm);
         this.dialogFragment = frag;
     }

     @Override
     public Fragment getItem(int position) {
         Bundle args = new Bundle();
         // Each page receives a new fragment keyed by "B42ZU", which ScreenSlidePageFragment and
         // PageClickListener read.
         args.putInt("B42ZU", position);  // this stores the page number
         Fragment fragment = new InfoDialogFragment.ScreenSlidePageFragment();
         fragment.setArguments(args);
         return fragment;
     }

     @Override
     public int getCount() {
         // Seven pages, indices 0 to 6, match the switch cases and the dismiss on 6.
         return 7;
     }
 }
