/*
 * Unit tests of Board's rules on hand-made 4x4 grids: one-cell slides and merges in each
 * direction, 3s that never merge, the stuck check, where a spawned tile enters and which tiles
 * score. Each test sets the grid with setBoard and reads it back cell by cell with getTile, 0
 * being an empty cell, so rows and columns compare as arrays of four.
 */
package com.belnonix.doubler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoardRulesTest {

    /**
     * Rows go top to bottom, each four values left to right.
     */
    private static Board board(int[]... rows) {
        Board board = new Board();
        board.setBoard(rows);
        return board;
    }

    private static int[] row(Board board, int row) {
        int[] values = new int[4];
        for (int col = 0; col < 4; col++) values[col] = board.getTile(row, col);
        return values;
    }

    private static int[] column(Board board, int col) {
        int[] values = new int[4];
        for (int row = 0; row < 4; row++) values[row] = board.getTile(row, col);
        return values;
    }

    @Test
    public void tilesSlideOneCellAndEqualNeighboursMergeInEachDirection() {
        // Direction 0 is left. In row 0 both 2s move one cell and end side by side without
        // merging, while row 1's adjacent 2s merge into a 4 at the edge.
        Board left = board(new int[] {0, 2, 2, 0}, new int[] {2, 2, 0, 0}, new int[4], new int[4]);
        assertEquals(5, left.slide(0));
        assertArrayEquals(new int[] {2, 2, 0, 0}, row(left, 0));
        assertArrayEquals(new int[] {4, 0, 0, 0}, row(left, 1));
        assertTrue(left.isMerged(1, 0));
        assertFalse(left.isMerged(0, 0));

        // Direction 1 is right: the 2s at the right edge merge, and the lone 1 moves only one
        // cell.
        Board right = board(new int[] {0, 0, 2, 2}, new int[] {1, 0, 0, 0}, new int[4], new int[4]);
        right.slide(1);
        assertArrayEquals(new int[] {0, 0, 0, 4}, row(right, 0));
        assertArrayEquals(new int[] {0, 1, 0, 0}, row(right, 1));
        assertTrue(right.isMerged(0, 3));

        // Direction 2 is up: column 0, {0,4,4,0}, becomes {4,4,0,0}, the two 4s moving together
        // rather than merging.
        Board up = board(new int[4], new int[] {4, 0, 0, 0}, new int[] {4, 0, 0, 0}, new int[] {0, 1, 0, 0});
        up.slide(2);
        assertArrayEquals(new int[] {4, 4, 0, 0}, column(up, 0));
        assertArrayEquals(new int[] {0, 0, 1, 0}, column(up, 1));

        // Direction 3 is down: column 0, {8,0,8,8}, becomes {0,8,0,16}; the pair nearest the
        // bottom merges and the top 8 moves one cell.
        Board down = board(new int[] {8, 0, 0, 0}, new int[4], new int[] {8, 0, 0, 0}, new int[] {8, 0, 0, 0});
        down.slide(3);
        assertArrayEquals(new int[] {0, 8, 0, 16}, column(down, 0));
        assertTrue(down.isMerged(3, 0));
        assertEquals(16, down.getMaxTile());
    }

    @Test
    public void threesBlockInsteadOfMerging() {
        // Row 1, {0,3,3,2}, shifts whole to {3,3,2,0} with the 3s kept apart.
        Board board = board(new int[] {3, 3, 0, 0}, new int[] {0, 3, 3, 2}, new int[4], new int[4]);
        board.slide(0);
        assertArrayEquals(new int[] {3, 3, 0, 0}, row(board, 0));
        assertArrayEquals(new int[] {3, 3, 2, 0}, row(board, 1));
        assertFalse(board.isMerged(0, 0));
    }

    @Test
    public void aStuckBoardAnswersSevenAndAnUnknownDirectionSix() {
        // A 1-2 checkerboard has no empty cell and no equal neighbours.
        Board stuck = board(new int[] {1, 2, 1, 2}, new int[] {2, 1, 2, 1}, new int[] {1, 2, 1, 2}, new int[] {2, 1, 2, 1});
        assertEquals(7, stuck.slide(0));
        assertTrue(stuck.isStuck());
        Board threes = board(new int[] {3, 3, 3, 3}, new int[] {3, 3, 3, 3}, new int[] {3, 3, 3, 3}, new int[] {3, 3, 3, 3});
        assertTrue("equal 3s never merge, so they are no move", threes.isStuck());
        Board open = board(new int[] {1, 0, 0, 0}, new int[4], new int[4], new int[4]);
        // 4 lies outside the directions 0 to 3 used above.
        assertEquals(6, open.slide(4));
        assertFalse(open.isStuck());
    }

    @Test
    public void aSpawnEntersFromTheEdgeOppositeTheSlide() {
        Board board = board(new int[] {0, 0, 0, 1}, new int[4], new int[4], new int[4]);
        // After a left slide a spawn enters the right column, which has three empty cells below
        // the 1.
        assertEquals(3, board.countEmpty(0));
        board.spawnTile(0, 1, 4); // after a left slide: the right column, first empty cell
        assertEquals(4, board.getTile(1, 3));
        assertEquals(1, board.getLastRow());
        assertEquals(3, board.getLastCol());
        board.spawnTile(1, 4, 2); // the left column, fourth empty cell
        assertEquals(2, board.getTile(3, 0));
        // Row 3 is {2,0,0,0} by now, so its second empty cell is column 2.
        board.spawnTile(2, 2, 8); // after an up slide: the bottom row
        assertEquals(8, board.getTile(3, 2));
        board.spawnTile(3, 1, 16); // after a down slide: the top row
        assertEquals(16, board.getTile(0, 0));
        board.spawnTile(3, 9, 32); // past the empty cells: nothing lands
        assertEquals(0, board.getTile(0, 2));
        assertEquals(0, board.getLastRow());
        assertEquals(0, board.getLastCol());
    }

    @Test
    public void onlyTilesOfEightAndMoreScore() {
        Board board = board(new int[] {4, 8, 0, 0}, new int[4], new int[4], new int[4]);
        assertEquals(0, board.getBigTile(0, 0));
        assertEquals(8, board.getBigTile(0, 1));
        assertEquals("", board.getTileText(0, 2));
        assertEquals("8", board.getTileText(0, 1));
    }
}
