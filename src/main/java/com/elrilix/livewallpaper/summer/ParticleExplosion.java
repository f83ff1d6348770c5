/*
 * Sets up an endless burst of particles with the fire texture that fly out in every direction. The
 * constructors are protected, so callers get one through make(). The default constructor gives a
 * pool of 700, and the one-argument constructor sets every emitter property on a pool of the given
 * size.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 爆炸
 */
public class ParticleExplosion extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleExplosion();
    }

    protected ParticleExplosion() {
        this(700);
    }

    protected ParticleExplosion(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        // An angle of 90 with a variance of 360 covers the whole circle, so particles leave in
        // every direction.
        setDirectionAngleVariance(90, 360);
        setSpeedVariance(70, 40);
        setRadialAccelerationVariance(0, 0);
        setTangentialAccelerationVariance(0, 0);
        setLifeVariance(5, 2);
        setStartSizeVariance(15, 10);
        // As in ParticleRing, a rate far above the cap fills the pool at once, so each refill
        // bursts out like a bang.
        setEmissionRate(100000);
        setStartColorVariance(0.7f, 0.1f, 0.2f, 1, 0.5f, 0.5f, 0.5f, 0);
        // The end alpha is 0 with no variance, so each particle fades to transparent over its
        // life.
        setEndColorVariance(0.5f, 0.5f, 0.5f, 0, 0.5f, 0.5f, 0.5f, 0);
        setTexture(Texture2D.makePNG(R.drawable.fire));
        setBlendAdditive(false);
    }
}
