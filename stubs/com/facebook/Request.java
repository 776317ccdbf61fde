/*
 * Stand-in for the Facebook SDK's Request (a sign-in service, not rebuilt here). Graph paths are
 * answered from GraphStore, in the graph's JSON shapes, on the main thread after the call.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

public class Request {

    public interface Callback {
        void onCompleted(Response response);
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final Session session;
    private final String graphPath;
    private final Bundle parameters;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, final GraphUserCallback callback) {
        return new Request(session, "me", null, HttpMethod.GET, new Callback() {
            public void onCompleted(Response response) {
                GraphUser user = response.getError() == null
                        ? new GraphUser(response.getGraphObject().getInnerJSONObject()) : null;
                callback.onCompleted(user, response);
            }
        });
    }

    /**
     * Nothing goes over the network, so the callback runs only when the test idles the main
     * looper, as Player.idle does. The SDK sends an HTTP request instead.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onCompleted(execute());
            }
        });
    }

    private Response execute() {
        if (session == null || !session.isOpened()) {
            return new Response(null, new Exception("session is not open"));
        }
        try {
            return new Response(new GraphObject(GraphStore.answer(graphPath, parameters, httpMethod)), null);
        } catch (Exception e) {
            return new Response(null, e);
        }
    }
}
