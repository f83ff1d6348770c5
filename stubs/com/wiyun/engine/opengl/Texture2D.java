/*
 * Stand-in for the WiEngine game engine, which no registry serves: a texture made from a drawable.
 * The image is opened and its bounds decoded through the Director's context, so a missing image
 * fails as on a device; nothing is uploaded to GL.
 */
package com.wiyun.engine.opengl;

import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
    private final int resId;

    private Texture2D(int resId) {
        this.resId = resId;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        InputStream in = Director.getInstance().getContext().getResources().openRawResource(resId);
        try {
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static Texture2D makeJPG(int resId) {
        return new Texture2D(resId);
    }

    public static Texture2D makePNG(int resId) {
        return new Texture2D(resId);
    }

    public int getResourceId() {
        return resId;
    }
}
