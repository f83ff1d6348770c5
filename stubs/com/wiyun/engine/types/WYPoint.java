/* Stand-in for the WiEngine game engine, which no registry serves: a point in GL coordinates. */
package com.wiyun.engine.types;

/**
 * A mutable point with public coordinates; isEqual compares floats exactly.
 */
public class WYPoint {
    public float x;
    public float y;

    public static WYPoint make(float x, float y) {
        WYPoint p = new WYPoint();
        p.x = x;
        p.y = y;
        return p;
    }

    public static WYPoint makeZero() {
        return make(0, 0);
    }

    public static boolean isEqual(WYPoint p1, WYPoint p2) {
        return p1.x == p2.x && p1.y == p2.y;
    }
}
