/*
 * Sets up an additive star effect of up to 250 particles. Its huge emission rate fills the whole
 * pool at once, producing a ring that spreads out and fades.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRing extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleRing();
    }

    protected ParticleRing() {
        this(250);
    }

    protected ParticleRing(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        setDirectionAngleVariance(90, 360);
        setSpeedVariance(100, 0);
        // An inward radial pull of -60 against an outward speed of 100, plus a slight tangential
        // 15, bends the particles into a circling ring.
        setRadialAccelerationVariance(-60, 0);
        setTangentialAccelerationVariance(15, 0);
        setLifeVariance(10, 0);
        setStartSizeVariance(30, 10);
        // At 100000 per second the 250-particle pool fills within milliseconds, so the pool caps
        // emission; with a fixed 10 second life the particles expire together and the burst starts
        // again.
        setEmissionRate(100000);
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.5f);
        setEndColorVariance(0, 0, 0, 1, 0, 0, 0, 0);
        setTexture(Texture2D.makePNG(R.drawable.stars));
        setBlendAdditive(true);
    }
}
