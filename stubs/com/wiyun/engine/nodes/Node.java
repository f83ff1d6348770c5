/*
 * Stand-in for the WiEngine game engine, which no registry serves: the base of every node. It
 * keeps its children and position; nothing is drawn.
 */
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

import com.wiyun.engine.types.WYPoint;

public class Node {
    private final List<Node> children = new ArrayList<Node>();
    private final WYPoint position = WYPoint.makeZero();

    public void addChild(Node child) {
        children.add(child);
    }

    /** Drops every child; nothing else needs cleaning here. */
    public void removeAllChildren(boolean cleanup) {
        children.clear();
    }

    public List<Node> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
    }

    public void setPosition(WYPoint p) {
        setPosition(p.x, p.y);
    }

    public WYPoint getPosition() {
        return WYPoint.make(position.x, position.y);
    }

    /** Nothing is drawn, so the size is not kept. */
    public void setContentSize(float width, float height) {
    }

    /** The engine frees native nodes when they are released; here the garbage collector does. */
    public void autoRelease() {
    }
}
