package com.belnonix.doubler;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

//Returns a fragment for each of the sections: the login page,
//the game, and the high scores.
public class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final MainActivity activity;
    
    public MainPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        this.activity = mainActivity;
    }

    /**
     * The login and high-score fragments are made for their own pages (the high-score one also
     * before that, so the score callback has a table). The game fragment is created once and then
     * reused.
     */
    @Override
    public Fragment getItem(int position) {
        // Create a DummySectionFragment with the page number as its lone argument.
        Fragment fragment = new MainActivity.DummySectionFragment();
        Bundle args = new Bundle();
        // The section number is 1-based, unlike position.
        args.putInt("section_number", position+1);
        fragment.setArguments(args);
        
        if (MainActivity.gameFragment == null)
        {
            MainActivity.gameFragment = new GameFragment();
            Bundle gameArgs = new Bundle();
            // "xb74" passes the current game setting, read only when the fragment is first
            // created.
            gameArgs.putInt("xb74",MainActivity.gameSetting);
            MainActivity.gameFragment.setArguments(gameArgs);
            ((GameFragment) MainActivity.gameFragment).setGameListener(activity.gameListener);
        }
        if (position == 0)
            MainActivity.loginFragment = new FacebookLogin();
        if (position == activity.gamePageIndex+1 || MainActivity.highScoreFragment == null)
            MainActivity.highScoreFragment = new HighScoreTable();
            

        // Page 0 is login, gamePageIndex is the game, and the page after it is high scores. Any
        // other index gets the placeholder.
        if (position == 0) {
            return MainActivity.loginFragment;
        } else if (position == activity.gamePageIndex) {
            return MainActivity.gameFragment;
        } else if (position == activity.gamePageIndex+1) {
            return MainActivity.highScoreFragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
    	// The page count comes from the activity, so it must cover gamePageIndex + 1.
    	return activity.pageCount;
    }
}
