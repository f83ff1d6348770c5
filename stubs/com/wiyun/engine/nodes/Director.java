/*
 * Stand-in for the WiEngine game engine, which no registry serves: the one Director, which keeps
 * the running scene, the window size and the lifecycle listeners. It is the renderer that a GL
 * wallpaper engine takes, but it draws nothing.
 */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

public class Director implements GLSurfaceView.Renderer {
    public interface IDirectorLifecycleListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int w, int h);

        void onSurfaceDestroyed();

        void onDirectorPaused();

        void onDirectorResumed();

        void onDirectorEnded();

        void onDirectorScreenCaptured(String path);
    }

    private static final Director sInstance = new Director();

    private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
    private Context context;
    private WYSize windowSize = WYSize.make(0, 0);
    private Scene runningScene;
    private boolean paused;

    public static Director getInstance() {
        return sInstance;
    }

    public void attachContext(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        windowSize = WYSize.make(dm.widthPixels, dm.heightPixels);
    }

    public Context getContext() {
        return context;
    }

    public WYSize getWindowSize() {
        return WYSize.make(windowSize.width, windowSize.height);
    }

    /** Screen coordinates have y down from the top; GL coordinates have y up from the bottom. */
    public WYPoint convertToGL(float x, float y) {
        return WYPoint.make(x, windowSize.height - y);
    }

    public void addLifecycleListener(IDirectorLifecycleListener l) {
        listeners.add(l);
    }

    public void runWithScene(Scene scene) {
        runningScene = scene;
    }

    public Scene getRunningScene() {
        return runningScene;
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
        for (IDirectorLifecycleListener l : listeners)
            l.onDirectorPaused();
    }

    public void resume() {
        paused = false;
        for (IDirectorLifecycleListener l : listeners)
            l.onDirectorResumed();
    }

    /** Ends the scene: the listeners are told, then the scene, the listeners and the touch handlers are dropped. */
    public void end() {
        for (IDirectorLifecycleListener l : listeners)
            l.onDirectorEnded();
        listeners.clear();
        runningScene = null;
        EventDispatcher.getInstance().removeAllTouchHandlers();
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        for (IDirectorLifecycleListener l : listeners)
            l.onSurfaceCreated();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        windowSize = WYSize.make(width, height);
        for (IDirectorLifecycleListener l : listeners)
            l.onSurfaceChanged(width, height);
    }

    public void onDrawFrame(GL10 gl) {
    }
}
