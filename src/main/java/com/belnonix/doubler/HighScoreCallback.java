/*
 * When a scores request succeeds, stores the raw response JSON on the activity and asks the high
 * score table to load. It then scans the "data" rows for the highest score and records that row's
 * user name, id and score as the top entry.
 */
package com.belnonix.doubler;

import com.facebook.Request;
import com.facebook.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class HighScoreCallback implements Request.Callback {
final MainActivity activity;

    HighScoreCallback(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompleted(Response response) {
        if (response.getError() == null) {
            MainActivity.scoresJson = response
                    .getGraphObject().getInnerJSONObject().toString();

            ((HighScoreTable) MainActivity.highScoreFragment).loadScores();
            // now iterate through list of high scores updating the highest value

            JSONArray highscoretable;
            int x = 0;
            try {
                JSONObject fbdata = new JSONObject(MainActivity.scoresJson);
                highscoretable = fbdata.getJSONArray("data");
                // Strict > keeps the first of equal scores, so rows 5, 9, 9 pick the second row.
                // If no row beats 0, topScoreEntry keeps its previous value.
                MainActivity.topScore = 0;
                for (x = 0; x < highscoretable.length(); x++) {
                    JSONObject row = highscoretable.getJSONObject(x);
                    JSONObject fbuser = row.getJSONObject("user");
                    if (row.getInt("score") > MainActivity.topScore) {
                        MainActivity.topScore = row.getInt("score");
                        MainActivity.topScoreEntry = new HighScore(
                                fbuser.getString("name"), fbuser
                                .getString("id"), row
                                .getInt("score"));
                    }
                }
            } catch (Exception e) {
                // A parsing failure stops the scan and leaves the best score found before the
                // failing row.
                e.printStackTrace();
            }
        }
    }

}
