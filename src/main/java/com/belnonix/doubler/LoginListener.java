/*
 * Receives login state changes; UserInfoCallback passes the user's first name and id to
 * onLoggedIn.
 */
package com.belnonix.doubler;

public interface LoginListener {
    public void onLoggedOut();
    public void onLoggedIn(String username, String id);
}
