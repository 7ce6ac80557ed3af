/*
 * Unity activity that hands every activity result to LoginUtils' shared callback manager, so a
 * Facebook login started there can finish.
 */
package com.solnevik.login;

import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

public class FacebookLoginActivity extends UnityPlayerActivity {
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将处理结果传给facebook sdk
        LoginUtils.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
