/*
 * Sets up an endless ring of turning flowers: a pool of 300 with the stars texture and additive
 * blending, got through make() because the constructors are protected.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 旋转的鲜花
 */
public class ParticleRotateFlower extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleRotateFlower();
    }

    protected ParticleRotateFlower() {
        this(300);
    }

    protected ParticleRotateFlower(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        setDirectionAngleVariance(90, 360);
        setSpeedVariance(80, 10);
        // Strong tangential acceleration turns the petals around the emitter.
        setRadialAccelerationVariance(-80, 0);
        setTangentialAccelerationVariance(120, 0);
        setLifeVariance(4, 1);
        setStartSizeVariance(30, 10);
        // getLife returns the 4 set above, so 300 / 4 = 75 particles a second, about as fast as
        // they die, which keeps about 300 alive at once.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(1, 0.4f, 0.6f, 1, 0, 0.2f, 0.2f, 0);
        // The end alpha is 0, so petals fade out while they circle.
        setEndColorVariance(1, 0.6f, 0.8f, 0, 0, 0.2f, 0.2f, 0);
        setTexture(Texture2D.makePNG(R.drawable.stars));
        setBlendAdditive(true);
    }
}
