/*
 * Hosts the top score section and a three-page pager, and is the GameListener: score, next tile,
 * target and move events go straight to the top section, and a finished round fills and shows the
 * result overlay. Login follows the active session. Once the session opens, a request for the
 * user's own data is sent; once it closes, the user is cleared and loginListener is told. The
 * static fields outlive the activity, so a new activity in the same process sees the previous
 * one's values.
 */
package com.belnonix.doubler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

/**
 * The program's start: the score section over a pager of the settings, game and high-score pages,
 * and the round result shown over them.
 */
public class MainActivity extends FragmentActivity implements GameListener {

	static Fragment gameFragment;
	static Fragment loginFragment;
	static Fragment highScoreFragment;
	/**
	 * The level the game page starts with: 1 for level play, -1 for the endless level.
	 */
	static int gameSetting = 1;
	static boolean adsEnabled = true;
	static boolean showHelpOnStart = true;
	static String scoresJson = "";
	/**
	 * Best known score, shown beside the round's score when a round ends.
	 */
	static int topScore = 0;
	static HighScore topScoreEntry;
	static int userScore = 0;
	/**
	 * Highest score taken as saved for the user; onRoundFinished raises it as soon as a post is
	 * sent, not when the post succeeds.
	 */
	static int savedUserScore = 0;
	/**
	 * Result overlay, made visible when a round ends; onCreate routes its clicks to
	 * ResetGameClickListener.
	 */
	static View overlay;

	GameListener gameListener = this;
	/**
	 * Pager index of the game page, between settings at 0 and high scores at 2.
	 */
	int gamePageIndex = 1;
	int pageCount = 3;
	boolean loginAvailable = true;
	LoginListener loginListener;
	boolean loggedIn = false;
	GraphUser user;
	View hintView;
	CustomViewPager viewPager;
	boolean overlayShowing = false;
	private ScoreTopSectionFragment topSection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppRater.rateIfNeeded(this);

		topSection = new ScoreTopSectionFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.top_section, topSection).commit();
		// Runs the add at once instead of on a later pass of the main loop, so topSection is
		// attached before the pager below builds pages whose events reach it.
		getSupportFragmentManager().executePendingTransactions();

		overlay = findViewById(R.id.overlay);
		overlay.setOnClickListener(new ResetGameClickListener(this));
		hintView = findViewById(R.id.hint);
		viewPager = (CustomViewPager) findViewById(R.id.pager);
		// A new activity gets a game page of its own, reporting to it.
		gameFragment = null;
		viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new GamePageChangeListener(this));

		final TabPageChangeListener tabListener = new TabPageChangeListener(this);
		ViewGroup tabs = (ViewGroup) findViewById(R.id.tabs);
		// Each tab's child index is used as its page number, so the tabs must be laid out in page
		// order; page is a final copy of i for the anonymous listener to capture.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			final int page = i;
			tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					tabListener.onPageSelected(page);
				}
			});
		}

		Animation hand = AnimationUtils.loadAnimation(this, R.anim.hand_right);
		hand.setAnimationListener(new HideAfterAnimationListener(this));
		hintView.startAnimation(hand);

		// Opened once the pages exist, so the settings page hears of the login.
		viewPager.post(new Runnable() {
			public void run() {
				Session.openActiveSession(MainActivity.this, false, new FacebookSessionCallback(MainActivity.this));
			}
		});
	}

	float getVolume() {
		// Reads the stored volume from the private settings file, 0.6 when none has been saved.
		return getSharedPreferences("settings", MODE_PRIVATE).getFloat("volume", 0.6f);
	}

	void setVolume(float volume) {
		SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
		editor.putFloat("volume", volume);
		// commit writes synchronously on the calling thread, and the volume bar calls this on
		// every progress step.
		editor.commit();
	}

	void setLoginListener(LoginListener listener) {
		loginListener = listener;
	}

	void onSessionStateChange(Session session, SessionState state, Exception exception) {
		// Only the opened and closed states act; any other state, such as opening, changes nothing
		// here.
		if (state.isOpened()) {
			Request.newMeRequest(session, new UserInfoCallback(this)).executeAsync();
		} else if (state.isClosed()) {
			loggedIn = false;
			user = null;
			loginListener.onLoggedOut();
		}
	}

	/**
	 * Asks the user's own saved score.
	 */
	void onUserLoaded() {
		new Request(Session.getActiveSession(), "me/scores", null, HttpMethod.GET,
				new TodayScoreCallback(this)).executeAsync();
	}

	/**
	 * Asks the scores of the user and friends for the high-score page.
	 */
	void refreshScores() {
		new Request(Session.getActiveSession(), getString(R.string.app_id) + "/scores", null,
				HttpMethod.GET, new HighScoreCallback(this)).executeAsync();
	}

	public void updateScore(int score) {
		topSection.showScore(score);
	}

	public void updateNextTile(String tile, int score) {
		topSection.showNextTileWithScore(tile, score);
	}

	public void updateTarget(String target) {
		topSection.showTarget(target);
	}

	public void updateMovesLeft(String target, String movesLeft, boolean warn) {
		topSection.showCountdown(target, movesLeft, warn, this);
	}

	public void onRoundFinished(int score, int maxTile, int result, float rating, int moves,
			String message, Board board, GameFragment game, int levelIndex) {
		((TextView) findViewById(R.id.result_text)).setText(result == /*WON*/1721 ? R.string.won : R.string.lost);
		((TextView) findViewById(R.id.result_score)).setText(String.valueOf(score));
		((RatingBar) findViewById(R.id.result_rating)).setRating(rating);
		ScrollTextView messageText = (ScrollTextView) findViewById(R.id.result_message);
		messageText.setText(message);
		messageText.resetScroll();
		overlay.setVisibility(View.VISIBLE);
		overlayShowing = true;
		topSection.showScores(score, topScore);
		// Example: with 40 saved, a round of 40 posts nothing and 41 posts; because savedUserScore
		// is raised before the request, a second 41 is not posted again.
		if (loggedIn && score > savedUserScore) {
			savedUserScore = score;
			Bundle params = new Bundle();
			params.putString("score", String.valueOf(score));
			new Request(Session.getActiveSession(), "me/scores", params, HttpMethod.POST,
					new PostLoginCallback(this)).executeAsync();
		}
	}

	/**
	 * A page that only shows its section number.
	 */
	public static class DummySectionFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			TextView text = new TextView(getActivity());
			// Shows the int stored under section_number, 0 when the arguments hold no such key.
			text.setText(String.valueOf(getArguments().getInt("section_number")));
			return text;
		}
	}
}
