/*
 * Stand-in for the Facebook SDK's LoginButton (a sign-in service, not rebuilt here): logs in with
 * the active session, or out when logged in.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.SessionState;

public class LoginButton extends Button implements View.OnClickListener, Session.StatusCallback {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        call(Session.getActiveSession(), null, null);
    }

    @Override
    public void onClick(View v) {
        Session session = Session.getActiveSession();
        session.addCallback(this);
        // Logs out at once, while the SDK's button first asks to confirm.
        if (session.isOpened()) session.closeAndClearTokenInformation();
        else session.open();
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        setText(session != null && session.isOpened() ? "Log out" : "Log in");
    }
}
