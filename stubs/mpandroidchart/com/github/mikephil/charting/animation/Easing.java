// Stand-in for MPAndroidChart (com.github.mikephil.charting): easing curves for chart animations, written from the app's callers.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {

    private Easing() {
    }

    /**
     * Only EaseInOutQuad exists here; the library's enum also lists linear, sine, cubic and other
     * curves.
     */
    public enum EasingOption {
        EaseInOutQuad
    }

    /**
     * The curve of an option, as an interpolator over 0 to 1.
     */
    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInOutQuad:
            default:
                return new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        float t = input * 2f;
                        if (t < 1f) {
                            return 0.5f * t * t;
                        }
                        t -= 1f;
                        return -0.5f * (t * (t - 2f) - 1f);
                    }
                };
        }
    }
}
