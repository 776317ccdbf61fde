/*
 * Runs one level of a 4×4 sliding-tile game held in a Board and mirrors it into rows of TileViews.
 * A finished swipe goes from BoardTouchListener to handleMove. handleMove counts the move, spawns
 * the level's next value, picks a slide animation and calls refreshTiles, which syncs the views,
 * adds to the round score and plays sounds. checkGameEnd then decides whether the round is won or
 * lost, and finishRound reports the result to the GameListener. When onActivityResult fires
 * afterwards, the level moves on after a win, takes the loss route after a loss, or restarts. The
 * setup order is fixed: arguments are read in onCreate, and the rows are found and built in
 * onCreateView before restartLevel redraws them.
 */
package com.belnonix.doubler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class GameFragment extends Fragment {
	Boolean soundEnabled = true;
	/**
	 * Holds the tile values; the TileViews only mirror it, and refreshTiles rewrites them from it.
	 */
	Board board = new Board();
	private LinearLayout row1;

	private LinearLayout row2;
	private LinearLayout row3;
	private LinearLayout row4;
	/**
	 * Index given to LevelFactory.createLevel; it is read from the fragment arguments and changed
	 * by loadLevel and onActivityResult.
	 */
	private int levelIndex; 
	/**
	 * True once a round has ended. While it is set, finishRound skips scoring and reporting, and
	 * refreshTiles paints every tile frozen. restartLevel clears it.
	 */
	private Boolean gameOver = false;
    /**
     * Starts true and is set again at each round end, so the next onActivityResult chooses a new
     * level; loadLevel and onActivityResult clear it.
     */
    private Boolean pendingLevelChange = true;
    private Boolean lastWon = true;
	/**
	 * Set when a tile is spawned; refreshTiles zooms the board's last-placed cell once and then
	 * clears it.
	 */
	private Boolean showHint = false;
	private Boolean adShown = false;
	private RelativeLayout gameLayout;
	private LinearLayout  gridLayout;
	ImageView handView;
	private AdView adView;
	private SoundPool soundPool;
	private int bellsSoundId;
	private int normalSoundId;
	private int doubledSoundId;
	private int fanfareSoundId;
	/**
	 * Stream of the last win or lose sound, stopped in onActivityResult.
	 */
	private int streamId = 0;
	private Animation zoomInAnimation;
	Animation tileDoubledAnimation;
	Level currentLevel;	
	/**
	 * Value the next spawn will place; 0 skips the spawn but still advances the level's queue.
	 */
	private int currentPoints = 1;
	private int movesThisRound = 0;
	private int roundScore = 0;
	/* animations*/
	private Animation winStage1Animation;
	private Animation winStage2Animation;
	private Animation flipAnimation;
	
	/**
	 * While true, the next finished touch does a left slide whatever its direction; it is set on
	 * view creation, in loadLevel and in onActivityResult.
	 */
	private boolean refreshPending =true;

	GameListener gameListener;



	/**
	 * Turns a down/up pair into at most one slide. The larger drag component picks the axis, and a
	 * move happens only past both thresholds.
	 */
	private class BoardTouchListener implements View.OnTouchListener {
		/* Board listening for touches */

		float mDownX;
		float mDownY;
		final float SWIPE_MIN_DISTANCE = 5;
		/**
		 * Compared with the drag distance in pixels, not a speed; being larger than
		 * SWIPE_MIN_DISTANCE, it is the limit that decides: a drag must exceed 100 px along its
		 * axis.
		 */
		final float SWIPE_THRESHOLD_VELOCITY = 100;
		private Context context;

		public BoardTouchListener(Context con) {
			this.context = con;
		}

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// Only the end point relative to the down point counts; move events in between are
			// ignored.
			case MotionEvent.ACTION_DOWN: {
				mDownX = event.getX();
				mDownY = event.getY();
				break;
			}
			case MotionEvent.ACTION_UP: {
				float distanceY = event.getY() - mDownY;
				float distanceX = event.getX() - mDownX;
				boolean horizontal = true;
				float yReverse = 1;
				// Vertical only when the vertical component is strictly larger; a tie such as dx =
				// dy = 150 counts as horizontal.
				if (Math.abs(distanceY) > Math.abs(distanceX)) {
					horizontal = false;
					if (distanceX != 0 && Math.abs(distanceX) > Math.abs(distanceY)) {
						horizontal = true;
					}
				} else {
					horizontal = true;
					if (distanceY != 0 && Math.abs(distanceY) > Math.abs(distanceX)
							) {
						horizontal = false;
						yReverse = -1;
					}

				}
				
				if (refreshPending) {
					handleMove(0, board.slide(0));
					refreshPending=false;
				}
				else {
				// Example: a drag from y=100 to y=300 gives distanceY = 200, which is over 5 and
				// over 100 and vertical, so code 3 is played.
				if (yReverse * distanceY > SWIPE_MIN_DISTANCE
						&&horizontal == false 
						&& Math.abs(distanceY) > SWIPE_THRESHOLD_VELOCITY) {
						// Board's codes: a downward drag is 3 and upward 2, both flipped when
						// yReverse is -1; left is 0 and right is 1.
						handleMove(3, board.slide(3));
					
				}
				if (yReverse * distanceY < -SWIPE_MIN_DISTANCE
						&& horizontal == false
						&& Math.abs(distanceY) > SWIPE_THRESHOLD_VELOCITY) {
					handleMove(2, board.slide(2));
				}
				
				// Example: a drag from x=400 to x=250 gives distanceX = -150, a left slide with
				// code 0.
				if (distanceX < -SWIPE_MIN_DISTANCE
						&& horizontal == true
						&& Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY) {
					handleMove(0, board.slide(0));
				}
				
				if (distanceX > SWIPE_MIN_DISTANCE
						&& horizontal == true
						&& Math.abs(distanceX) > SWIPE_THRESHOLD_VELOCITY) {
					handleMove(1, board.slide(1));
				}
				}
				
				break;
			}
			
			
			}

			// Always consuming the event keeps ACTION_UP coming after the ACTION_DOWN.
			return true;
		}

	};

		/**
		 * keyCode is the direction and source is what board.slide returned. Source 5 counts a
		 * move; any source except 6 spawns a tile and picks the slide animation for the direction.
		 * The tiles are then redrawn and the round end is checked.
		 */
		private void handleMove(int keyCode, int source) {
				if (source==5) {
					
					movesThisRound++;
					if (currentLevel.hasTimeLimit() ) {
						// Example: a limit of 20 after 15 moves leaves 5, which is flagged as low
						// because it is under 6.
						int timeLeft = currentLevel.getTimeLimit() -movesThisRound; 
						gameListener.updateMovesLeft(String.valueOf(currentLevel.getSpawnTotal()),String.valueOf(timeLeft),timeLeft<6); // set time left
					}
					// valueAt gives the hint for the next move in showHandHint's 1–4 codes, not
					// Board's 0–3.
					showHandHint(currentLevel.valueAt(movesThisRound));
				}
			
			
			// The flip animation stays only for source 6, where no tile is spawned.
			Animation slideAnim = flipAnimation;
			if (source != 6) {
				// The spawn comes before the redraw so the new tile shows in the same refresh.
				spawnRandomTile(keyCode);
				Animation animSlideLeft =  AnimationUtils.loadAnimation(getActivity(),R.anim.slide_left);
				Animation animSlideDown =  AnimationUtils.loadAnimation(getActivity(),R.anim.slide_down);
				Animation animSlideUp =  AnimationUtils.loadAnimation(getActivity(),R.anim.slide_up);
				Animation animSlideRight =  AnimationUtils.loadAnimation(getActivity(),R.anim.slide_right);

				switch (keyCode) {
				case 0:
					slideAnim = animSlideLeft;
					break;
				case 1:
					slideAnim = animSlideRight;
					break;
				case 2:
					slideAnim = animSlideUp;
					break;
				case 3:
					slideAnim = animSlideDown;
					break;
				
				default:
					slideAnim = flipAnimation;
				}
			}
			refreshTiles(source, slideAnim);
			checkGameEnd();
		}

	/**
	 * Row i maps to row layout i and j to the child in it. Each view's old text is compared with
	 * the board's new text to choose its colours, animation, score and sound.
	 */
	private void refreshTiles(int source,Animation animSlide ) {
		LinearLayout[] layouts = new LinearLayout[4];// not elegant have to manually add
		layouts[0] = row1;
		layouts[1] = row2;
		layouts[2] = row3;
		layouts[3] = row4;
		for (int i = 0; i < layouts.length; i++) {
			for (int j = 0; j < layouts[i].getChildCount(); j++) {
				TileView temp = ((TileView) layouts[i].getChildAt(j));
				String before = temp.getText().toString();
				// For a marked tile, the tag written at the end of the previous refresh is taken
				// as the earlier value.
				if (temp.isMarked()) {// if the tile is marked, then get the
									// unmodified text from tag
					if (temp.getTag() != null) {
						before = temp.getTag().toString();// preserve the value of
													// the tile
					} else {
						before = "";
					}
				}
				String after = board.getTileText(i, j);
				temp.clearAnimation();
				// matches("") is true only for empty text, so empty cells get the blue tile.
				if (after.matches("")) temp.setBackgroundResource(R.drawable.blue_tile);
				else temp.setBackgroundResource(R.drawable.coloured_tile);
				temp.setTextColor(getResources().getColor(R.color.black));
				if (source==7) {
					temp.setBackgroundResource(R.drawable.frozen_tile);
					temp.setTextColor(getResources().getColor(R.color.white));
				}
				if (board.isMaxTileAt(j, i)) {
					temp.setTextColor(getResources().getColor(R.color.googleholodarkblue));// max tile text in different colour
				}
				// Frozen tiles skip everything below, so a finished round adds no score and plays
				// no sound.
				if (gameOver) {// if  a game over then flip the tiles
					temp.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.gameover_tile));
					temp.setBackgroundResource(R.drawable.frozen_tile);
					temp.setTextColor(getResources().getColor(R.color.white));
				} else {
					
					// The merge mark is cleared at once so a tile animates as doubled only once;
					// marking the view also makes the sound below the doubled one.
					if (board.isMerged(i, j)) {
						board.clearMergeMark(i, j);
						temp.mark();
						temp.startAnimation(tileDoubledAnimation);
					} else {
						temp.unmark();
						// Only a positive tile whose value changed slides; unchanged tiles stay
						// still.
						if(!before.matches(after) && board.getTile(i, j)>0) {
						if (animSlide != null) {
							temp.startAnimation(animSlide);
						}}
						
					}
					// Each cell whose text changed to a non-empty value adds board.getBigTile for
					// that cell and reports the new total.
					if (!before.matches(after) && !after.matches("")) {
						roundScore += board.getBigTile(i, j);/* update round score*/
						gameListener.updateScore(roundScore);
						
					    if (soundEnabled) {
							if (temp.isMarked()) {
								// Volume is read from the activity on each play, so slider changes
								// apply at once.
								soundPool.play(doubledSoundId, ((MainActivity) getActivity()).getVolume(), ((MainActivity) getActivity()).getVolume(), 
							            1, 0, 1.0f);/* sound*/
								}else {
									soundPool.play(normalSoundId, ((MainActivity) getActivity()).getVolume(), ((MainActivity) getActivity()).getVolume(), 
								            1, 0, 1.0f);
								}
							}
					}
					
					if (showHint && board.getLastRow()  ==i && board.getLastCol() ==j) {
						temp.startAnimation(zoomInAnimation);
						/*only show the hint once*/
						showHint = false;
					}

					// Text and tag both take the board value, so the next refresh can read the old
					// value from either.
					temp.setText(after);
					temp.setTag(after);
				}
				

			}
		}

	}

	/**
	 * Replaces every row's children with four fresh tiles; refreshTiles later casts each child to
	 * TileView, so the rows must be filled only here.
	 */
	private void buildTiles(LayoutInflater inflator) {
		/*
		 * create the tiles in the grid and populate with values
		 */
		LinearLayout[] layouts = new LinearLayout[4];// not elegant have to
															// manually add
		layouts[0] = row1;
		layouts[1] = row2;
		layouts[2] = row3;
		layouts[3] = row4;

		for (int i = 0; i < layouts.length; i++) {

			layouts[i].removeAllViewsInLayout();
			for (int j = 0; j < 4; j++) {

				TileView temp = (TileView) inflator.inflate(R.layout.scrabble_tile_relativeview,
						null, false);
				

				temp.setText(board.getTileText(i, j));
				temp.setBackgroundResource(R.drawable.blue_tile);

				layouts[i].addView(temp);
			}

		}

	}

	/**
	 * Redraw with no slide animation; only merges and the hint animate.
	 */
	private void applyMove(int move) {
		refreshTiles(move,null);
	}
	/**
	 * isRoundOver runs first and may redraw a stuck board, but completion is tested before its
	 * result, so reaching the goal on the last allowed move is a win.
	 */
	private void checkGameEnd() {
	    /*see if the game is over */
	    
		boolean gameOver	= isRoundOver();
			if (isLevelComplete())
				finishRound(/*WON*/1721);
			else if (gameOver)
					finishRound(/*LOSE*/2271);

		
	}
	
	/**
	 * Sound, listener report and counter reset happen only on the first end of a round; later
	 * calls only set the flags again and check the ad.
	 */
	private void finishRound(int result) {
		
		// The level turns the round score into the rating passed to the listener.
		float levelRating= currentLevel.multiplierFor(roundScore);
        if (!gameOver) {
        	if (result==/*WON*/1721){
					lastWon = true;
					if (soundEnabled){
	           		    streamId = soundPool.play(bellsSoundId, ((MainActivity) getActivity()).getVolume(), ((MainActivity) getActivity()).getVolume(), 
	           		            1, 0, 1.0f);
	           		}
				}else{
					lastWon = false;
		           if (soundEnabled)  streamId = soundPool.play(fanfareSoundId, ((MainActivity) getActivity()).getVolume(), ((MainActivity) getActivity()).getVolume(), 
		           		            1, 0, 1.0f);
				}
				// The listener gets the score and move count before they are reset below.
				gameListener.onRoundFinished(roundScore,board.maxTile,result, levelRating,  
						movesThisRound,currentLevel.getMessage(), board, this, levelIndex);
                /*reset for next round */
				movesThisRound = 0;
				roundScore = 0;
				/*no need to check board stuck if game already lost */
				if (board.isStuck()) {
					applyMove(6);
				}
            
             
                
            }
	        gameOver = true;
            pendingLevelChange = true;
			// adShown limits ad loading to once per fragment instance.
			if (MainActivity.adsEnabled &&!adShown) {
				try {
					if (MainActivity.adsEnabled) {
						adView.setVisibility(View.VISIBLE);
						AdRequest adRequest = new AdRequest.Builder().addTestDevice("0CA2D04363C576D24581383E2329EF2D").build();

	        	
						adView.loadAd(adRequest);
						adShown = true;
	        

					}else {
						adView.setVisibility(View.GONE);
	        	
					}

				} catch (Exception e) {

					e.printStackTrace();
				}					
			}
	}

	/**
	 * countEmpty(direction) gives the number of free cells, and one of them is chosen at a random
	 * 1-based position; with 3 free cells, nextInt(3)+1 gives 1–3.
	 */
	private void spawnRandomTile(int direction) {
		/*
		 * find a random blank tile and place the current value in it.
		 */
		int maxPosition = board.countEmpty(direction);

		// With no free cell, neither the queue nor the next-tile display advances.
		if (maxPosition > 0) {
			int pointsNext = currentLevel.nextTile();
				
			if (gameListener!=null) {
				
				// A value of 0 or less shows as a blank next tile.
				if (pointsNext>0)	gameListener.updateNextTile(String.valueOf(pointsNext),this.roundScore);
				else  gameListener.updateNextTile("",this.roundScore);
			}
			
			// The queue still advances when this spawn is skipped, so a leading 0 in a level uses
			// up one step.
			if (currentPoints>0) {// only populate if value of tile to spawn>0
				Random myGenerator = new Random(); 
			    int next = myGenerator.nextInt(maxPosition)+1;	
				board.spawnTile(direction, next, currentPoints);
				currentPoints = pointsNext;
				this.showHint=true;
			}else currentPoints = pointsNext;/*make sure to still set points cause points can start off as 0*/
		}

	};


	/**
	 * A stuck board ends the round during play and is redraw. Otherwise the round ends only at a
	 * time limit: with a limit of 20, move 19 returns false and move 20 returns true.
	 */
	private boolean isRoundOver() {
		/*check if round over either by run out of moves or no more moves possible*/
		boolean result = true;
		int timeLimit = currentLevel.getTimeLimit();
		if (board.isStuck() && !gameOver) applyMove(6);
		else {
			if (!currentLevel.hasTimeLimit() ||movesThisRound <timeLimit ) result =  false;
		}
		
		return result;
	}


	/**
	 * Codes 1–4 play the left, right, up and down hands; any other value, such as 0, shows
	 * nothing. The hand hides itself when its animation ends.
	 */
	private void showHandHint(int direction) {
		Animation animMoveHand =  AnimationUtils.loadAnimation(getActivity(),R.anim.hand_left);
		
		switch (direction) {
		case 1:
			animMoveHand = AnimationUtils.loadAnimation(getActivity(),R.anim.hand_left);
			break;
		case 2:
			animMoveHand = AnimationUtils.loadAnimation(getActivity(),R.anim.hand_right);
			break;
		case 3:
			animMoveHand = AnimationUtils.loadAnimation(getActivity(),R.anim.hand_up);
			break;
		case 4:
			animMoveHand = AnimationUtils.loadAnimation(getActivity(),R.anim.hand_down);
			break;
		default:
			return;
		}
		animMoveHand
				.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationEnd(
							Animation animation) {
						handView.setVisibility(View.INVISIBLE);

					}

					public void onAnimationRepeat(
							Animation animation) {

					}

					public void onAnimationStart(
							Animation animation) {
					
					}
				});

		
		handView.setVisibility(View.VISIBLE);
		handView.startAnimation(animMoveHand);
		
	}

	/**
	 * Two goals: the max tile reaching getTarget, or equalling getSpawnTotal; a zero value turns
	 * that goal off. When getSpawnedCount is non-zero, board.maxTileCount must equal it too.
	 * Example: target 64 with no spawned count, so a 128 tile wins.
	 */
	private boolean isLevelComplete() {
		/*check for level win*/
		if (currentLevel.getSpawnedCount()==0)return  ((board.getMaxTile()>=currentLevel.getTarget()) && currentLevel.getTarget()!=0)
				||
				( board.getMaxTile()==currentLevel.getSpawnTotal() &&currentLevel.getSpawnTotal()!=0		)		;		
		else return 
		( currentLevel.getSpawnedCount()==board.maxTileCount)
		&& (  (board.getMaxTile()>=currentLevel.getTarget() && currentLevel.getTarget()!=0)
		||  ( board.getMaxTile()==currentLevel.getSpawnTotal() &&currentLevel.getSpawnTotal()!=0) );
	}
	/**
	 * Resets the counters, takes the first queued value, loads the level grid and redraws. If that
	 * value is non-zero, an immediate left slide places it, then the target and moves-left
	 * displays are refreshed.
	 */
	public void restartLevel(){
		/*initialise for playing the current level
		 * */

		movesThisRound=0;
		this.gameOver = false;
		this.roundScore =0;
		currentPoints = currentLevel.nextTile();
		board.setBoard(currentLevel.getGrid());
		applyMove(6);
		showHandHint( currentLevel.valueAt(movesThisRound));
		if (currentPoints!=0) handleMove(0, board.slide(0));
		if (gameListener!=null)gameListener.updateTarget(String.valueOf(currentLevel.getSpawnTotal()));

		if (currentLevel.hasTimeLimit()) {
			// Before any move this shows the limit minus 1, so 20 shows as 19.
			int timeLeft = currentLevel.getTimeLimit()-1;
			if (gameListener!=null)gameListener.updateMovesLeft(String.valueOf(currentLevel.getSpawnTotal()),String.valueOf(timeLeft),timeLeft<6);
		}
		else {
			if (gameListener!=null)gameListener.updateMovesLeft(String.valueOf(currentLevel.getSpawnTotal()),"",false);
		}
		
	}
/**
 * Example: loadLevel(3) builds level 3 and then plays the level at its levelAfterWin(3) index.
 */
public void loadLevel(int i) {/*refresh the game ready to play the new level*/
		
		this.levelIndex = i;
		// The level is built twice: levelAfterWin maps the index and the level is built again from
		// the new index.
		currentLevel = LevelFactory.createLevel(levelIndex);
		levelIndex = currentLevel.levelAfterWin(levelIndex);
		currentLevel = LevelFactory.createLevel(levelIndex);
		this.pendingLevelChange = false;
		this.refreshPending = true;
		restartLevel();
	}
	
	
	/**
	 * Must be set before onCreateView for the first next-tile and target displays, which are
	 * skipped while it is null; handleMove and finishRound call it with no check.
	 */
	public void setGameListener(GameListener incomingGameListener) {
		/* Interface to inform mainactivity of events in game*/
		gameListener = incomingGameListener;
	};
	
	
	public void refreshHand() {
		showHandHint( currentLevel.valueAt(movesThisRound));
		
	}
	
	/**
	 * Any request code is handled the same way. pendingLevelChange makes the last round's result
	 * move the level only once; otherwise the current level simply restarts.
	 */
	@Override
	  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	    this.refreshPending = true;
	
		// After a round ends, a win moves on with levelAfterWin and a loss with levelAfterLoss;
		// otherwise the same level restarts.
		if (this.pendingLevelChange) {
			if (this.lastWon) {
				this.levelIndex =currentLevel.levelAfterWin(this.levelIndex); 
			}
			else  this.levelIndex = this.currentLevel.levelAfterLoss(this.levelIndex);
			currentLevel = LevelFactory.createLevel(this.levelIndex);
			this.pendingLevelChange = false;
		}
		// Stops the win or lose sound before the next round starts.
		soundPool.stop(streamId);
		this.restartLevel();
		
	  }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Arguments are required: getArguments returns null when none were set, and getInt would
		// then throw.
		levelIndex = args.getInt("xb74");// get the level index passed to fragment
		soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                        int status) {
            	
            }
        });
        
        // Fanfare plays on a loss, bells on a win, and the other two on each changed tile.
        fanfareSoundId = soundPool.load(getActivity(), R.raw.krawiec_i_am_the_man, 1);
        bellsSoundId = soundPool.load(getActivity(), R.raw.bells, 1);
        normalSoundId = soundPool.load(getActivity(), R.raw.sound83, 1);
        doubledSoundId = soundPool.load(getActivity(), R.raw.sound82, 1);
        tileDoubledAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.doubled_tile);
        flipAnimation =  AnimationUtils.loadAnimation(getActivity(),R.anim.flip_over);
        winStage1Animation = AnimationUtils.loadAnimation(getActivity(),R.anim.win_stage1);
        winStage2Animation =  AnimationUtils.loadAnimation(getActivity(),R.anim.win_stage2);
        zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_in);
        
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(
	        LayoutInflater inflater, 
	        ViewGroup container, 
	        Bundle savedInstanceState) {
	        View gameFragmentView = inflater.inflate(R.layout.game_fragment, container, false);
	        refreshPending = true;

	        // The level is rebuilt from levelIndex, so recreating the view restarts it from its
	        // first state.
	        currentLevel = LevelFactory.createLevel(levelIndex);
	         gameLayout = (RelativeLayout) gameFragmentView.findViewById(R.id.GameFragmentRelativelayout);
	         gridLayout = (LinearLayout)gameFragmentView.findViewById(R.id.GridLinearLayout);
			 row1 = (LinearLayout) gameFragmentView.findViewById(R.id.AvailableLettersLinearLayout1);
			 row2 = (LinearLayout) gameFragmentView.findViewById(R.id.AvailableLettersLinearLayout2);
			 row3 = (LinearLayout) gameFragmentView.findViewById(R.id.AvailableLettersLinearLayout3);
			 row4 = (LinearLayout) gameFragmentView.findViewById(R.id.AvailableLettersLinearLayout4);
			 handView = (ImageView) gameFragmentView.findViewById(R.id.hand);
			 adView = (AdView) gameFragmentView.findViewById(R.id.ad);
		        BitmapDrawable myBmpDrawable = (BitmapDrawable) getActivity().getResources().getDrawable(R.drawable.background);
		        myBmpDrawable.setTileModeX(Shader.TileMode.REPEAT);
		        myBmpDrawable.setTileModeY(Shader.TileMode.REPEAT);
		        // setBackground exists only from API 16; older devices use setBackgroundDrawable.
		        if	(android.os.Build.VERSION.SDK_INT < 16 ) {
		        	gameLayout.setBackgroundDrawable(myBmpDrawable);
		        }
				else {
					gameLayout.setBackground(myBmpDrawable);
				}
				
				if (gameListener!=null) {
					currentPoints = LevelFactory.createLevel(levelIndex).nextTile();// a fresh copy's first value: restartLevel takes it from the queue
					if (currentPoints>0)gameListener.updateNextTile(String.valueOf(currentPoints),this.roundScore);else  gameListener.updateNextTile("",this.roundScore);
				}/* populate fields with first numbers*/
			 
	        // Tiles must exist before restartLevel, whose redraw walks every row's children.
	        buildTiles(inflater);
	  
	        restartLevel();
	        
	        gridLayout.setOnTouchListener(new BoardTouchListener(getActivity()));
			
			return gameFragmentView;
	    
	}
	  @Override
	    public void onPause() {
	        super.onPause();  // Always call the superclass method first
	      // autoPause pauses every stream still playing from this pool.
	      soundPool.autoPause();
	    }
	    
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        soundPool.release();
	    }

	    @Override
	    public void onResume() {
	        super.onResume();  // Always call the superclass method first
	        
	        if (gameListener!=null){ 
	        	gameListener.updateTarget(String.valueOf(currentLevel.getSpawnTotal()));
	        	
	        	if (currentLevel.hasTimeLimit()) {
	    			// The moves made count, and before the first move it shows the limit minus 1, as restartLevel does.
	    			int timeLeft = currentLevel.getTimeLimit() - Math.max(movesThisRound, 1);
	    			gameListener.updateMovesLeft(String.valueOf(currentLevel.getSpawnTotal()),String.valueOf(timeLeft),timeLeft<6);
	    		}
	    		else {
	    			gameListener.updateMovesLeft(String.valueOf(currentLevel.getSpawnTotal()),"",false);
	    		}
	        }
	    
	        
	    }


	
	 @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
		
		 try {
				// An ad is requested on each view creation when ads are on, and adShown then stops
				// finishRound from requesting another.
				if (MainActivity.adsEnabled) {
					adView.setVisibility(View.VISIBLE);
					AdRequest adRequest = new AdRequest.Builder().build();

	        	
					adView.loadAd(adRequest);
					adShown = true;
	        

				}else {
					adView.setVisibility(View.GONE);
	        	
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
       
    }
		
}
