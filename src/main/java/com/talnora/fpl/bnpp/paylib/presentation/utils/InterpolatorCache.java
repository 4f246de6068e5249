package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Context;
import android.util.Property;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Cache of interpolators for running animation.
 */
public final class InterpolatorCache {

    /**
     * These are loaded once and shared process-wide. The Context is only used on the first call.
     */
    public static Interpolator linearOutSlowInInterpolator;

    public static Interpolator fastOutLinearInInterpolator;

    /**
     * The lazy check is unsynchronized, so concurrent first calls may each load an interpolator.
     * Any of them serves equally.
     */
    public static Interpolator getFastOutLinearInInterpolator(Context context) {
        if (fastOutLinearInInterpolator == null) {
            fastOutLinearInInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.fast_out_linear_in);
        }
        return fastOutLinearInInterpolator;
    }

    public static Interpolator getLinearOutSlowInInterpolator(Context context) {
        if (linearOutSlowInInterpolator == null) {
            linearOutSlowInInterpolator = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.linear_out_slow_in);
        }
        return linearOutSlowInInterpolator;
    }

    /**
     * Integer property, used to animate Views without calling subclass methods.
     * @param <T> the View concrete class
     */
    public abstract static class IntProperty<T> extends Property<T, Integer> {

        public IntProperty(final String name) {
            super(Integer.class, name);
        }

        /**
         * A type-specific version of {@link #set(Object object, Integer value)}.
         *
         * @param object The object on which the property is set.
         * @param value The new value of the property.
         */
        public abstract void setIntValue(T object, int value);

        @Override
        public final void set(T object, Integer value) {
            // Unboxing throws if value is null.
            setIntValue(object, value);
        }
    }

    /**
     * Float property, used to animate Views without calling subclass methods.
     * @param <T> the View concrete class
     */
    public abstract static class FloatProperty<T> extends Property<T, Float> {

        public FloatProperty(final String name) {
            super(Float.class, name);
        }

        /**
         * A type-specific version of {@link #set(Object object, Float value)}.
         *
         * @param object The object on which the property is set.
         * @param value The new value of the property.
         */
        public abstract void setFloatValue(T object, float value);

        @Override
        public final void set(T object, Float value) {
            // Unboxing throws if value is null.
            setFloatValue(object, value);
        }
    }
}
