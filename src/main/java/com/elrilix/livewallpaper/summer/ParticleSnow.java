/*
 * Builds a continuous snowfall of up to 700 white flakes spread across the window width, with the
 * flake size passed in through make.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 下雪粒子
 * 
 */
public class ParticleSnow extends QuadParticleSystem {

    public static ParticleSystem make(int snow_size, int snow_count) {
        return new ParticleSnow(snow_size, snow_count);
    }

    protected ParticleSnow(int snow_size, int snow_count) {
        this(700, snow_size, snow_count);
    }

    protected ParticleSnow(int maxParticles, int snow_size, int snow_count) {
        super(maxParticles);
        setDuration(-1);
        setParticleGravity(0, -10);
        setDirectionAngleVariance(-90, 5);
        setSpeedVariance(50, 50);
        setRadialAccelerationVariance(0, 1);
        setTangentialAccelerationVariance(0, 1);
        setParticlePositionVariance(0, 0,
                Director.getInstance().getWindowSize().width / 2, 0);
        setLifeVariance(6, 2);
        // Base and variance both equal snow_size, so with snow_size 8 flakes start anywhere
        // between 0 and 16 in size.
        setStartSizeVariance(snow_size, snow_size);
        // 700 / 6 / 4 gives about 29.2 flakes per second, a quarter of the pool's refill rate, so
        // on average about 175 flakes are alive.
        setEmissionRate(getMaxParticleCount() / getLife() / 4.0f);
        setStartColorVariance(0.9f, 0.9f, 0.9f, 1, 0, 0, 0.1f, 0);
        // An end alpha of 0 fades each flake out as its life ends.
        setEndColorVariance(1, 1, 1, 0, 0, 0, 0, 0);

        setTexture(Texture2D.makePNG(R.drawable.snow));

        setBlendAdditive(false);
    }
}
