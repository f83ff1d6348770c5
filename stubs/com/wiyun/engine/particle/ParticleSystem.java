/*
 * Stand-in for the WiEngine game engine, which no registry serves: a particle system keeps its
 * pool size, life, start size, texture and whether it emits; the other settings shape particles
 * that are never made, so they are taken and dropped. No particle is made or moved.
 */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public abstract class ParticleSystem extends Node {
    private final int maxParticles;
    private boolean active = true;
    private float life, startSize;
    private Texture2D texture;

    protected ParticleSystem(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public int getMaxParticleCount() {
        return maxParticles;
    }

    /** The time in seconds that the system emits; -1 emits until it is removed. */
    public void setDuration(float duration) {
    }

    public void setEmissionRate(float rate) {
    }

    public void setLifeVariance(float life, float variance) {
        this.life = life;
    }

    public float getLife() {
        return life;
    }

    public void setSpeedVariance(float speed, float variance) {
    }

    public void setRadialAccelerationVariance(float accel, float variance) {
    }

    public void setTangentialAccelerationVariance(float accel, float variance) {
    }

    public void setDirectionAngleVariance(float angle, float variance) {
    }

    public void setStartSizeVariance(float size, float variance) {
        startSize = size;
    }

    public float getStartSize() {
        return startSize;
    }

    public void setEndSizeVariance(float size, float variance) {
    }

    public void setParticleGravity(float x, float y) {
    }

    public void setParticlePositionVariance(float x, float y, float xVariance, float yVariance) {
    }

    public void setStartColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
    }

    public void setEndColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
    }

    public void setTexture(Texture2D texture) {
        this.texture = texture;
    }

    public Texture2D getTexture() {
        return texture;
    }

    public void setBlendAdditive(boolean additive) {
    }

    /** Nothing here sets a centre of gravity, so it stays at zero. */
    public WYPoint getCenterOfGravity() {
        return WYPoint.makeZero();
    }

    public void stopSystem() {
        active = false;
    }

    public void resetSystem() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }
}
