/*
 * The Facebook stand-in's in-memory graph (a sign-in service, not rebuilt here): the account that
 * logs in and the scores of it and its friends. Only a test's own calls fill it.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GraphStore {
    static String accountId;
    private static String accountFirstName;
    private static final Map<String, String> names = new LinkedHashMap<String, String>();
    private static final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

    private GraphStore() {
    }

    /** Registers the account that a login signs in as. */
    public static void registerAccount(String id, String firstName, String name) {
        accountId = id;
        accountFirstName = firstName;
        names.put(id, name);
    }

    /** Sets the score of a user: a friend, or the account itself. */
    public static void putScore(String id, String name, int score) {
        names.put(id, name);
        scores.put(id, score);
    }

    /** Forgets the account, its login and every score. */
    public static void clear() {
        Session.tokenCached = false;
        accountId = null;
        accountFirstName = null;
        names.clear();
        scores.clear();
    }

    /** Answers "me", "me/scores" (GET, or POST with "score") and "<app>/scores". */
    static JSONObject answer(String path, Bundle parameters, HttpMethod method) throws JSONException {
        if (path.equals("me")) {
            return new JSONObject().put("id", accountId).put("first_name", accountFirstName)
                    .put("name", names.get(accountId));
        }
        if (path.equals("me/scores") && method == HttpMethod.POST) {
            scores.put(accountId, Integer.parseInt(parameters.getString("score")));
            return new JSONObject().put("success", true);
        }
        if (!path.endsWith("/scores")) throw new IllegalArgumentException("unknown graph path " + path);
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Integer> entry : scores.entrySet()) {
            if (path.equals("me/scores") && !entry.getKey().equals(accountId)) continue;
            JSONObject user = new JSONObject().put("id", entry.getKey()).put("name", names.get(entry.getKey()));
            data.put(new JSONObject().put("user", user).put("score", entry.getValue()));
        }
        return new JSONObject().put("data", data);
    }
}
