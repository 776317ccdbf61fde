/*
 * Keeps a 4 by 4 grid of tile values in which 0 is an empty cell and two equal neighbours, other
 * than a pair of 3s, merge into their double. A caller slides the grid with slide, then adds a
 * tile on one edge with spawnTile at a position from 1 up to countEmpty for the same direction,
 * and reads cells back through the getters. slide clears mergedCells and then refills it, and it
 * ends by calling checkStuck. checkStuck also recomputes maxTile, maxTileCount and tileCount, so
 * those fields describe the grid as of the latest slide or isStuck call.
 */
package com.belnonix.doubler;

public class Board {
	
	public static String[] moveNames = new String[]{
												"SWIPELEFT",
												"SWIPERIGHT",
												"SWIPEUP",
												"SWIPEDOWN",
												"SWIPPED",
												"NOTSWIPPED",
												"LOCKED"};
	/**
	 * Indexed as board[row][col]: the left and right slides move along the second index, and up
	 * and down along the first.
	 */
	protected int[][] board = new int[][]{new int[4],new int[4],new int[4],new int[4]};
	/**
	 * Holds 1 for a cell that took part in a merge during the latest slide, and 0 elsewhere.
	 */
	protected int[][] mergedCells = new int[][]{new int[4],new int[4],new int[4],new int[4]};
	/**
	 * Written only by checkStuck, where maxTileCount counts the cells equal to maxTile; on an
	 * all-empty grid that gives maxTile 0 and maxTileCount 16.
	 */
	protected int maxTile = 0;
	protected int tileCount = 0;
	protected int maxTileCount = 0;
	
	protected int lastRow = 0;
	protected int lastCol = 0;
	
	
	public Board(){
		
	}

	private void clearMergedMarks(){
		try{
			// reset merged tile list
			for(int m = 0;m < (this.mergedCells.length);m++){
				for(int n = 0; n < mergedCells[m].length;n++){
					mergedCells[m][n] = 0;
				}
			}
		}catch(Exception ex){
			
		}
	}
	
	/**
	 * Returns true when no cell is 0 and no cell equals the cell above it or beside it, with a
	 * pair of 3s never counting. Checking up, left and right is enough, because each vertical pair
	 * is seen as the lower cell's up neighbour.
	 */
	private boolean checkStuck(){
		maxTile = 0;
		maxTileCount = 0;
		tileCount = 0;
		
		boolean stuck = true;
		
		for(int m = 0;m < board.length;m++){
			for(int n = 0; n < board[m].length;n++){
				int c = board[m][n];
				
				if(c > maxTile){
					maxTileCount = 0;
					maxTile = c;
				}
				if(c == maxTile){
					maxTileCount++;
				}
				
				
				if(c > 0){
					tileCount++;
				}
				
				// Neighbours off the grid read as 0, which can only equal an empty cell, and an
				// empty cell already clears stuck.
				int l = n > 0 ? board[m][n-1] : 0;
				int r = n < board[m].length - 1 ? board[m][n+1] : 0;
				int u = m > 0 ? board[m-1][n] : 0;
				int d = m < board.length - 1 ? board[m+1][n] : 0;
				
				if(c == 0)  stuck = false;
				if(c == u && c != 3)  stuck = false;
				if(c == l && c != 3)  stuck = false;
				if(c == r && c != 3)  stuck = false;
				if(c == 0)  stuck = false;
			}
		}
		return stuck;
		
	}
	public int getMaxTile(){
		return maxTile;
	}
	
	/**
	 * dir 0 to 3 slides left, right, up or down; the result is 5 after a slide, 6 for any other
	 * dir, and 7 whenever the grid is stuck afterwards. Each line gets a single pass in which an
	 * empty cell pulls its neighbour and equal neighbours merge, so a left slide turns [0,2,2,0]
	 * into [2,2,0,0] and [2,2,0,0] into [4,0,0,0].
	 */
	public int slide(int dir){
		int res = 6;
		clearMergedMarks();
		
		switch(dir){
			case 0:
				// swipe left
				for(int m = 0;m < this.board.length;m++){
					for(int n = 0; n < board[m].length;n++){
						if(n+1 < this.board.length){
							if(board[m][n] == 0){
								board[m][n] = board[m][n+1];
								board[m][n + 1] = 0;
							}
							if(board[m][n] == board[m][n+1] && board[m][n] != 3){
								board[m][n] = board[m][n+1]*2;
								board[m][n + 1] = 0;
								// Two empty cells also pass the equality test above, and this
								// guard keeps them from being marked as merged.
								if(board[m][n] != 0){
									mergedCells[m][n] = 1;
								}
							}
						}
					}
				}
				res = 5;
			break;
			case 1:
				// swipe right
				for(int m = 0;m < this.board.length;m++){
					for(int n = board[m].length - 1; n >= 0;n--){
						if(n > 0){
							if(board[m][n] == 0){
								board[m][n] = board[m][n-1];
								board[m][n - 1] = 0;
							}
							if(board[m][n] == board[m][n-1] && board[m][n] != 3){
								board[m][n] = board[m][n-1]*2;
								board[m][n - 1] = 0;
								if(board[m][n] != 0){
									mergedCells[m][n] = 1;
								}
							}
						}
						
 					}
				}
			res = 5;
			break;
			case 2:
				// swipe up
				for(int m = 0;m < this.board.length;m++){
					for(int n = 0; n < board[m].length;n++){
						if(m+1 < this.board.length){
							if(board[m][n] == 0){
								board[m][n] = board[m+1][n];
								board[m+1][n] = 0;
							}
							if(board[m][n] == board[m+1][n] && board[m][n] != 3){
								board[m][n] = board[m+1][n]*2;
								board[m+1][n] = 0;
								if(board[m][n] != 0){
									mergedCells[m][n] = 1;
								}
							}
						}
					}
				}
			res = 5;
			break;
			case 3:
				// swipe down
				for(int m = board.length - 1; m >= 0;m--){
					for(int n = 0;n < board[m].length;n++){
						if(m > 0){
							if(board[m][n] == 0){
								board[m][n] = board[m-1][n];
								board[m-1][n] = 0;
							}
							if(board[m][n] == board[m-1][n] && board[m][n] != 3){
								board[m][n] = board[m-1][n]*2;
								board[m-1][n] = 0;
								if(board[m][n] != 0){
									mergedCells[m][n] = 1;
								}
							}
						}
					}
				}
			res = 5;
			break; 

		}
		if(checkStuck()){
			res = 7;
		}
		return res;
	}
	public int getTile(int x, int y){
		
		return this.board[x][y];
		
	}
	/**
	 * Puts tile into the pos-th empty cell, counting from 1, on one edge: dir 0 uses the last
	 * column and dir 1 the first, both read top to bottom; dir 2 uses the last row and dir 3 the
	 * first, both read left to right. If the last column holds 2,0,4,0 from the top, pos 2 lands
	 * in row 3. A pos of 0, or one above the empty count, places nothing.
	 */
	public void spawnTile(int dir,int pos,int tile){
		switch(dir){
			case 0:
				// right to left
				int col = board.length - 1;
				int count = 0;
				for(int n = 0;n < board.length;n++){
					if(board[n][col] == 0){
						count++;
						if(count == pos){
							board[n][col] = tile; 
							lastRow = n;
							lastCol = col;
						}
					}
				}
				break;
			case 1:
				// left to right
				count = 0;
				for(int n = 0;n < board.length;n++){
					if(board[n][0] == 0){
						count++;
						if(count == pos){
							board[n][0] = tile; 
							lastRow = n;
							lastCol = 0;
						}
					}
				}
				break;
			case 2:
				// bottom
				int row = board.length - 1;
				count = 0;
				for(int n = 0;n < board[row].length;n++){
					if(board[row][n] == 0){
						count++;
						if(count == pos){
							board[row][n] = tile;
							lastRow = row;
							lastCol = n;
						}
					}
				}
				break;
			case 3:
				// top
				count = 0;
				for(int n = 0;n < board[0].length;n++){
					if(board[0][n] == 0){
						count++;
						if(count == pos){
							board[0][n] = tile;
							lastRow = 0;
							lastCol = n;
						}
					}
				}
				break;
		}
	}
	/**
	 * Keeps the passed array itself, so later changes made through either reference are seen by
	 * both.
	 */
	public void setBoard(int[][] newboard){
		this.board = newboard;
	}
	
	
	
	public int getLastRow() {
		return lastRow;
	}
	/**
	 * Counts the empty cells on the same edge that spawnTile fills for this dir; any dir outside 0
	 * to 3 gives 0.
	 */
	public int countEmpty(int dir) {
		int count = 0;
		switch(dir){
			case 0:
				// right to left
				int col = board.length - 1;
				for(int n = 0;n < board.length;n++){
					if(board[n][col] == 0){
						count++;
					}
				}
				break;
			case 1:
				// left to right
				for(int n = 0;n < board.length;n++){
					if(board[n][0] == 0){
						count++;
					}
				}
				break;
			case 2:
				// bottom
				int row = board.length - 1;
				for(int n = 0;n < board[row].length;n++){
					if(board[row][n] == 0){
						count++;
					}
				}
				break;
			case 3:
				// top
				for(int n = 0;n < board[0].length;n++){
					if(board[0][n] == 0){
						count++;
					}
				}
				break;
		}
		return count;
	}
	/**
	 * Gives a blank for an empty or negative cell, and an out-of-range index is caught and also
	 * gives a blank.
	 */
	public String getTileText(int x,int y){
		String tile = "";
		try{
			tile = board[x][y] > 0 ? String.valueOf(board[x][y]) : "";
		}catch(Exception ex){
			
		}
		return tile;
	}
	public int getLastCol() {
		return lastCol;
	}
	public void clearMergeMark(int x,int y){
		mergedCells[x][y] = 0;
	}
	public boolean isStuck(){
		return checkStuck();
	}
	public boolean isMerged(int x, int y){
		return mergedCells[x][y] == 1;
		
	}
	/**
	 * Uses maxTile as the last checkStuck left it, and reads board[col][row], which is the
	 * opposite index order to getTile.
	 */
	public boolean isMaxTileAt(int row, int col) {
		return maxTile == board[col][row];
	}
	/**
	 * Returns 16 {value, count} rows for the nonzero values, highest value first, followed by
	 * {0,0} rows. For example, two 4s and one 2 give {4,2}, {2,1}, then zeros.
	 */
	public int[][] getTileCounts(){
		int[][] tileCounts = new int[][]{new int[2],new int[2],new int[2],new int[2],new int[2],
										new int[2],new int[2],new int[2],new int[2],new int[2],
										new int[2],new int[2],new int[2],new int[2],new int[2],new int[2]};
		
		int[][] results = new int[][]{new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],
				new int[2],new int[2],new int[2],new int[2],new int[2],new int[2]};
		
		for(int m = 0;m < board.length;m++){
			for(int n = 0;n < board[m].length;n++){
				boolean used = false;
				for(int tc = 0; tc < tileCounts.length;tc++){
					// A slot whose value is 0 counts as free, so an empty cell adds to every free
					// slot; the claim step below resets that count to 1, and free slots never
					// reach the result.
					if(tileCounts[tc][0] == board[m][n]){
						tileCounts[tc][1]++;
						used = true;
					}
				}
				
				// nothing found, put in first available slot
				if(used == false){
					boolean put = true;
					for(int h = 0;h < tileCounts.length;h++){
						if(tileCounts[h][0] == 0 && put == true){
							tileCounts[h][0] = board[m][n];
							tileCounts[h][1] = 1;
							put = false;
						}
					}
				}
			}
		}
		
		int rc = 0;
		// Each pass moves the largest remaining value into results and clears its slot, which
		// gives a descending order; negative values never exceed the starting max of 0, so they
		// are left out.
		for(int s = 0; s < tileCounts.length;s++){
			int max = 0;
			for(int t = 0;t < tileCounts.length;t++){
				if(max < tileCounts[t][0]){
					max = tileCounts[t][0];
				}
			}
			if(max != 0){
				for(int t = 0;t < tileCounts.length;t++){
					if(max == tileCounts[t][0]){
						results[rc][0] = tileCounts[t][0];
						results[rc][1] = tileCounts[t][1];
						rc++;
						tileCounts[t][0] = 0;
					}
				}
			}
		}
		
		
		return results;
	}
	public int getBigTile(int x,int y){
		int t = this.board[x][y];
		return (t < 8 ? 0 : t);
	}
	
	
	
}
