/* Stand-in for the WiEngine game engine, which no registry serves: a node showing one texture. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
    private final Texture2D texture;

    public static Sprite make(Texture2D tex) {
        return new Sprite(tex);
    }

    protected Sprite(Texture2D tex) {
        texture = tex;
    }

    public Texture2D getTexture() {
        return texture;
    }

    /** Nothing is drawn, so blending and fitting change nothing here. */
    public void setBlend(boolean blend) {
    }

    public void setAutoFit(boolean autoFit) {
    }
}
