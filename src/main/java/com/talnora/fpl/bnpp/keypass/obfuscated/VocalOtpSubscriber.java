/*
 * Handles the answer to a vocal OTP request made from the vocal error screen. OK opens vocal OTP
 * validation, and any other code shows the error message with that code. A null response or a
 * thrown error shows the message with null.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import timber.log.Timber;

public final class VocalOtpSubscriber
  implements rx.Observer<SdkCommonResponse>
{
  public final VocalErrorPresenter presenter;

  public VocalOtpSubscriber(VocalErrorPresenter paramVocalErrorPresenter)
  {
    this.presenter = paramVocalErrorPresenter;
  }

  public final void onCompleted()
  {
  }

  public final void onError(Throwable paramThrowable)
  {
    if (this.presenter.view == null) {
      return;
    }
    Timber.e(paramThrowable, "Cannot load pending transactions");
    BasePresenter.hideLoading();
    ((VocalErrorView)this.presenter.view).showErrorMessage(null);
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    // A detached view ends handling before loading is hidden.
    if (this.presenter.view == null) {
      return;
    }
    Timber.d("Pending transactions loaded");
    BasePresenter.hideLoading();
    if (paramSdkCommonResponse != null)
    {
      ResultCode localResultCode = ResultCode.findByResponse(paramSdkCommonResponse);
      if (ResultCode.OK.equals(localResultCode))
      {
        ((VocalErrorView)this.presenter.view).goToVocalOTPValidation();
        return;
      }
      ((VocalErrorView)this.presenter.view).showErrorMessage(localResultCode);
      return;
    }
    ((VocalErrorView)this.presenter.view).showErrorMessage(null);
  }
}
