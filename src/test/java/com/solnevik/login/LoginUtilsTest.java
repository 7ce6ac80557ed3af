/*
 * Checks each outcome of LoginUtils.loginToFacebook by answering the fake login screen and reading
 * the single line the stub UnityPlayer logs under tag Unity. The helper login runs that whole
 * sequence, and loginAs supplies a successful answer that carries a profile. The tests cover the
 * launcher entry, a full profile, a profile without email or picture url, cancellation, and both
 * shapes of a failed login.
 */
package com.solnevik.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {
    /**
     * Set by every login call so a test can inspect the started intent afterwards, for example its
     * permissions extra.
     */
    private Intent loginScreen;

    /** Logs in as the game does, answers the login screen, and returns the one message Unity gets. */
    private String login(int resultCode, Intent answer) {
        FacebookLoginActivity activity = Robolectric.setupActivity(FacebookLoginActivity.class);
        LoginUtils.loginToFacebook(activity);
        loginScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(loginScreen, resultCode, answer);
        // Runs the posted Graph request callback; without this the Unity log is still empty and
        // the size check fails.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Exactly one message must arrive, and logs persist within a test, which is why
        // failedLogin clears them between its two logins.
        assertEquals(1, logs.size());
        return logs.get(0).msg;
    }

    private String loginAs(String user) {
        return login(Activity.RESULT_OK, new Intent().putExtra("user", user));
    }

    @Test
    public void launcherIsTheLoginActivity() {
        // Resolves the launcher activity from the package manifest, which must name the login
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.solnevik");
        assertEquals(FacebookLoginActivity.class.getName(), launch.getComponent().getClassName());
        // Also checks that the activity can be created, started and resumed with no login answer
        // at all.
        Robolectric.setupActivity(FacebookLoginActivity.class);
    }

    @Test
    public void signedInUserReachesUnity() {
        String msg = loginAs("{\"id\":\"7\",\"name\":\"Bo\",\"email\":\"bo@x.org\",\"picture\":{\"data\":{\"url\":\"x.png\"}}}");
        // The login screen must ask for exactly these permissions, in this order.
        assertEquals(Arrays.asList("email", "public_profile"), loginScreen.getStringArrayListExtra("permissions"));
        assertEquals("PottingMobile.loginUseFacebookDidComplete({\"UserID\":\"7\",\"UserName\":\"Bo\",\"UserEmail\":\"bo@x.org\","
                + "\"PictureURL\":\"x.png\",\"Code\":\"200\",\"Msg\":\"Facebook用户信息获取成功\"})", msg);
    }

    @Test
    public void missingPictureAndEmailAreEmpty() {
        // An empty picture object and a missing email both turn into empty strings rather than
        // omitted keys.
        assertEquals("PottingMobile.loginUseFacebookDidComplete({\"UserID\":\"8\",\"UserName\":\"Al\",\"UserEmail\":\"\","
                + "\"PictureURL\":\"\",\"Code\":\"200\",\"Msg\":\"Facebook用户信息获取成功\"})", loginAs("{\"id\":\"8\",\"name\":\"Al\",\"picture\":{}}"));
    }

    @Test
    public void cancelledLogin() {
        assertEquals("PottingMobile.loginUseFacebookDidComplete({\"Code\":\"-1\",\"Msg\":\"取消获取Facebook用户信息\"})",
                login(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void failedLogin() {
        // A RESULT_OK answer with an error extra goes to onError in the stub login manager.
        assertEquals("PottingMobile.loginUseFacebookDidComplete({\"Code\":\"-1\",\"Msg\":\"Facebook用户信息获取失败\"})",
                login(Activity.RESULT_OK, new Intent().putExtra("error", "no network")));
        ShadowLog.clear();
        // With neither extra the token has no user, so the Graph request answers null and the same
        // failure message is sent.
        assertEquals("PottingMobile.loginUseFacebookDidComplete({\"Code\":\"-1\",\"Msg\":\"Facebook用户信息获取失败\"})",
                login(Activity.RESULT_OK, new Intent()));
    }
}
