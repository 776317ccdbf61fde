/*
 * Unit tests of the levels LevelFactory builds by number: what each one's nextTile gives, which
 * level follows a win or a loss, the rating multiplier from score thresholds, move limits and the
 * hint values from valueAt.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelRulesTest {

    @Test
    public void aComboSequenceSpawnsItsValuesThenSwitchesMode() {
        Level four = LevelFactory.createLevel(4);
        // Level 4 queues seven 1s; after them nextTile gives 0, as for a level with nothing
        // queued.
        for (int i = 0; i < 7; i++) assertEquals(1, four.nextTile());
        assertEquals("then sequence mode, which spawns nothing", 0, four.nextTile());
        assertEquals(0, four.nextTile());

        Level sixteen = LevelFactory.createLevel(16);
        // Level 16 gives this fixed list first; twenty later draws are each checked to be 1, 2 or
        // 4.
        int[] expected = {128, 4, 64, 4, 32, 4, 16, 4};
        for (int value : expected) assertEquals(value, sixteen.nextTile());
        for (int i = 0; i < 20; i++) {
            int value = sixteen.nextTile();
            assertTrue("then pure spawns of 1, 2 or 4: " + value, value == 1 || value == 2 || value == 4);
        }
    }

    @Test
    public void theEndlessLevelSpawnsTwosAndFoursAndASequenceLevelNothing() {
        Level endless = LevelFactory.createLevel(-1);
        for (int i = 0; i < 20; i++) {
            int value = endless.nextTile();
            assertTrue(value == 2 || value == 4);
        }
        assertEquals(0, LevelFactory.createLevel(1).nextTile());
        // A number past 20 gives no level at all.
        assertNull(LevelFactory.createLevel(21));
    }

    @Test
    public void aWinMovesToTheNextLevelAndALossStays() {
        Level one = LevelFactory.createLevel(1);
        assertEquals(2, one.levelAfterWin(1));
        assertEquals(1, one.levelAfterLoss(1));
        assertEquals("the last level repeats", 20, LevelFactory.createLevel(20).levelAfterWin(20));
        assertEquals("endless stays endless", -1, LevelFactory.createLevel(-1).levelAfterWin(-1));
        Level fixed = new Level();
        // A win goes to level 5 whatever the current one; a loss goes to the level after the
        // current, 9 giving 10.
        fixed.setNextLevels(5, Level.NEXT_LEVEL);
        assertEquals(5, fixed.levelAfterWin(9));
        assertEquals(10, fixed.levelAfterLoss(9));
    }

    @Test
    public void theRatingIsOneToThreeFromTheThresholds() {
        Level three = LevelFactory.createLevel(3);
        // Level 3 gives 1 below 40, reaches 2 at 40 and 3 at 64.
        assertEquals(1f, three.multiplierFor(39), 0f);
        assertEquals(2f, three.multiplierFor(40), 0f);
        assertEquals(3f, three.multiplierFor(64), 0f);
    }

    @Test
    public void moveLimitsAndHints() {
        assertTrue(LevelFactory.createLevel(8).hasTimeLimit());
        assertEquals(7, LevelFactory.createLevel(8).getTimeLimit());
        assertTrue(!LevelFactory.createLevel(1).hasTimeLimit());
        Level one = LevelFactory.createLevel(1);
        assertEquals(1, one.valueAt(2));
        // An index past level 1's list gives 0 rather than failing.
        assertEquals("no hint past the list", 0, one.valueAt(3));
    }
}
