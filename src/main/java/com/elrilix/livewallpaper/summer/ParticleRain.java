/*
 * Configures an endless stream of up to 1000 pale blue drops that fall across the window width and
 * are slanted by sideways gravity; make() returns a new instance.
 */
package com.elrilix.livewallpaper.summer;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRain extends QuadParticleSystem {
    public static ParticleSystem make() {
        return new ParticleRain();
    }

    protected ParticleRain() {
        this(1000);
    }

    protected ParticleRain(int maxParticles) {
        super(maxParticles);
        setDuration(-1);
        // Gravity of (10, -10) pushes each drop right as it falls, which slants the rain.
        setParticleGravity(10, -10);
        setDirectionAngleVariance(-90, 5);
        setSpeedVariance(130, 30);
        setRadialAccelerationVariance(0, 1);
        setTangentialAccelerationVariance(0, 1);
        // A horizontal variance of half the window width spreads spawn points across the full
        // width, centred on the node's x.
        setParticlePositionVariance(0, 0,
                Director.getInstance().getWindowSize().width / 2, 0);
        setLifeVariance(4.5f, 0);
        setStartSizeVariance(4, 2);
        // At 20 per second with a fixed 4.5 second life, about 90 drops are alive at once, far
        // below the 1000 cap.
        setEmissionRate(20);
        setStartColorVariance(0.7f, 0.8f, 1, 1, 0, 0, 0, 0);
        setEndColorVariance(0.7f, 0.8f, 1, 0.5f, 0, 0, 0, 0);
        setTexture(Texture2D.makePNG(R.drawable.fire));
        setBlendAdditive(false);
    }
}
