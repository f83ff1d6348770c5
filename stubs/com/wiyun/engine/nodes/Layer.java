/* Stand-in for the WiEngine game engine, which no registry serves: a layer that can take touches. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.events.EventDispatcher;

public class Layer extends Node {
    public void setTouchEnabled(boolean enabled) {
        if (enabled) {
            EventDispatcher.getInstance().addTouchHandler(this);
        }
    }

    public boolean wyTouchesBegan(MotionEvent event) {
        return false;
    }
}
