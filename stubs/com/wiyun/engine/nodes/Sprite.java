/* Stand-in for the WiEngine game engine, which no registry serves: a node showing one texture. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class Sprite extends Node {
    private final Texture2D texture;
    private boolean blend = true;
    private boolean autoFit;

    public static Sprite make(Texture2D tex) {
        return new Sprite(tex);
    }

    protected Sprite(Texture2D tex) {
        texture = tex;
    }

    public Texture2D getTexture() {
        return texture;
    }

    public void setBlend(boolean blend) {
        this.blend = blend;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }
}
