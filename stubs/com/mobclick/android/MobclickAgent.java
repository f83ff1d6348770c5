/*
 * Stand-in for the analytics service with its online parameters, which can't be reached here.
 * No parameter can be fetched; the one the app asks for is the online ad switch, and it answers
 * "on", so the unlock check stays in force.
 */
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        return "on";
    }
}
