package com.ixmefen.android.automatic;

import java.lang.reflect.Field;

/**
 * Encapsulation of a specific field and its state.
 */
public class FieldState {
    /** True when the field is valid. */
    public final boolean valid;

    /** The field that is being referenced.  Must be null when valid is false. */
    public final Field field;

    /**
     * Shared instance for a missing field; it passes the constructor rule because its field is
     * null.
     */
    public static final FieldState INVALID = new FieldState(false, null);

    public FieldState(boolean valid, Field field) {
        // A non-null field is only allowed together with valid == true.
        if (valid == false && field != null) {
            throw new IllegalArgumentException("Cannot state field is not valid yet provide its value");
        }
        this.valid = valid;
        this.field = field;
    }
}
