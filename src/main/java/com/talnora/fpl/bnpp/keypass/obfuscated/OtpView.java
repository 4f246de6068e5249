/*
 * Screen contract for OTP entry. OtpValidationSubscriber uses loader hiding, input clearing, the
 * error dialog, the attempts message and the expired, max-tries and install navigations.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public abstract interface OtpView extends BaseView
{
  public abstract void clearInputField();

  public abstract void disableInputField();

  public abstract void goToExpiredOTPView();

  public abstract void goToInstallView();

  public abstract void goToMaxOTPTriesReachedView();

  public abstract void hideKeyboard();

  public abstract void hideLoader();

  public abstract void showErrorDialog(ResultCode paramResultCode);

  public abstract void showIncorrectOtpErrorMessage(Integer paramInteger);

  public abstract void showLoader();
}
