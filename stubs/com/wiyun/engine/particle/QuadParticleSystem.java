/* Stand-in for the WiEngine game engine, which no registry serves: a particle system drawn as quads. */
package com.wiyun.engine.particle;

/**
 * Only forwards the particle capacity to ParticleSystem.
 */
public class QuadParticleSystem extends ParticleSystem {
    protected QuadParticleSystem(int maxParticles) {
        super(maxParticles);
    }
}
