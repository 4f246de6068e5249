package com.landalio.mobilesdk.tools;

import android.annotation.SuppressLint;

import java.util.Objects;

/**
 * Container to ease passing around a tuple of three objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained objects.
 */
@Deprecated
@SuppressLint("NewApi")
public class Triple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    /**
     * Constructor for a Triple.
     *
     * @param f the first object in the Triple
     * @param s the second object in the Triple
     * @param t the third object in the Triple
     */
    public Triple(F f, S s, T t) {
        first = f;
        second = s;
        third = t;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Triple<?, ?, ?>)) {
            return false;
        }

        Triple<?, ?, ?> p = (Triple<?, ?, ?>) obj;
        return (Objects.equals(p.first, this.first)) &&
                (Objects.equals(p.second, this.second)) &&
                (Objects.equals(p.third, this.third));
    }


    @Override
    public int hashCode() {
        return (this.first == null ? 0 : this.first.hashCode()) ^
                (this.second == null ? 0 : this.second.hashCode()) ^
                (this.third == null ? 0 : this.third.hashCode());
    }

}
