/*
 * Handles an answer shown on the vocal error screen: on OK the view goes back to settings. Any
 * other code shows the error message with that code, and a null response shows it with null.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

public final class SettingsReturnSubscriber
  implements rx.Observer<SdkCommonResponse>
{
  public final VocalErrorPresenter presenter;

  public SettingsReturnSubscriber(VocalErrorPresenter paramVocalErrorPresenter)
  {
    this.presenter = paramVocalErrorPresenter;
  }

  public final void onCompleted()
  {
  }

  /**
   * Errors hide the loader and show the technical error message.
   */
  public final void onError(Throwable paramThrowable)
  {
    // A detached view ends handling before loading is hidden.
    if (this.presenter.view == null) {
      return;
    }
    BasePresenter.hideLoading();
    ((VocalErrorView)this.presenter.view).showErrorMessage(null);
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    if (this.presenter.view == null) {
      return;
    }
    BasePresenter.hideLoading();
    // A null response passes null, the same argument onError uses.
    if (paramSdkCommonResponse != null)
    {
      ResultCode localResultCode = ResultCode.findByResponse(paramSdkCommonResponse);
      if (ResultCode.OK.equals(localResultCode))
      {
        ((VocalErrorView)this.presenter.view).goBackToSettings();
        return;
      }
      ((VocalErrorView)this.presenter.view).showErrorMessage(localResultCode);
      return;
    }
    ((VocalErrorView)this.presenter.view).showErrorMessage(null);
  }
}
