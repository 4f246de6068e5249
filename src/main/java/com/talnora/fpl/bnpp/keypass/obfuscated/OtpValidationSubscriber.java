/*
 * Handles the answer to an OTP check and drives the OTP screen. Each outcome hides the loader,
 * then moves on to the install, expired or max-tries view, or shows an error. The input is cleared
 * on every path except success. Incorrect codes decrement the presenter's remainingAttempts
 * counter, which persists across calls.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import timber.log.Timber;

public final class OtpValidationSubscriber
  implements rx.Observer<SdkCommonResponse>
{
  public final OtpValidationPresenter presenter;

  public OtpValidationSubscriber(OtpValidationPresenter paramOtpValidationPresenter)
  {
    this.presenter = paramOtpValidationPresenter;
  }

  public final void onCompleted()
  {
  }

  public final void onError(Throwable paramThrowable)
  {
    // A detached view ends handling, so none of the three view calls run.
    if (this.presenter.view == null) {
      return;
    }
    Timber.e(paramThrowable, "Cannot load pending transactions");
    ((OtpView)this.presenter.view).showErrorDialog(null);
    ((OtpView)this.presenter.view).hideLoader();
    ((OtpView)this.presenter.view).clearInputField();
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    if (this.presenter.view == null) {
      return;
    }
    Timber.d("Pending transactions loaded");
    ((OtpView)this.presenter.view).hideLoader();
    if (paramSdkCommonResponse != null)
    {
      ResultCode localResultCode = ResultCode.findByResponse(paramSdkCommonResponse);
      switch (localResultCode)
      {
        // Codes not listed pass the code itself to the error dialog, while a null response passes
        // null.
        default:
          ((OtpView)this.presenter.view).showErrorDialog(localResultCode);
          ((OtpView)this.presenter.view).clearInputField();
          return;
        case ERROR_INCORRECT_OTP:
          // With the starting value of 3, the first two wrong codes show 2 and then 1 attempts
          // left; the third reaches 0 and opens the max-tries view.
          this.presenter.remainingAttempts -= 1;
          if (this.presenter.remainingAttempts > 0)
          {
            ((OtpView)this.presenter.view).showIncorrectOtpErrorMessage(Integer.valueOf(this.presenter.remainingAttempts));
            ((OtpView)this.presenter.view).clearInputField();
            return;
          }
          ((OtpView)this.presenter.view).goToMaxOTPTriesReachedView();
          ((OtpView)this.presenter.view).clearInputField();
          return;
        case OK:
          ((OtpView)this.presenter.view).goToInstallView();
          return;
        case ERROR_EXPIRED_OTP:
          ((OtpView)this.presenter.view).goToExpiredOTPView();
          ((OtpView)this.presenter.view).clearInputField();
          return;
        // This case leaves the switch and reaches the max-tries lines below, the same outcome as a
        // spent counter.
        case ERROR_MAX_OTP_REACHED:
      }
      ((OtpView)this.presenter.view).goToMaxOTPTriesReachedView();
      ((OtpView)this.presenter.view).clearInputField();
      return;
    }
    ((OtpView)this.presenter.view).showErrorDialog(null);
    ((OtpView)this.presenter.view).clearInputField();
  }
}
