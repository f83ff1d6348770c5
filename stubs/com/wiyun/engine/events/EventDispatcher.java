/*
 * Stand-in for the WiEngine game engine, which no registry serves: the one dispatcher that hands
 * touches to the touch-enabled layers. No gesture is handled.
 */
package com.wiyun.engine.events;

import java.util.ArrayList;
import java.util.List;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Layer;

public class EventDispatcher implements GestureDetector.OnGestureListener {
    private static final EventDispatcher sInstance = new EventDispatcher();

    private final List<Layer> touchHandlers = new ArrayList<Layer>();

    public static EventDispatcher getInstance() {
        return sInstance;
    }

    public void addTouchHandler(Layer layer) {
        touchHandlers.add(layer);
    }

    public void removeAllTouchHandlers() {
        touchHandlers.clear();
    }

    public void touchesBegan(MotionEvent event) {
        for (Layer layer : touchHandlers)
            layer.wyTouchesBegan(event);
    }

    public void touchesEnded(MotionEvent event) {
    }

    public void touchesMoved(MotionEvent event) {
    }

    public void touchesCancelled(MotionEvent event) {
    }

    public void touchesPointerBegan(MotionEvent event) {
    }

    public void touchesPointerEnded(MotionEvent event) {
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
