/*
 * Sets up the burst of flowers shown where the screen is tapped. It is a pool of 150 with the
 * stars texture and additive blending, got through make() because the constructors are protected.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 点击屏幕发出的鲜花
 */
public class ParticleFlower extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleFlower();
    }

    protected ParticleFlower() {
        this(150);
    }

    protected ParticleFlower(int maxParticles) {
        super(maxParticles);
        // A short burst: resetSystem restarts it on each tap, and it stops by itself after 0.5 s.
        setDuration(0.5f);
        setDirectionAngleVariance(90, 360);
        setSpeedVariance(120, 40);
        // A negative radial acceleration of 40 draws the particles back towards the emitter, while
        // the tangential 10 adds a slight turn as they spread.
        setRadialAccelerationVariance(-40, 0);
        setTangentialAccelerationVariance(10, 0);
        setLifeVariance(2, 0.5f);
        setStartSizeVariance(40, 10);
        // Particles shrink from a start size of about 40 to 10, and their end alpha of 0 fades
        // them out at the same time.
        setEndSizeVariance(10, 0);
        // 150 / 0.5 = 300 per second empties the pool once during the burst.
        setEmissionRate(getMaxParticleCount() * 2);
        setStartColorVariance(1, 0.5f, 0.7f, 1, 0, 0.3f, 0.3f, 0);
        setEndColorVariance(1, 0.8f, 0.9f, 0, 0, 0.2f, 0.1f, 0);
        setTexture(Texture2D.makePNG(R.drawable.stars));
        setBlendAdditive(true);
    }
}
