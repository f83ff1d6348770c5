/*
 * Configures an endless spiral of up to 500 fire-textured particles with no variance in direction,
 * speed, size or life; make() creates one.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleSpiral extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleSpiral();
    }

    protected ParticleSpiral() {
        this(500);
    }

    protected ParticleSpiral(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        setDirectionAngleVariance(90, 0);
        setSpeedVariance(150, 0);
        // A strong inward radial pull of -380 against a speed of 150, together with a tangential
        // 45, curls every particle into a tightening spiral.
        setRadialAccelerationVariance(-380, 0);
        setTangentialAccelerationVariance(45, 0);
        setLifeVariance(12, 0);
        setStartSizeVariance(20, 0);
        // 500 / 12 gives about 41.7 per second, matching the rate at which 12-second lives expire,
        // so the pool stays near full.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0);
        // End colour uses the same settings as start colour, so a particle's colour does not
        // change over its life, and alpha stays at 1 with no variance.
        setEndColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0);
        setTexture(Texture2D.makePNG(R.drawable.fire));
        setBlendAdditive(false);
    }
}
