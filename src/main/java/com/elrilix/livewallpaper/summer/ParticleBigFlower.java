/*
 * Builds a continuous, additively blended star effect of up to 50 particles, with every setting
 * fixed in the constructor; make() is the factory that callers use.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleBigFlower extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleBigFlower();
    }

    protected ParticleBigFlower() {
        this(50);
    }

    protected ParticleBigFlower(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        setSpeedVariance(160, 20);
        // Negative radial acceleration pulls particles back toward the emitter and tangential
        // acceleration swirls them, while their direction spreads a full 360 degrees around 90.
        setRadialAccelerationVariance(-120, 0);
        setTangentialAccelerationVariance(30, 0);
        setDirectionAngleVariance(90, 360);
        setLifeVariance(4, 1);
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 1);
        setEndColorVariance(0.1f, 0.1f, 0.1f, 0.2f, 0.1f, 0.1f, 0.1f, 0.2f);
        setStartSizeVariance(80, 40);
        setEndSizeVariance(-1, 0);
        // Pool divided by base life gives 50 / 4 = 12.5 per second, about the rate at which
        // particles expire, so the pool stays near full.
        setEmissionRate(getMaxParticleCount() / getLife());
        setTexture(Texture2D.makePNG(R.drawable.stars));
        setBlendAdditive(true);
    }
}
