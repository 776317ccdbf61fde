package com.belnonix.doubler;

/**
 * Events of a game round, reported by GameFragment; result 1721 is a win, 2271 a loss.
 */
public interface GameListener {
    public void updateScore(int score);
    public void updateNextTile(String tile, int score);
    public void updateTarget(String target);
    public void updateMovesLeft(String target, String movesLeft, boolean warn);
    /**
     * MainActivity compares result only with 1721, so any other value shows the loss text.
     */
    public void onRoundFinished(int score, int maxTile, int result, float rating, int moves,
            String message, Board board, GameFragment game, int levelIndex);
}
