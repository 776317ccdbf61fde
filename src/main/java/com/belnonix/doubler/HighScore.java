/*
 * Immutable holder of one entry's name, user id and score, set once in the constructor. The row
 * adapter shows the name and score, and fetches the picture by id.
 */
package com.belnonix.doubler;

/**
 * One friend's entry of the high-score table.
 */
public class HighScore {
	private final String name;
	private final String id;
	private final int score;

	public HighScore(String name, String id, int score) {
		this.name = name;
		this.id = id;
		this.score = score;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public int getScore() {
		return score;
	}

	@Override
	public String toString() {
		return "HighScore [name=" + name + ", id=" + id + ", score=" + score + "]";
	}
}
