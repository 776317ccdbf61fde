/*
 * Drives a header panel that shows either the next tile or the score and high score, plus a
 * flipping countdown made of two views and a target value. Every view and animation lives in a
 * static field filled by onCreateView. Calls on any instance therefore act on the most recently
 * inflated layout, and the null checks on nextTileText, targetText and countdownText1 skip work
 * until that layout exists. Each time the fragment resumes, onResume hides the target, next tile
 * and countdown and blanks both countdown texts.
 */
package com.belnonix.doubler;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ScoreTopSectionFragment extends Fragment {

	private static ObjectAnimator flipAnimator;
	private static AnimatorSet flipInAnimator;
	private static AnimatorSet flipOutAnimator;
	private static Animation targetChangedAnimation;
	private static Animation zoomOutAnimation;
	private static TextView highScoreTitle;
	private static TextView highScoreText;
	static TextView nextTileText;
	private static TextView countdownText1;
	private static TextView countdownText2;
	private static TextView scoreText;
	private static TextView scoreTitle;
	private static TextView targetText;
	private static RelativeLayout targetLayout;
	private static ImageView targetImage;

	/**
	 * Guarded only by nextTileText. It makes the next tile visible and updates the score text
	 * without changing whether the score views are visible.
	 */
	public void showScore(int score) {
	
		if (nextTileText != null) {
			nextTileText.setVisibility(View.VISIBLE);
			scoreText.setText(String.valueOf(score));
		}
	}

	/**
	 * Has no null check, so it must only run after onCreateView has filled the fields.
	 */
	public void showScores(int playerScore, int globalHighScore) {
		scoreText.setText(String.valueOf(playerScore));
		highScoreText.setText(String.valueOf(globalHighScore));
		scoreText.setVisibility(View.VISIBLE);
		scoreTitle.setVisibility(View.VISIBLE);
		highScoreText.setVisibility(View.VISIBLE);
		highScoreTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * tileText must not be null. Empty or not, all four score views are hidden so the tile takes
	 * their place, and only non-empty text is kept in lastTileText.
	 */
	void showNextTile(String tileText) {
		if (nextTileText != null) {
			// An empty value hides the tile.
			if (tileText.isEmpty())
				nextTileText.setVisibility(View.INVISIBLE);
			else {
				nextTileText.setVisibility(View.VISIBLE);
				nextTileText.startAnimation(zoomOutAnimation);
				lastTileText = tileText;
				
			}
			scoreText.setVisibility(View.GONE);
			scoreTitle.setVisibility(View.GONE);
			highScoreText.setVisibility(View.GONE);
			highScoreTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Like showNextTile, but shows the score and its title instead of hiding them, and leaves the
	 * high score views as they were.
	 */
	public void showNextTileWithScore(String tileText, int score) {
		if (nextTileText != null) {
			if (tileText.isEmpty())
				nextTileText.setVisibility(View.INVISIBLE);
			else {
				nextTileText.setVisibility(View.VISIBLE);
				nextTileText.startAnimation(zoomOutAnimation);
				lastTileText = tileText;
				
			}
			scoreText.setText(String.valueOf(score));
			scoreText.setVisibility(View.VISIBLE);
			scoreTitle.setVisibility(View.VISIBLE);
		}
	}

	// pick which of the two textviews will show the new countdown,
	// then show a flip animation to replace the other one
	private static boolean useFirstCountdown = true;
	
	public void showCountdown(String targetText, String countdownText, boolean warn, Context thecontext)
	{
			
		// The parameter shadows the field, so this.targetText is the view and targetText is the
		// string. An empty or "0" target hides the whole target layout without changing its text.
		if (this.targetText != null)
		{
			if (targetText.contentEquals("") || targetText.contentEquals("0"))
				targetLayout.setVisibility(View.INVISIBLE);
			else
			{
				this.targetText.setText(targetText);
				targetLayout.setVisibility(View.VISIBLE);
			}
		}
		if (countdownText1 != null) {
			if (countdownText.contentEquals("")) {
				countdownText1.setVisibility(View.INVISIBLE);
				countdownText2.setVisibility(View.INVISIBLE);
			} else {
				countdownText1.setVisibility(View.VISIBLE);
				countdownText2.setVisibility(View.VISIBLE);
				// Trace: the first countdown "3" goes into view 2, view 1 flips out, view 2 flips
				// in, and the flag becomes false. The next value "2" goes into view 1 and the flip
				// runs the other way.
				if (useFirstCountdown)
				{
					
					if (warn) 
					{
						countdownText2.setTextColor(thecontext.getResources().getColor(R.color.red1));
						countdownText2.setTextAppearance(thecontext, 1);
					} else {
						countdownText2.setTextColor(thecontext.getResources().getColor(R.color.white));
						countdownText2.setTextAppearance(thecontext, 0);
					}
					
					countdownText2.setText(countdownText);
					useFirstCountdown = !useFirstCountdown;
					
					// Both flips reuse the same two animator sets, only retargeted, so each update
					// restarts them on the swapped views.
					flipOutAnimator.setTarget(countdownText1);
					flipInAnimator.setTarget(countdownText2);
					flipOutAnimator.start();
					flipInAnimator.start();
				} else {
					
					if (warn) 
					{
						countdownText1.setTextColor(thecontext.getResources().getColor(R.color.red1));
						countdownText1.setTextAppearance(thecontext, 1);
					} else {
						countdownText1.setTextColor(thecontext.getResources().getColor(R.color.white));
						countdownText1.setTextAppearance(thecontext, 0);
					}
					
					countdownText1.setText(countdownText);
					useFirstCountdown = !useFirstCountdown;
					flipOutAnimator.setTarget(countdownText2);
					flipInAnimator.setTarget(countdownText1);
					flipOutAnimator.start();
					flipInAnimator.start();
				} 
			}
			
		}
	}

	/**
	 * Unlike showCountdown, this sets the text even when the target is then hidden, and plays the
	 * change animation only for a visible target.
	 */
	public void showTarget(String targetText) {
		if (this.targetText != null)
		{
			this.targetText.setText(targetText);
			if (targetText.contentEquals("") || targetText.contentEquals("0"))
				targetLayout.setVisibility(View.INVISIBLE);
			else
			{
				this.targetText.startAnimation(targetChangedAnimation);
				targetLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// load the flipping and target animations
		flipAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(
				getActivity(), R.anim.flipping);
		flipInAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.card_flip_top_in);
		flipOutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.card_flip_top_out);
		
		targetChangedAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.target_changed);
		zoomOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
		
		View rootView = inflater.inflate(R.layout.nexttile_fragment,
				container, false);
		highScoreTitle = (TextView) rootView
				.findViewById(R.id.highscore_title);
		highScoreText = (TextView) rootView
				.findViewById(R.id.highscore);
		nextTileText = (TextView) rootView
				.findViewById(R.id.next_tile_textview);
		countdownText1 = (TextView) rootView
				.findViewById(R.id.countdown_textview1);
		countdownText2 = (TextView) rootView
				.findViewById(R.id.countdown_textview2);
		scoreText = (TextView) rootView.findViewById(R.id.score);
		scoreTitle = (TextView) rootView.findViewById(R.id.score_title);
		targetText = (TextView) rootView.findViewById(R.id.targetText);
		targetLayout = (RelativeLayout) rootView.findViewById(R.id.target);
		targetImage = (ImageView) rootView.findViewById(R.id.targetimage);
		
		// Both next-tile methods start this one shared zoom-out animation, so this listener sees
		// the end of either.
		zoomOutAnimation.setAnimationListener(new ZoomOutListener(this));
		return rootView;
	}
	
	@Override
    public void onResume()
    {
		super.onResume(); //Always call the superclass's resume method FIRST
	
		// useFirstCountdown is not reset here, so after resuming the next countdown still goes to
		// whichever view the flag points at.
		targetLayout.setVisibility(View.INVISIBLE);
		nextTileText.setVisibility(View.INVISIBLE);
		countdownText1.setVisibility(View.INVISIBLE);
		countdownText2.setVisibility(View.INVISIBLE);
		countdownText1.setText("");
		countdownText2.setText("");
    }
	
	/**
	 * Last non-empty tile text passed to either next-tile method; empty values leave it unchanged.
	 */
	static String lastTileText = "";

}
