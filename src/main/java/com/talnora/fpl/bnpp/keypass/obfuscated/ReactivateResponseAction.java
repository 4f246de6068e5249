/*
 * Side-effect action run on the io scheduler for each reactivation response; it hands the response
 * to SdkResultTracker.handleSdkResponse.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

final class ReactivateResponseAction
  implements rx.functions.Action1<SdkCommonResponse>
{
  public final ActivationPresenter presenter;

  public ReactivateResponseAction(ActivationPresenter paramActivationPresenter)
  {
    this.presenter = paramActivationPresenter;
  }

  public final void call(SdkCommonResponse paramSdkCommonResponse)
  {
    SdkResultTracker.getInstance().handleSdkResponse(paramSdkCommonResponse);
  }
}
