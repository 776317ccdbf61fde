/*
 * Robolectric tests that play levels by drags on the game page. They read the board back through
 * Player.row, one string per row, with '.' for an empty cell and a digit for a tile. They cover a
 * win with its overlay, rating, message and sound, the level after a tap on the overlay, how many
 * queued tiles appear, and a loss when moves run out.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    @Before
    public void freshProcess() {
        Player.freshProcess();
        MainActivity.showHelpOnStart = false;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dragsWinLevelOneAndAClickBringsLevelTwo() throws Exception {
        MainActivity activity = Player.start();
        Player.tab(activity, 1);
        Player.drag(activity, -150, 0); // the first touch only redraws: a left slide
        assertEquals("1.1.", Player.row(activity, 2));
        // Dragging down moves row 2's tiles one cell, into row 3.
        Player.drag(activity, 0, 150);
        assertEquals("....", Player.row(activity, 2));
        assertEquals("1.1.", Player.row(activity, 3));
        Player.drag(activity, 0, -150);
        assertEquals("1.1.", Player.row(activity, 2));
        // Each 1 moves one cell left, so '1.1.' becomes '11..'; the hidden overlay shows the round
        // is still open.
        Player.drag(activity, -150, 0);
        assertEquals("11..", Player.row(activity, 2));
        assertEquals(View.INVISIBLE, MainActivity.overlay.getVisibility());

        // This slide merges the two 1s into a 2, which wins level one with a rating of 1.
        Player.drag(activity, -150, 0);
        assertEquals("2...", Player.row(activity, 2));
        assertEquals(View.VISIBLE, MainActivity.overlay.getVisibility());
        assertEquals(activity.getString(R.string.won), text(activity, R.id.result_text));
        assertEquals(1f, ((RatingBar) activity.findViewById(R.id.result_rating)).getRating(), 0f);
        assertTrue(text(activity, R.id.result_message).startsWith("England and America"));
        // soundPool is private, so it is read by reflection from the static game fragment; the
        // Robolectric shadow records which sounds were played.
        java.lang.reflect.Field pool = GameFragment.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(MainActivity.gameFragment)).wasResourcePlayed(R.raw.bells));

        // The tap hides the overlay and loads level two, whose board and target of 4 are checked.
        Player.tap(MainActivity.overlay);
        assertEquals(View.INVISIBLE, MainActivity.overlay.getVisibility());
        assertEquals("..1.", Player.row(activity, 1));
        assertEquals("..1.", Player.row(activity, 2));
        assertEquals("..2.", Player.row(activity, 3));
        assertEquals("4", text(activity, R.id.targetText));
    }

    @Test
    public void eachQueuedTileIsSpawnedOnce() {
        MainActivity.gameSetting = 4; // two 1s on the board, then seven queued 1s
        MainActivity activity = Player.start();
        Player.tab(activity, 1);
        // Merges keep the sum of the tiles, so a total of 9 holds however the two starting 1s and
        // seven queued 1s combined. That total shows none was spawned twice.
        Player.drags(activity, 6, -150, 0);
        int sum = 0;
        for (int row = 0; row < 4; row++)
            for (char tile : Player.row(activity, row).toCharArray()) if (tile != '.') sum += tile - '0';
        assertEquals(9, sum);
    }

    @Test
    public void runningOutOfMovesLosesAndTheSameLevelComesBack() {
        MainActivity.gameSetting = 8;
        MainActivity activity = Player.start();
        Player.tab(activity, 1);
        Player.drags(activity, 6, -150, 0);
        assertEquals(View.INVISIBLE, MainActivity.overlay.getVisibility());
        // Six drags leave level 8 open; the seventh ends it as a loss.
        Player.drag(activity, -150, 0);
        assertEquals(View.VISIBLE, MainActivity.overlay.getVisibility());
        assertEquals(activity.getString(R.string.lost), text(activity, R.id.result_text));

        Player.tap(MainActivity.overlay);
        // The same level comes back, with a 2 starting row 1.
        assertEquals("2...", Player.row(activity, 1));
        assertEquals(View.INVISIBLE, MainActivity.overlay.getVisibility());
    }
}
