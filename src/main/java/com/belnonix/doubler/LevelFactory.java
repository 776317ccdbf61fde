/*
 * Builds a new Level for level number -1 or 1 to 20 by calling its setters, and returns null for
 * any other number. Settings a case leaves alone keep Level's defaults: an empty 4 by 4 grid, all
 * four swipe directions, SPAWN_PURE tiles of 1, 2 or 4, no time limit, NEXT_LEVEL after a win and
 * SAME_LEVEL after a loss. Each case builds its own grid and sequence arrays, so no two levels
 * share them.
 */
package com.belnonix.doubler;

public class LevelFactory {
	
	
	
	public static Level createLevel(int l){
		
		Level l1 = null;
		
		switch(l){
			case -1:
				 l1 = new Level();
				 // Spawns 2 or 4 on every draw, because the one-entry default sequence is replaced
				 // with this mode, which processStep has no case for.
				 l1.setSpawnMode(Level.SPAWN_PURE_TWIN);
				 l1.setMessage("To infinity and beyond");
				 // multiplierFor gives 2x from the first threshold and 3x from the second. Here a
				 // round score of 150 gives 2x and one of 200 gives 3x.
				 l1.setThresholds(100, 200);
				 // Play stays on level -1 after either a win or a loss.
				 l1.setNextLevels(Level.SAME_LEVEL, Level.SAME_LEVEL);
				 break;
			case 1:
				 l1 = new Level();
				 l1.setGrid(new int[][]{new int[4],new int[4],new int[]{0,1,0,1},new int[4]});
				 // In this mode nextTile returns 0; the numbers set just below are reached through
				 // valueAt.
				 l1.setSpawnMode(Level.SPAWN_SEQUENCE);
			 	 // Only upward swipes are enabled; the arguments run left, right, up, down.
			 	 l1.setSwipeDirections(0,0,1,0);
			 	 l1.setValues(new int[]{1,1,1});
			 	 l1.setMessage("England and America are two countries separated by the same language.");
			 	 l1.setSpawnTotal(2);
			 	 // A round score of 2 gives 2x, and 3 or more gives 3x.
			 	 l1.setThresholds(2, 3);
			 	 break;
			case 2:
				
				l1 = new Level();
				l1.setGrid(new int[][]{new int[4],new int[]{0,0,1,0},new int[]{0,0,1,0},new int[]{0,0,2,0}});
				l1.setSpawnMode(Level.SPAWN_SEQUENCE);
				l1.setSwipeDirections(0,1,0,0);
				l1.setValues(new int[]{4,4});
				l1.setMessage("As a child my family's menu consisted of two choices: take it or leave it.");
				l1.setSpawnTotal(4);
				l1.setThresholds(8,16);
				
				break;
			case 3:
				l1 = new Level();
				// The four corners start as 2, and with no values set, valueAt returns 0 for every
				// index.
				l1.setGrid(new int[][]{new int[]{2,0,0,2},new int[4],new int[4],new int[]{2,0,0,2}});
				l1.setSpawnMode(Level.SPAWN_SEQUENCE);
				l1.setSwipeDirections(1,1,1,1);
				l1.setMessage("When written in Chinese, the word 'crisis' is composed of two characters. One represents danger and the other represents opportunity.");
				l1.setSpawnTotal(8);
				l1.setThresholds(40, 64);
				break;
			case 4:
				
        l1 = new Level();
        l1.setGrid(new int[][]{new int[4],new int[4],new int[]{1,0,0,1},new int[4]});

        // setSpawnMode below keeps this array because it has more than one entry. Traced through
        // nextTile, it yields seven 1s, then SPAWN_SEQUENCE is reached and every later call
        // returns 0.
        l1.setSequence(new int[]{Level.COMBO,1,1,1,1,1,1,1,Level.SPAWN_SEQUENCE});

        l1.setSpawnMode(Level.COMBO);
        l1.setSwipeDirections(1,1,1,1);
		l1.setMessage("Let us read and let us dance - two amusements that will never do any harm to the world.");

        l1.setSpawnTotal(8);
        l1.setThresholds(40, 64);
        l1.setTimeLimit(18);
        break;
				
			case 5:
				 
				// Only the message, spawn total, thresholds and time limit are set, so tiles come
				// from SPAWN_PURE on an empty grid.
				l1 = new Level();
				l1.setMessage("A word to the wise ain't necessary - it's the stupid ones that need the advice.");
				l1.setSpawnTotal(32);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(50);
				break;
			case 6:
				l1 = new Level();
				l1.setSpawnTotal(64);
				l1.setMessage("There are only two tragedies in life: one is not getting what one wants, and the other is getting it.");
				l1.setThresholds(40, 164);
				l1.setTimeLimit(100);
				break;
			case 7:
				
				l1 = new Level();
				l1.setGrid(new int[][]{new int[4],new int[]{0,0,3,0},new int[4],new int[4]});
				l1.setMessage("Three can keep a secret, if two of them are dead.");
				l1.setSpawnTotal(64);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				
				break;
			case 8:
				
				l1 = new Level();
				// Apart from two 2s and two empty cells, every cell holds 3, and Board.slide never
				// merges a pair of 3s.
				l1.setGrid(new int[][]{new int[]{3,3,3,3},new int[]{2,3,0,0},new int[]{3,3,3,2},new int[]{3,3,3,3}});
				l1.setSpawnMode(Level.SPAWN_SEQUENCE);
				l1.setMessage("Only two things are infinite, the universe and human stupidity, and I'm not sure about the former.");
				l1.setSpawnTotal(4);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(7);
				
				break;
			case 9:
				
				l1 = new Level();
				l1.setMessage("A girl should be two things: classy and fabulous.");
				l1.setSpawnTotal(128);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				break;
			case 10:
				
				l1 = new Level();
				// Like level 8 but with a 4 and an 8 among the 3s; neither starts next to an equal
				// tile.
				l1.setGrid(new int[][]{new int[]{3,3,4,3},new int[]{2,3,0,0},new int[]{3,3,3,2},new int[]{3,8,3,3}});
				l1.setSpawnMode(Level.SPAWN_SEQUENCE);
				l1.setMessage("One chord is fine. Two chords are pushing it. Three chords and you're into jazz.");
				l1.setSpawnTotal(16);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(16);
				
				break;
			case 11:
				
				l1 = new Level();
				l1.setGrid(new int[][]{new int[4],new int[]{0,0,3,0},new int[4],new int[4]});
				l1.setMessage("Between two evils, I always pick the one I never tried before.");
				l1.setSpawnTotal(128);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				
				break;
			case 12:
				
				l1 = new Level();
				// A 3 and a 5 sit in opposite corners; on a Board two 5s would merge into 10,
				// while two 3s would not.
				l1.setGrid(new int[][]{new int[]{3,0,0,0},new int[4],new int[4],new int[]{0,0,0,5}});
				l1.setMessage("To succeed in life, you need two things: ignorance and confidence.");
				l1.setSpawnTotal(128);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				
				break;
			case 13:
				
				l1 = new Level();
				l1.setGrid(new int[][]{new int[]{3,0,0,6},new int[4],new int[4],new int[]{7,0,0,3}});
				l1.setMessage("The test of a first-rate intelligence is the ability to hold two opposed ideas in mind at the same time and still retain the ability to function.");
				l1.setSpawnTotal(64);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				
				break;
			case 14:
				
				l1 = new Level();
				l1.setMessage("If two wrongs don't make a right, try three.");
				l1.setSpawnTotal(256);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(150);
				break;
			case 15:
				
				l1 = new Level();
				l1.setGrid(new int[][]{new int[4],new int[]{0,0,256,0},new int[4],new int[4]});
				l1.setMessage("Rice is great if you're really hungry and want to eat two thousand of something.");
				l1.setSpawnTotal(512);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(200);
				
				break;
			case 16:
				
				l1 = new Level();
				// Yields 128, 4, 64, 4, 32, 4, 16, 4 in order, then SPAWN_PURE takes over with 1,
				// 2 or 4 and step stays on the last entry.
				l1.setSequence(new int[]{Level.COMBO,128,4,64,4,32,4,16,4,Level.SPAWN_PURE});

				l1.setSpawnMode(Level.COMBO);
				l1.setMessage("To be a successful father... there's one absolute rule: when you have a kid, don't look at it for the first two years.");
				l1.setSpawnTotal(512);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(400);
				break;
			case 17:
				
				l1 = new Level();
				// Nine fixed tiles, ending 1, 1, 2, come before SPAWN_PURE takes over.
				l1.setSequence(new int[]{Level.COMBO,4,64,4,32,4,16,1,1,2,Level.SPAWN_PURE});
				l1.setSpawnMode(Level.COMBO);
				l1.setMessage("I am proud to be an American. Because an American can eat anything on the face of this earth as long as he has two pieces of bread.");
				
				l1.setSpawnTotal(512);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(400);
				
				break;
			case 18:
				
				l1 = new Level();
				l1.setSequence(new int[]{Level.COMBO,4,4,32,4,16,1,1,32,2,Level.SPAWN_PURE});
				l1.setSpawnMode(Level.COMBO);
				l1.setMessage("Constantly choosing the lesser of two evils is still choosing evil.");
				l1.setSpawnTotal(512);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(400);
				
				break;
			case 19:
				
				l1 = new Level();
				// Holds the same values as level 18 in a separate array.
				l1.setSequence(new int[]{Level.COMBO,4,4,32,4,16,1,1,32,2,Level.SPAWN_PURE});
				l1.setSpawnMode(Level.COMBO);
				l1.setMessage("I speak two languages, Body and English.");
				l1.setSpawnTotal(512);
				l1.setThresholds(40, 164);
				l1.setTimeLimit(400);
				
				break;
			case 20:
				
				l1 = new Level();
				l1.setMessage("To achieve great things, two things are needed; a plan, and not quite enough time.");
				l1.setSpawnTotal(512);
				// SAME_LEVEL for both makes levelAfterWin and levelAfterLoss return their input unchanged.
				// The default after a win, NEXT_LEVEL, would add 1 instead.
				l1.setNextLevels(Level.SAME_LEVEL, Level.SAME_LEVEL);
				l1.setThresholds(40,164);
				l1.setTimeLimit(400);
				
				break;
		}
		return l1;

		
	}
	
	
	

}
