package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's login manager. The login screen is an activity started for
 * result with action "com.facebook.LOGIN"; it answers RESULT_CANCELED, or RESULT_OK with string
 * extra "error" (a message), "user" (the profile as a JSON object) or neither (a token whose profile
 * request then fails, as an expired one does).
 */
public class LoginManager {
    /**
     * The SDK logs in with its own fixed request code, not 1.
     */
    private static final int REQUEST_CODE = 1;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // The SDK opens its own login activity or a browser, while this stub only starts an intent
        // that carries the permissions.
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (data.hasExtra("error")) {
                callback.onError(new FacebookException(data.getStringExtra("error")));
            } else {
                try {
                    callback.onSuccess(new LoginResult(new AccessToken(data.hasExtra("user") ? new JSONObject(data.getStringExtra("user")) : null)));
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.getMessage()));
                }
            }
        });
    }
}
