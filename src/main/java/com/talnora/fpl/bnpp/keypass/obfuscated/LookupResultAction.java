/*
 * Side-effect action that hands each lookup envelope to SdkResultTracker.handleResult; call never
 * reads the presenter it holds.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class LookupResultAction
  implements rx.functions.Action1<ResponseEnvelope>
{
  public final ActivationPresenter presenter;

  public LookupResultAction(ActivationPresenter paramActivationPresenter)
  {
    this.presenter = paramActivationPresenter;
  }

  public final void call(ResponseEnvelope paramResponseEnvelope)
  {
    SdkResultTracker.getInstance().handleResult(paramResponseEnvelope);
  }
}
