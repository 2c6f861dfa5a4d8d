// Stand-in for the card stack view library, written from this app's callers.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;

/** How a rewound card comes back. This stand-in does not animate, so the card is back at once. */
public class RewindAnimationSetting {

    private final Direction direction;
    private final Interpolator interpolator;

    private RewindAnimationSetting(Direction direction, Interpolator interpolator) {
        this.direction = direction;
        this.interpolator = interpolator;
    }

    public static class Builder {

        private Direction direction;
        private Interpolator interpolator;

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(direction, interpolator);
        }
    }
}
