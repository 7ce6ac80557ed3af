/*
 * Passes its three strings unchanged to UnityPlayer.UnitySendMessage, which under the stub becomes
 * one log line tagged Unity.
 */
package com.solnevik.core;

import com.unity3d.player.UnityPlayer;

/**
 * Hands messages from the plug-in to Unity: the named method of the named game object receives
 * the message string.
 */
public class UnityPlayerBridge {

    public static void sendMsg(String gameObject, String methodName, String message) {
        UnityPlayer.UnitySendMessage(gameObject, methodName, message);
    }
}
