/*
 * Drives one whole login in a Robolectric JVM. The activity is created and LoginUtils starts the
 * login screen. The test then answers that screen itself and drains the main looper, so the queued
 * profile request and the message it sends to Unity both run.
 */
package com.solnevik.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solnevik.login.FacebookLoginActivity;
import com.solnevik.login.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the Unity game's part: starts the activity and logs in as the game's scripts do. The
 * login screen answers with the profile in system property "user", or is cancelled without one.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        // Sends the log to stdout so the stub UnityPlayer's Unity line shows in the test output,
        // since this test asserts nothing.
        ShadowLog.stream = System.out;
        FacebookLoginActivity activity = Robolectric.setupActivity(FacebookLoginActivity.class);
        LoginUtils.loginToFacebook(activity);
        // Replaying this started intent through receiveResult makes the shadow deliver the answer
        // with the request code the login used.
        Intent loginScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An absent property and an empty one both take the cancel branch.
        String user = System.getProperty("user", "");
        if (user.isEmpty()) {
            shadowOf(activity).receiveResult(loginScreen, Activity.RESULT_CANCELED, null);
        } else {
            // The value must be a JSON object, because the stub login manager parses it, and
            // invalid JSON ends in onError.
            shadowOf(activity).receiveResult(loginScreen, Activity.RESULT_OK, new Intent().putExtra("user", user));
        }
        // The profile request is posted to the main looper, so nothing reaches Unity until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
