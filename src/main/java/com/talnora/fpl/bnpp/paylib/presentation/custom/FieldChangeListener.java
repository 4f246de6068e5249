package com.talnora.fpl.bnpp.paylib.presentation.custom;

/** Told of each edit of a form field, with the name the field was given. */
public interface FieldChangeListener {
    void onFieldChanged(CharSequence text, String fieldName);
}
