/*
 * Supplies a bouncing Interpolator that an animation can use to overshoot and then settle.
 */
package lk.karaitivu.karaitivulk;

import android.view.animation.Interpolator;

/**
 * A damped bounce that settles at 1: 1 - e^(-t/amplitude) * cos(frequency * t).
 */
class mybounceinterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    mybounceinterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Example: amplitude 0.2 and frequency 20 give 0 at t=0, and at t=1 about 1 - 0.0067*0.41
        // ≈ 0.997.
        return (float) (1 - Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time));
    }
}
