/*
 * Takes the score from the first row of the response's "data" array and stores it as both the
 * current and the saved user score. An empty array or a missing field raises a JSONException that
 * is swallowed, leaving both values unchanged.
 */
package com.belnonix.doubler;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TodayScoreCallback implements Request.Callback {
    final MainActivity activity;

    TodayScoreCallback(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override
    public void onCompleted(Response response) {
        if (response.getError() == null) {
            try {
                JSONArray scores;
                scores = response.getGraphObject().getInnerJSONObject().getJSONArray("data");
                JSONObject highest = scores.getJSONObject(0);
                MainActivity.userScore = highest.getInt("score");
                MainActivity.savedUserScore = MainActivity.userScore;
            } catch (JSONException e) {
            }
        }
    }
}
