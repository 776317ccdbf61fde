/*
 * Counts app launches in private preferences and, after enough launches and days since the first
 * one, builds and shows a rate prompt dialog in code. rateIfNeeded updates the stored launch count
 * and first-launch time, calls showRateDialog when both limits are met, and commits afterwards.
 * The dialog's three buttons are wired to listener objects, and the "No, thanks" one gets the same
 * editor.
 */
package com.belnonix.doubler;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
	
	/**
	 * Replaced by the app_id string resource on each rateIfNeeded call, so this default only shows
	 * if showRateDialog runs first.
	 */
	private static String appName = "Terrible Twos";

	static String packageName = "com.belnonix.doubler";

	public static void rateIfNeeded(Context context) {

		appName = context.getResources().getString(R.string.app_id);
		packageName = context.getPackageName();

		SharedPreferences prefs = context.getSharedPreferences("apprater", 0);
		// Once this flag is set, nothing is counted or stored any more.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch has been stored yet, so the current time becomes it.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least 3 days before opening
		if (launch_count >= 7) {
			// Both limits must hold. Three days is 259,200,000 ms, which fits in an int. For
			// example, a 7th launch on day 2 shows nothing, while a later launch once three days
			// have passed shows the dialog.
			if (System.currentTimeMillis() >= date_firstLaunch + 
					(3 * 24 * 60 * 60 * 1000)) {
				showRateDialog(context, editor);
			}
		}

		// The count and first-launch time are saved whether or not the dialog appeared. show()
		// returns at once, so this commit does not wait for a button press.
		editor.commit();
	}

	public static void showRateDialog(Context mContext, final SharedPreferences.Editor editor) {

		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + appName);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using " + appName + ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate " + appName);
		b1.setOnClickListener(new RateClickListener(mContext, dialog));
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new RemindLaterClickListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setOnClickListener(new NoThanksClickListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);        
		dialog.show();        
	}

}
