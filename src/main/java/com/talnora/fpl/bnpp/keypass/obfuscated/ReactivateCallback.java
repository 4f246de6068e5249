/*
 * Handles the reactivation answer on the main thread. An OK code starts the activation step: it
 * sends PROFILE_NAME "main" with type SEND_DATA and passes each response to
 * StartActivationResponseAction on the io scheduler. The result then goes, with the carried
 * bundle, to StartActivationCallback. Any other code goes to handleActivationResponse, and errors
 * go to handleActivationError.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

final class ReactivateCallback
  implements rx.Observer<SdkCommonResponse>
{
  public final Bundle bundle;
  public final ActivationPresenter presenter;

  public ReactivateCallback(ActivationPresenter paramActivationPresenter, Bundle paramBundle)
  {
    this.presenter = paramActivationPresenter;
    this.bundle = paramBundle;
  }

  public final void onCompleted()
  {
  }

  public final void onError(Throwable paramThrowable)
  {
    Timber.e(paramThrowable, "Error while reactivating on same device");
    ActivationPresenter.handleActivationError(this.presenter, paramThrowable);
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    // There is no detached-view check here: the OK path starts its request regardless, while the
    // presenter's handlers check the view themselves.
    BasePresenter.hideLoading();
    if (ResultCode.findByResponse(paramSdkCommonResponse) == ResultCode.OK)
    {
      ActivationPresenter localActivationPresenter = this.presenter;
      Bundle localBundle = this.bundle;
      Timber.d("[startActivation]");
      BasePresenter.showLoading();
      rx.Observable localE2 = KeypassManager.getInstance().getApiComponent().pushActivationData(new SdkResponseUtils.RequestBuilder().addParameter("PROFILE_NAME", "main").addParameter("type", "SEND_DATA").requests);
      localActivationPresenter.subscriptions.add(localE2.subscribeOn(Schedulers.io()).doOnNext(new StartActivationResponseAction(localActivationPresenter)).observeOn(AndroidSchedulers.mainThread()).subscribe(new StartActivationCallback(localActivationPresenter, localBundle)));
      return;
    }
    ActivationPresenter.handleActivationResponse(this.presenter, paramSdkCommonResponse);
  }
}
