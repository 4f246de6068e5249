/*
 * Exposes two int-valued android.util.Property objects so property animators can animate a
 * TextView's text color and a Drawable's alpha. Each one pairs a getter that reads the current
 * value with a setter that applies the animated value.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.TextView;

public final class AnimationProperties {

    /**
     * {@link TextView#setTextColor(int) TextView.setTextColor(int)} property.
     */
    public static final Property<TextView, Integer> TEXT_COLOR = new android.util.IntProperty<TextView>("textColor") {
        @Override
        public Integer get(TextView object) {
            // Reads the color currently in effect, so an animation started without an explicit
            // start value begins from the color on screen.
            return object.getCurrentTextColor();
        }

        @Override
        public void setValue(TextView object, int value) {
            object.setTextColor(value);
        }
    };

    /**
     * {@link Drawable#setAlpha(int) Drawable.setAlpha(int)} property.
     */
    public static final Property<Drawable, Integer> ALPHA = new android.util.IntProperty<Drawable>("alpha") {
        @Override
        public Integer get(Drawable object) {
            // Drawable alpha runs from 0 (transparent) to 255 (opaque), so an animation on this
            // property should stay within that range.
            return object.getAlpha();
        }

        @Override
        public void setValue(Drawable object, int value) {
            object.setAlpha(value);
        }
    };
}
