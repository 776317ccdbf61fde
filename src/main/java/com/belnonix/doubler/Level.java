/*
 * Holds one level's settings, filled in through the setters, and a step cursor into the sequence
 * array that decides each new tile. nextTile produces a value and advance moves the cursor. A
 * sequence entry below 1 is a directive that processStep turns into a spawn mode or waiting state,
 * not a tile. levelAfterWin and levelAfterLoss map a level number to the next one, and
 * multiplierFor maps a round score to a multiplier.
 */
package com.belnonix.doubler;

import java.util.Random;

public class Level {
	
	private String message = "";
	
	/**
	 * Both values sit below 0 so they can share afterWin and afterLoss with real level numbers; a
	 * stored target of -1 or -2 is always read as one of them.
	 */
	public static final int SAME_LEVEL = -2;
	public static final int NEXT_LEVEL = -1;
	
	/**
	 * Kept far below any tile value, so a sequence entry under 1 acts as a directive and anything
	 * else as a tile.
	 */
	public final static int SPAWN_PURE 			= -9999;
	public final static int SPAWN_NONE 			= -9998;
	public final static int SPAWN_SEQUENCE 		= -9997;
	public final static int SPAWN_PURE_TWIN 	= -9996;
	public final static int COMBO 				= -9995;
	public final static int SPAWN_LEVEL_COMPLETE = -9994;
	private int[][] grid = new int[][]{new int[4],new int[4],new int[4],new int[4]};

	private int score = 0;
	private int combo = 0;
	private int step = 0;
	private int spawnMode = SPAWN_PURE;
	/**
	 * advance moves step only while this is nonzero.
	 */
	private int waiting = SPAWN_PURE;
	private int[] sequence = new int[]{SPAWN_PURE};
	private int[] values = new int[0];
	private boolean swipeLeft = true,swipeRight = true,swipeUp = true,swipeDown = true,hasHint = true;
	private boolean showScore = true,soundOn = true,vibrateOn = true,paused = true,gameOver = true;
	private boolean tutorial = true, animating = true, locked = true, dirty = true, reversed = true;
	private boolean loaded = true;
	private int turnCount = 0;
	private boolean completed = false;
	private boolean showGrid = true;
	private boolean hintEnabled = true;
	private int undoCount = 0;
	private int timeLimit = -1;
	private int afterLoss = SAME_LEVEL;
	
	private int target = 0;
	
	private int spawnTotal = 0;
	private int spawnedCount = 0;
	
	private int extraMoves = 0;
	private int afterWin = NEXT_LEVEL;
	
	private int[] thresholds = new int[]{100,200};
	
	

	
	
	public int[][] getGrid(){
		return this.grid;
	}
	/**
	 * Expects rows of {value, count}, as Board.getTileCounts returns, and sums value squared times
	 * count over the rows with a positive value; {4,2} and {2,1} give 32 + 4 = 36.
	 */
	public static int calculateScore(int tileSize,int[][] board){
		
		int score = 0;
		
		for(int x = 0;x < board.length;x++){
			if(board[x][0] > 0){
				score += (board[x][0]*board[x][0]*board[x][1]);
			}
		}
		
		return score;
	}
	
	/**
	 * Returns 2 raised to a power drawn evenly from 0 to limit-1, so limit 3 gives 1, 2 or 4;
	 * Random.nextInt requires limit to be positive.
	 */
	private int randomPowerOfTwo(int limit){
		int x = 1;
		int y = (new Random()).nextInt(limit);
		for(int n = 0;n < y;n++){
			x = x * 2;
		}
		return x;
	}
	
	/**
	 * A COMBO entry sets waiting and steps on, recursing while the next entry is also a directive;
	 * if COMBO is the last entry, the step past the end is caught and printed.
	 */
	private void processStep(){
		
		try{
			// use recusion to process as far forward as possible
			switch(sequence[step]){
				case SPAWN_PURE:
					waiting = 0;
					spawnMode = SPAWN_PURE;
					break;
				case SPAWN_NONE:
					waiting = 1;
					break;
				case SPAWN_SEQUENCE:
					waiting = 0;
					spawnMode = SPAWN_SEQUENCE;
					break;
				case COMBO:
					waiting = 1;
					step++;
					if(sequence[step] < 1){
						processStep();
					}
					break;
				
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * SPAWN_SEQUENCE always replaces the sequence, while any other mode replaces it only when it
	 * has fewer than two entries, so a longer sequence set earlier survives.
	 */
	public void setSpawnMode(int mode){
		
		spawnMode = mode;
		switch(spawnMode){
			case SPAWN_SEQUENCE:
				sequence = new int[]{9997};
				break;
			default:
				if(sequence.length < 2){
					sequence = new int[]{mode};
				}
		}
		
	}
	
	public void setNextLevels(int afterWin, int afterLoss){
		
		this.afterWin = afterWin;
		this.afterLoss = afterLoss;
		
	}
	
	public void setSwipeDirections(int x1,int x2,int x3,int x4){
		swipeLeft = (x1 == 1);
		swipeRight = (x2 == 1);
		swipeUp = (x3 == 1);
		swipeDown = (x4 == 1);
	}
	
	public void setMessage(String message){
		this.message = message;
	}
	public void setSequence(int[] sequence){
		this.sequence = sequence;
	}
	public void setGrid(int[][] grid){
		this.grid = grid;
	}
	public void setSpawnTotal(int spawnTotal){
		this.spawnTotal = spawnTotal;
		this.spawnedCount = 0;
	}
	public void setThresholds(int th1,int th2){
		this.thresholds[1] = th2;
		this.thresholds[0] = th1;
	}
	public void setValues(int[] values){
		this.values = values;
	}
	public boolean isSwipeLeft(){
		return this.swipeLeft;
	}
	/**
	 * Returns 0 for an n at or past the end; n must not be negative when values is non-empty.
	 */
	public int valueAt(int n){
		return ((values.length == 0 || values.length <= n) ? 0 : values[n]);
	}
	public boolean isSwipeRight(){
		return this.swipeRight;
	}
	/**
	 * SAME_LEVEL leaves the level as it is and NEXT_LEVEL adds 1. Any other stored value is the
	 * level itself.
	 */
	public int levelAfterLoss(int level){
		switch(afterLoss){
			case SAME_LEVEL:
				break;
			case NEXT_LEVEL:
				level += 1;
				break;
			default:
				level = afterLoss;
				break;
		}
		return level;
	}
	
	public boolean isSwipeUp(){
		return this.swipeUp;
	}
	public int levelAfterWin(int level){
		switch(afterWin){
			case SAME_LEVEL:
				break;
			case NEXT_LEVEL:
				level += 1;
				break;
			default:
				level = afterWin;
				break;
		}
		return level;
	}
	public boolean isSwipeDown(){
		return this.swipeDown;
	}
	/**
	 * The second threshold is tested first, so a score at or above it gets 3x; below the first
	 * threshold, for example 99 with the defaults, the result is 1x.
	 */
	public float multiplierFor(int roundScore){
		return (roundScore >= thresholds[1] ? 3f : roundScore >= thresholds[0] ? 2f : 1f);
	}
	
	/**
	 * Step 0 is processed first so that a leading directive takes effect before the first tile.
	 * With sequence {COMBO,1,SPAWN_SEQUENCE}, the first call returns 1, and advance then reaches
	 * SPAWN_SEQUENCE, so later calls return 0. SPAWN_PURE gives 1, 2 or 4 and SPAWN_PURE_TWIN
	 * gives 2 or 4, without moving step.
	 */
	public int nextTile(){
		int val = 0;
		
		if(step == 0){
			processStep();
		}
		int seq = sequence[step];
		
		// generate the appropriate value
		switch(spawnMode){
			case SPAWN_PURE:
				waiting = 0;
				val = randomPowerOfTwo(3);
				break;
			case SPAWN_PURE_TWIN:
				val = randomPowerOfTwo(2)*2;
				break;
			case SPAWN_NONE:
				waiting = 1;
				val = randomPowerOfTwo(3);
				advance();
				break;
			case SPAWN_SEQUENCE:
				waiting = 0;
				break;
			case COMBO:
				waiting = 1;
				if(sequence[step] < 1){
					processStep();
				}
				val = sequence[step];
				advance();
				break;
			case 0:
				advance();
				break;
			default:
				advance();
				val = seq;
				break;
				
			
		}
		return val;
		
	}
	public void advance(){
		if(spawnMode == SPAWN_LEVEL_COMPLETE){
			combo++;
		}
		
		if(waiting == 0){
			return;
		}
		
		if(step < sequence.length - 1){
			step++;
			if(sequence[step] < 1){
				processStep();
			}
		}
	}
	
	public void setTimeLimit(int moves){
		
		this.timeLimit = moves;
		
	}
	public String getMessage(){
		return this.message;
	}
	
	
	public int getTarget() {
		return this.target;
	}
	public int getSpawnedCount() {
		return this.spawnedCount;
	}
	public int getSpawnTotal() {
		return this.spawnTotal;
	}
	public boolean hasTimeLimit() {
		return this.timeLimit != -1;
	}
	public int getTimeLimit(){
		return this.timeLimit;
	}
	
	

}
