/*
 * Stand-in for the ad service's banner, which no registry serves: an empty view that serves no ad
 * and never calls its listener.
 */
package com.admogo;

import android.app.Activity;
import android.view.View;

public class AdMogoLayout extends View {
    public AdMogoLayout(Activity activity, String key) {
        super(activity);
    }

    /** No ad is served, so the listener is never called and not kept. */
    public void setAdMogoListener(AdMogoListener listener) {
    }
}
