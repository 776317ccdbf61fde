/*
 * Once the user is loaded, reports the first name and id to the login listener, marks the activity
 * logged in and stores the user. It then runs onUserLoaded before refreshScores; a null user
 * changes nothing.
 */
package com.belnonix.doubler;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

class UserInfoCallback implements Request.GraphUserCallback {
final MainActivity activity;

    UserInfoCallback(
            MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onCompleted(GraphUser user, Response response) {
        if (user != null) {
            activity.loginListener.onLoggedIn(user.getFirstName(), user.getId());
            activity.loggedIn = true;
            activity.user = user;
            activity.onUserLoaded();
            activity.refreshScores();
        }
    }
}
