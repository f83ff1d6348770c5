/*
 * Stand-in for the GL wallpaper host (net.rbgrn.opengl), which no registry serves. There is no GL
 * thread and no EGL: the engine's surface callbacks reach the renderer directly, and visibility
 * resumes or pauses it.
 */
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Forwards wallpaper surface and visibility callbacks to a GL renderer.
 */
public abstract class GLWallpaperService extends WallpaperService {
    public class GLEngine extends Engine {
        private GLSurfaceView.Renderer renderer;

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
        }

        public void onResume() {
        }

        public void onPause() {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The library calls this on its GL thread with a real GL10 and EGLConfig; this stub
            // passes null for both.
            renderer.onSurfaceCreated(null, null);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            renderer.onSurfaceChanged(null, width, height);
        }
    }
}
