package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Manages showing the correct view when the SDK is in "enrolled" state.
 */
public final class EnrolledPresenter extends BasePresenter<EnrolledView> {

}
