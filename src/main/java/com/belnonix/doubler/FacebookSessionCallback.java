/*
 * Forwards every session state change, with its session, state and any exception, to the main
 * activity's onSessionStateChange.
 */
package com.belnonix.doubler;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {

	final MainActivity activity;
	
	FacebookSessionCallback (MainActivity a)
	{
			activity = a;
	}
	
	@Override
	public void call(Session session, SessionState state, Exception exception) {
		 activity.onSessionStateChange(session, state, exception);
	}

}
