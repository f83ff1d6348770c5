/*
 * Stand-in for the WiEngine game engine, which no registry serves: a particle system keeps the
 * settings it is given and whether it emits. No particle is made or moved.
 */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

public abstract class ParticleSystem extends Node {
    private final int maxParticles;
    private boolean active = true;
    private float duration, emissionRate, life, lifeVar;
    private float speed, speedVar, radialAccel, radialAccelVar, tangentialAccel, tangentialAccelVar;
    private float angle, angleVar, startSize, startSizeVar, endSize, endSizeVar;
    private float[] gravity, positionVariance, startColor, endColor;
    private Texture2D texture;
    private boolean blendAdditive;

    protected ParticleSystem(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public int getMaxParticleCount() {
        return maxParticles;
    }

    /** The time in seconds that the system emits; -1 emits until it is removed. */
    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setEmissionRate(float rate) {
        emissionRate = rate;
    }

    public void setLifeVariance(float life, float variance) {
        this.life = life;
        lifeVar = variance;
    }

    public float getLife() {
        return life;
    }

    public void setSpeedVariance(float speed, float variance) {
        this.speed = speed;
        speedVar = variance;
    }

    public void setRadialAccelerationVariance(float accel, float variance) {
        radialAccel = accel;
        radialAccelVar = variance;
    }

    public void setTangentialAccelerationVariance(float accel, float variance) {
        tangentialAccel = accel;
        tangentialAccelVar = variance;
    }

    public void setDirectionAngleVariance(float angle, float variance) {
        this.angle = angle;
        angleVar = variance;
    }

    public void setStartSizeVariance(float size, float variance) {
        startSize = size;
        startSizeVar = variance;
    }

    public float getStartSize() {
        return startSize;
    }

    public void setEndSizeVariance(float size, float variance) {
        endSize = size;
        endSizeVar = variance;
    }

    public void setParticleGravity(float x, float y) {
        gravity = new float[] { x, y };
    }

    public void setParticlePositionVariance(float x, float y, float xVariance, float yVariance) {
        positionVariance = new float[] { x, y, xVariance, yVariance };
    }

    public void setStartColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
        startColor = new float[] { r, g, b, a, rVar, gVar, bVar, aVar };
    }

    public void setEndColorVariance(float r, float g, float b, float a, float rVar, float gVar, float bVar, float aVar) {
        endColor = new float[] { r, g, b, a, rVar, gVar, bVar, aVar };
    }

    public void setTexture(Texture2D texture) {
        this.texture = texture;
    }

    public Texture2D getTexture() {
        return texture;
    }

    public void setBlendAdditive(boolean additive) {
        blendAdditive = additive;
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
