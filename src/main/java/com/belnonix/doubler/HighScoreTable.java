/*
 * List page of high scores parsed from the JSON string in MainActivity.scoresJson. Each entry of
 * its "data" array gives a user name, id and score; the entries are sorted with
 * HighScoreComparator and shown through a UserScoreAdapter. onCreate parses the string and
 * installs a new adapter, while loadScores parses it again and pushes the result into the adapter
 * already held.
 */
package com.belnonix.doubler;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighScoreTable extends ListFragment {
	
	/**
	 * Replaced only when "data" has entries, so an empty array leaves the users already held.
	 */
	HighScore[] users = {};
	/**
	 * Static, so one adapter is shared by all instances; onCreate replaces it, and loadScores
	 * creates one only when none exists.
	 */
	static ListAdapter adapter ;

	public void loadScores(){
		try {
			// There is no empty-string check here: a string that does not parse throws and is
			// printed, and the current users are pushed to the adapter anyway.
			JSONArray data = new JSONObject(MainActivity.scoresJson).getJSONArray("data");
			if (data.length()>0) {
				users = new HighScore[data.length()];
			}
			for (int i = 0; i < data.length(); i++) {
				
			
				JSONObject row = data.getJSONObject(i);
				JSONObject userJSON =row.getJSONObject("user");
				
				// A missing field throws before the sort, so the array stays partly filled and
				// unsorted.
				users[i] = new HighScore(userJSON.getString("name"),
						userJSON.getString("id"),row.getInt("score"));

			}
			// Sorted by HighScoreComparator, highest score first, as in onCreate.
			Arrays.sort(users, new HighScoreComparator(this)); 
		}
		

		catch (Exception er) {
			er.printStackTrace();
		}
	
		if (adapter ==null) {
			adapter = new UserScoreAdapter(this, users);
		}
		((UserScoreAdapter) adapter).setUsers(users);
		((UserScoreAdapter) adapter).notifyDataSetChanged();
		
		
	}
	

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// An empty string means no scores yet.
		if (!"".equals(MainActivity.scoresJson)) {
			try {
				JSONArray data = new JSONObject(MainActivity.scoresJson).getJSONArray("data");
				if (data.length()>0) {
					users = new HighScore[data.length()];
				}
				for (int i = 0; i < data.length(); i++) {
				    
				
					JSONObject row = data.getJSONObject(i);
					JSONObject userJSON =row.getJSONObject("user");
		
					
					users[i] = new HighScore(userJSON.getString("name"),
							userJSON.getString("id"),row.getInt("score"));
			
				}
				Arrays.sort(users, new HighScoreComparator(this)); 
			}
	
	
			catch (Exception er) {
				er.printStackTrace();
			}
		}
		
		
		// A fresh adapter is made on each creation and becomes the list's adapter and the shared
		// static one.
		adapter = new UserScoreAdapter(this,users);
	    setListAdapter(adapter);

	}

	@Override
	public String toString() {
		return "HighScoreTable [fbUsers=" + Arrays.toString(users) + "]";
	}

	
}
