/*
 * After a request without error, asks the activity to refresh scores; an error response is
 * ignored.
 */
package com.belnonix.doubler;

import com.facebook.Request;
import com.facebook.Response;

class PostLoginCallback implements Request.Callback {
final MainActivity activity;

    PostLoginCallback(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override
    public void onCompleted(Response response) {
        if (response.getError() == null) {
            activity.refreshScores();
        }
    }
}
