package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * View of the "enrolled" state.
 */
public interface EnrolledView extends BaseView {
}
