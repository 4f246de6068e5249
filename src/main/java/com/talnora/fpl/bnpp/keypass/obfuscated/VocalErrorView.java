/*
 * Screen contract for the vocal error step; the shown subscribers use returning to settings, vocal
 * OTP validation and the error message.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public abstract interface VocalErrorView extends BaseView
{
  public abstract void goBackToSettings();

  public abstract void goToVocalOTPValidation();

  public abstract void showErrorMessage(ResultCode paramResultCode);

  public abstract void showMaxOTPReachedView();

  public abstract void showTechnicalError();

  public abstract void showTimeoutView();
}
