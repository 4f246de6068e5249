/*
 * Last step of the reactivation path. After hiding loading, an OK code shows the install dialog
 * with the bundle carried from ActivationCallback, and other codes show the error dialog. Errors
 * go to handleActivationError, and nothing is shown when the view is detached.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import timber.log.Timber;

final class StartActivationCallback
  implements rx.Observer<SdkCommonResponse>
{
  public final Bundle bundle;
  public final ActivationPresenter presenter;

  public StartActivationCallback(ActivationPresenter paramActivationPresenter, Bundle paramBundle)
  {
    this.presenter = paramActivationPresenter;
    this.bundle = paramBundle;
  }

  public final void onCompleted()
  {
  }

  public final void onError(Throwable paramThrowable)
  {
    Timber.e(paramThrowable, "Error while activating user");
    ActivationPresenter.handleActivationError(this.presenter, paramThrowable);
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    BasePresenter.hideLoading();
    if (this.presenter.view == null) {
      return;
    }
    if (ResultCode.findByResponse(paramSdkCommonResponse) == ResultCode.OK)
    {
      this.presenter.view.showEnrolmentInstallDialog(this.bundle);
      return;
    }
    this.presenter.view.showErrorDialog();
  }
}
