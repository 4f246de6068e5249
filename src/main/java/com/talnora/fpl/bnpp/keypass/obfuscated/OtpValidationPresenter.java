/*
 * Presenter for OTP entry; remainingAttempts starts at three and OtpValidationSubscriber
 * decrements it.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class OtpValidationPresenter extends BasePresenter<OtpView>
{
  public int remainingAttempts = 3;
}
