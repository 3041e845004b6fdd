// Stand-in for the EasingInterpolator library (com.daasuu.ei), which no registry here serves: only
// the easing curve the app uses.
package com.daasuu.ei;

import android.view.animation.Interpolator;

/**
 * An {@link Interpolator} that follows an {@link Ease} curve.
 */
public class EasingInterpolator implements Interpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUINT_IN_OUT:
            default:
                // 16t^5 for the first half, mirrored for the second.
                if (input < 0.5f) {
                    return 16f * input * input * input * input * input;
                }
                float t = input - 1f;
                return 1f + 16f * t * t * t * t * t;
        }
    }
}
