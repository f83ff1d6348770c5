/*
 * Sets up an endless stream of particles with the stars texture, a pool of 1500 by default,
 * reached through make() because the constructors are protected.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 焰火
 */
public class ParticleFireworks extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleFireworks();
    }

    protected ParticleFireworks() {
        this(1500);
    }

    protected ParticleFireworks(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        // Shot upwards in a narrow cone, then pulled down again by gravity.
        setParticleGravity(0, -90);
        setDirectionAngleVariance(90, 20);
        setSpeedVariance(180, 50);
        setRadialAccelerationVariance(0, 0);
        setTangentialAccelerationVariance(0, 0);
        setLifeVariance(3.5f, 1);
        setStartSizeVariance(8, 2);
        // getLife returns the 3.5 set just above, so this call must follow setLifeVariance. 1500 /
        // 3.5 ≈ 429 particles a second is about the rate at which particles of average life die,
        // which keeps the pool near full.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.1f);
        setEndColorVariance(0.1f, 0.1f, 0.1f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f);
        setTexture(Texture2D.makePNG(R.drawable.stars));
        setBlendAdditive(false);
    }
}
