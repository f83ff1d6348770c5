/*
 * Sets up an endless meteor trail: a pool of 150 with the fire texture and additive blending, got
 * through make(). 150 / 2 = 75 particles a second keeps the pool about full.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 流星
 */
public class ParticleMeteor extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleMeteor();
    }

    protected ParticleMeteor() {
        this(150);
    }

    protected ParticleMeteor(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        // The gravity pulls the trail up to the left, behind a head falling to the lower right.
        setParticleGravity(-200, 200);
        setDirectionAngleVariance(90, 360);
        // A speed of 15 is small next to a gravity of 200, so the pull, not the launch, decides
        // where the trail goes.
        setSpeedVariance(15, 5);
        setRadialAccelerationVariance(0, 0);
        setTangentialAccelerationVariance(0, 0);
        setLifeVariance(2, 1);
        setStartSizeVariance(60, 10);
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.2f, 0.4f, 0.7f, 1, 0, 0, 0.2f, 0.1f);
        // The end colour is black at full alpha. Under additive blending black adds nothing, so
        // particles fade out without any change in alpha.
        setEndColorVariance(0, 0, 0, 1, 0, 0, 0, 0);
        setTexture(Texture2D.makePNG(R.drawable.fire));
        setBlendAdditive(true);
    }
}
