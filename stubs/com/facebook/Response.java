/*
 * Stand-in for the Facebook SDK's Response (a sign-in service, not rebuilt here): the answer of a
 * graph request, or its error.
 */
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
    private final GraphObject graphObject;
    private final Exception error;

    Response(GraphObject graphObject, Exception error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    /**
     * A plain Exception here; the SDK returns a FacebookRequestError.
     */
    public Exception getError() {
        return error;
    }

    public GraphObject getGraphObject() {
        return graphObject;
    }
}
