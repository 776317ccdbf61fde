package com.belnonix.doubler;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.GraphStore;

import org.robolectric.Robolectric;

/**
 * Starts the program as a user does and plays it: taps, drags and reads the screen.
 */
final class Player {
    private Player() {
    }

    /** A first start in a fresh process: the statics a process starts with, nothing signed in. */
    static void freshProcess() {
        // Static fields keep their values from one test to the next, so each one is set back here
        // to its start value.
        MainActivity.showHelpOnStart = true;
        MainActivity.gameSetting = 1;
        MainActivity.scoresJson = "";
        MainActivity.topScore = 0;
        MainActivity.topScoreEntry = null;
        MainActivity.userScore = 0;
        MainActivity.savedUserScore = 0;
        HighScoreTable.adapter = null;
        // This also drops the cached login, so no start signs in by itself.
        GraphStore.clear();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tab(MainActivity activity, int page) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(page).performClick();
        // Idling lets the pager change and anything the click posted finish before the test reads
        // the screen.
        idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A drag on the board, dx and dy in pixels. */
    static void drag(MainActivity activity, float dx, float dy) {
        View grid = activity.findViewById(R.id.GridLinearLayout);
        // Down at (300, 300) and up 50 ms later at the offset, so drag(a, 200, 0) ends at (500,
        // 300).
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
        idle();
    }

    static void drags(MainActivity activity, int count, float dx, float dy) {
        for (int i = 0; i < count; i++) drag(activity, dx, dy);
    }

    /** One row of the board as the tiles show it, "." for an empty or pictured cell. */
    static String row(MainActivity activity, int row) {
        ViewGroup tiles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.GridLinearLayout)).getChildAt(row);
        StringBuilder text = new StringBuilder();
        for (int col = 0; col < tiles.getChildCount(); col++) {
            CharSequence tile = ((TileView) tiles.getChildAt(col)).getText();
            text.append(tile.length() == 0 ? "." : tile);
        }
        return text.toString();
    }
}
