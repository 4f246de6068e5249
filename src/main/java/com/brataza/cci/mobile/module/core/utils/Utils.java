package com.brataza.cci.mobile.module.core.utils;

import java.util.List;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Contains various common static methods.
 */
public class Utils {

    /**
     * Metho to exclude specific fields from gson conversion rules..
     */
    public static ExclusionStrategy getExclusionForFields(final List<String> fields) {
        // Skips by simple field name, so a listed name is dropped in every class the Gson instance
        // handles.
        return new ExclusionStrategy() {
            // fieldAttributes => add the names of the fields(Strings) which you want to ignore while building object
            @Override
            public boolean shouldSkipField(final FieldAttributes fieldAttributes) {
                return fields.contains(fieldAttributes.getName());
            }

            @Override
            public boolean shouldSkipClass(final Class<?> clazz) {
                // No class is ever skipped as a whole; only the fields listed are skipped.
                return false;
            }
        };
    }

}
