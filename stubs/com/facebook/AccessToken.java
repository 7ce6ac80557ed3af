package com.facebook;

import org.json.JSONObject;

/** Stand-in for the Facebook SDK's access token: it carries the signed-in user's profile. */
public class AccessToken {
    /**
     * Real SDK tokens hold a token string, not a profile.
     */
    final JSONObject user;

    public AccessToken(JSONObject user) {
        this.user = user;
    }
}
