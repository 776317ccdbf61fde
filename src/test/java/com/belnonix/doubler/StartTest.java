/*
 * Checks a first start with the start-up help left on. The activity must open on the settings page
 * with help showing, and the tab strip must then move the pager to the board and on to the score
 * list.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        Player.freshProcess();
    }

    @Test
    public void startsOnTheSettingsPageWithHelpAndTabsMoveThePager() {
        // Only create runs here, so the hand hint's animation can be checked before start and
        // resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        assertNotNull("the hand hint plays", activity.hintView.getAnimation());
        controller.start().resume().visible();
        Player.idle();

        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.loginListener instanceof FacebookLogin);
        // MainActivity.loginFragment is a static, and it must be the same object as the activity's
        // loginListener.
        assertSame("the login page's own fragment", activity.loginListener, MainActivity.loginFragment);
        DialogFragment help = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DisplaySentenceDialog");
        assertTrue(help.getDialog().isShowing());
        assertNotNull("score section on top", activity.findViewById(R.id.next_tile_textview));

        Player.tab(activity, 1);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Player.row shows each tile's text, with "." for an empty tile. So the board opens with
        // row 1 empty and tiles showing 1 in columns 1 and 3 of row 2.
        assertEquals("....", Player.row(activity, 1));
        assertEquals(".1.1", Player.row(activity, 2));
        ViewGroup tiles = (ViewGroup) activity.findViewById(R.id.AvailableLettersLinearLayout1);
        View first = tiles.getChildAt(0), second = tiles.getChildAt(1);
        // The available tiles must have a width and must not overlap: the second tile starts at or
        // after the first tile's right edge.
        assertTrue("tiles side by side", first.getWidth() > 0 && second.getWidth() > 0 && second.getLeft() >= first.getRight());
        assertEquals("2", ((TextView) activity.findViewById(R.id.targetText)).getText().toString());
        // Moving to the board stops the hint animation and hides the hint view.
        assertNull(activity.hintView.getAnimation());
        assertEquals(View.GONE, activity.hintView.getVisibility());

        Player.tab(activity, 2);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertNotNull(activity.findViewById(android.R.id.list));
    }
}
