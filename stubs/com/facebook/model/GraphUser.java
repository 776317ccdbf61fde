/*
 * Stand-in for the Facebook SDK's GraphUser (a sign-in service, not rebuilt here).
 */
package com.facebook.model;

import org.json.JSONObject;

/**
 * A class with two getters; the SDK's is an interface with more.
 */
public class GraphUser extends GraphObject {

    public GraphUser(JSONObject json) {
        super(json);
    }

    public String getId() {
        return getInnerJSONObject().optString("id");
    }

    public String getFirstName() {
        return getInnerJSONObject().optString("first_name");
    }
}
