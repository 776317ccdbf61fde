/*
 * Drives the settings page of MainActivity through Player the way a user would: the volume bar,
 * the mode row, the help dialog, the rate row and the rate dialog that depends on launch counts.
 * Every test begins with Player.freshProcess and then turns off the start-up help. Several tests
 * call Player.start more than once and expect what the first start stored, such as the volume
 * progress and the apprater launch data, to still be there on the next start.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void freshProcess() {
        Player.freshProcess();
        // With start-up help off, the only dialogs in these tests are the ones that taps or the
        // rate check open, so ShadowDialog counts and help lookups see nothing else.
        MainActivity.showHelpOnStart = false;
    }

    @Test
    public void theVolumeBarSetsTheVolumeKeepsItAndPlaysASound() {
        MainActivity activity = Player.start();
        FacebookLogin settings = (FacebookLogin) activity.loginListener;
        ((SeekBar) activity.findViewById(R.id.gameVolume)).setProgress(2);
        // Progress 2 must give volume 0.4, and the latest playback of R.raw.sound83 on the login
        // fragment's SoundPool must use that same value, so moving the bar also plays a sound at
        // the new level.
        assertEquals(0.4f, activity.getVolume(), 0.001f);
        List<ShadowSoundPool.Playback> played = shadowOf(settings.soundPool).getResourcePlaybacks(R.raw.sound83);
        assertEquals(0.4f, played.get(played.size() - 1).leftVolume, 0.001f);

        // A second start in the same test must read the stored setting back into the bar.
        MainActivity again = Player.start();
        assertEquals(2, ((SeekBar) again.findViewById(R.id.gameVolume)).getProgress());
    }

    @Test
    public void theModeRowSwitchesToTheEndlessLevelAndBack() {
        MainActivity activity = Player.start();
        TextView modeText = (TextView) activity.findViewById(R.id.modeTextView);
        Player.tap(activity.findViewById(R.id.linear_mode));
        // A tap switches gameSetting from 1 to -1, and the game fragment's current level becomes
        // the endless one, which is checked through its message.
        assertEquals(-1, MainActivity.gameSetting);
        assertEquals(activity.getString(R.string.mode_endless), modeText.getText().toString());
        assertEquals("To infinity and beyond", ((GameFragment) MainActivity.gameFragment).currentLevel.getMessage());

        Player.tap(activity.findViewById(R.id.linear_mode));
        assertEquals(1, MainActivity.gameSetting);
        assertEquals(activity.getString(R.string.mode_levels), modeText.getText().toString());
    }

    private static DialogFragment help(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DisplaySentenceDialog");
    }

    @Test
    public void helpOpensSevenPagesThatTheButtonWalksThroughAndCloses() {
        MainActivity activity = Player.start();
        Player.tap(activity.findViewById(R.id.linear_help));
        DialogFragment help = help(activity);
        assertTrue(help.getDialog().isShowing());
        // The help button of each of the seven pages must move the pager on by one. The tag
        // follows FragmentPagerAdapter's form "android:switcher:<pager id>:<position>".
        for (int page = 0; page < 7; page++) {
            assertEquals(page, InfoDialogFragment.viewPager.getCurrentItem());
            String tag = "android:switcher:" + R.id.helppager + ":" + page;
            Player.tap(help.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.testbutton));
        }
        // The tap on the seventh page closes help. getDialog may be null by then, so it is
        // null-checked before isShowing.
        assertFalse(help.getDialog() != null && help.getDialog().isShowing());

        Player.tap(activity.findViewById(R.id.imageButtonHelp));
        assertTrue(help(activity).getDialog().isShowing());
    }

    @Test
    public void theRateRowOpensTheStorePage() {
        MainActivity activity = Player.start();
        Player.tap(activity.findViewById(R.id.linear_rate));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.belnonix.doubler", store.getDataString());
    }

    /**
     * Fakes an earlier launch history in the apprater preferences. For example, daysAgo 4 puts the
     * first launch 4 × 86,400,000 = 345,600,000 ms before now, and the sum is done in long.
     */
    private static void launchedBefore(long launches, long daysAgo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", launches)
                .putLong("date_firstlaunch", System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000)
                .commit();
    }

    /** Taps the rate dialog's button that reads label. */
    private static void press(Dialog dialog, String label) {
        // Looks for the buttons among the direct children of the content view's first child. Every
        // button whose text matches is tapped, and a label with no match taps nothing.
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) Player.tap(child);
        }
    }

    @Test
    public void fromTheSeventhStartAfterThreeDaysTheRateDialogAsks() {
        // Six recorded launches plus this start makes seven, with the first launch four days back,
        // so the dialog shows.
        launchedBefore(6, 4);
        MainActivity activity = Player.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, "Remind me later");
        assertFalse(dialog.isShowing());

        // "Remind me later" lets the next start ask again. The rate button's label is built from
        // R.string.app_id.
        Player.start();
        dialog = ShadowDialog.getLatestDialog();
        press(dialog, "Rate " + activity.getString(R.string.app_id));
        assertFalse(dialog.isShowing());
        // The store intent is read from the application's shadow, not the activity's.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.belnonix.doubler", store.getDataString());

        Player.start();
        dialog = ShadowDialog.getLatestDialog();
        press(dialog, "No, thanks");
        assertFalse(dialog.isShowing());

        // After "No, thanks" a fourth start shows nothing, so three dialogs in all.
        Player.start();
        assertEquals("never again after no thanks", 3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void earlierStartsShowNoRateDialog() {
        // Here the dialog is held back first by the count (the sixth start, four days on) and then
        // by the age (seven starts, but only two days on).
        launchedBefore(5, 4);
        Player.start();
        launchedBefore(6, 2);
        Player.start();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
