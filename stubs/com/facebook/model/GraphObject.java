/*
 * Stand-in for the Facebook SDK's GraphObject (a sign-in service, not rebuilt here): a graph
 * answer's JSON.
 */
package com.facebook.model;

import org.json.JSONObject;

/**
 * A class here; the SDK's GraphObject is an interface.
 */
public class GraphObject {
    private final JSONObject json;

    public GraphObject(JSONObject json) {
        this.json = json;
    }

    public JSONObject getInnerJSONObject() {
        return json;
    }
}
