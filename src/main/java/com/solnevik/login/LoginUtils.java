/*
 * Runs a Facebook login with email and public_profile read permissions. On success it fetches the
 * user's profile through a Graph API request and sends a JSON summary to the Unity receiver under
 * the method name loginUseFacebookDidComplete. A cancel or an error sends Code -1 to that same
 * method. Results only reach the registered callback if the activity forwards them into the same
 * static CallbackManager this class creates.
 */
package com.solnevik.login;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.solnevik.core.Constants;
import com.solnevik.core.UnityPlayerBridge;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUtils {
    /**
     * Created lazily by either method below and kept for the life of the class, so the activity
     * and each login share one instance.
     */
    private static CallbackManager callbackManager;

    /**
     * Returns the shared manager, creating it on first use; FacebookLoginActivity calls this for
     * every result it receives.
     */
    public static CallbackManager getCallbackManager(){

        if(callbackManager == null){
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    public static void loginToFacebook(Activity activity) {

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        // Opens the login flow. The outcome comes back later through onActivityResult and the
        // manager into the callback registered next.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile")
        );
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                //Graph API可用返回多种不同的数据，主要是通过 fields参数来指定返回的数据
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // A failed request gives no object: Unity gets the failure.
                                if (object == null) {
                                    // This resolves to the enclosing FacebookCallback's onError,
                                    // so a failed profile fetch sends Unity the same Code -1
                                    // payload as a login error.
                                    onError(new FacebookException("Facebook profile request failed"));
                                    return;
                                }

                                // optString yields an empty string for a missing field, so absent
                                // values are sent as "" rather than failing.
                                String id = object.optString("id");
                                String name = object.optString("name");
                                String email = object.optString("email");

                                // The photo URL sits at picture.data.url; if either level is
                                // missing, photo stays "".
                                JSONObject pictureObj = object.optJSONObject("picture");
                                String photo = "";
                                if (pictureObj != null) {
                                    JSONObject dataObj = pictureObj.optJSONObject("data");
                                    if (dataObj != null) {
                                        photo = dataObj.optString("url");
                                    }
                                }

                                Log.e("FacebookLoginActivity", "id:" + id + "name:" + name + "email:" + email + "photo:" + photo);

                                // 拼装信息，传回Unity
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("UserID", id);
                                    json.put("UserName", name);
                                    json.put("UserEmail", email);
                                    json.put("PictureURL", photo);
                                    // Code is a string. Unity tells success ("200") from cancel or
                                    // error ("-1") by this value, since all outcomes share one
                                    // method name.
                                    json.put("Code", "200");
                                    json.put("Msg", "Facebook用户信息获取成功");
                                } catch (JSONException e) {
                                    // If put fails, the partly filled object is still sent on the
                                    // next line.
                                    e.printStackTrace();
                                }

                                UnityPlayerBridge.sendMsg(Constants.UNITY_OBJECT, "loginUseFacebookDidComplete", json.toString());
                            }
                        });

                Bundle parameters = new Bundle();
                // Requests more fields than are read; only id, name, email and picture are used
                // above.
                parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
                request.setParameters(parameters);
                // Runs in the background, so onSuccess returns before the profile callback fires.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // 拼装信息，传回Unity
                JSONObject json = new JSONObject();
                try {
                    // Cancel and error send the same Code and differ only in Msg.
                    json.put("Code", "-1");
                    json.put("Msg", "取消获取Facebook用户信息");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayerBridge.sendMsg(Constants.UNITY_OBJECT, "loginUseFacebookDidComplete", json.toString());
                Log.e("FacebookLogin", "取消登陆");
            }

            @Override
            public void onError(FacebookException error) {
                // 拼装信息，传回Unity
                JSONObject json = new JSONObject();
                try {
                    json.put("Code", "-1");
                    json.put("Msg", "Facebook用户信息获取失败");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same receiver and method as success, so Unity must check Code to tell the
                // outcomes apart.
                UnityPlayerBridge.sendMsg(Constants.UNITY_OBJECT, "loginUseFacebookDidComplete", json.toString());

            }
        });
    }
}
