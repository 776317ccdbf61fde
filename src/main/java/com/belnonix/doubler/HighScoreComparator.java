/*
 * Orders HighScore objects from highest score to lowest, so a sort with it puts the best score
 * first, and equal scores compare as 0.
 */
package com.belnonix.doubler;

import java.util.Comparator;

class HighScoreComparator implements Comparator{
	final HighScoreTable table;
	
	HighScoreComparator(HighScoreTable table)
	  {
	    this.table = table;
	  }
	 
	  public int compareByScore(HighScore highScore1, HighScore highScore2)
	  {
	    int highScore1Score = highScore1.getScore();
	    int highScore2Score = highScore2.getScore();
	    if (highScore1Score < highScore2Score) {
	      return 1;
	    } else if (highScore1Score > highScore2Score) {
	      return -1;
	    } else {
	      return 0;
	    }
	  }

	/**
	 * Casts both arguments, so any object that is not a HighScore throws ClassCastException.
	 */
	@Override
	public int compare(Object object1, Object object2) {
		return compareByScore((HighScore)object1,(HighScore)object2);
	}
}
