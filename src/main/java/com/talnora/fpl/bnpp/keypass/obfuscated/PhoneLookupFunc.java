/*
 * Turns a lookup envelope into the activation request chain. It resets the presenter's bundle with
 * the phone number from the envelope and calls initActivation with an empty request list. Each
 * response is passed to PhoneLookupAction, then flat-mapped through SendDataFunc, which sends the
 * token data.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import java.util.ArrayList;

public final class PhoneLookupFunc
  implements rx.functions.Func1<ResponseEnvelope, rx.Observable<? extends SdkCommonResponse>>
{
  public final ActivationPresenter presenter;

  public PhoneLookupFunc(ActivationPresenter paramActivationPresenter)
  {
    this.presenter = paramActivationPresenter;
  }

  public final rx.Observable<? extends SdkCommonResponse> call(ResponseEnvelope paramResponseEnvelope)
  {
    // A new Bundle replaces the previous one, so entries from earlier steps are dropped.
    this.presenter.bundle = new Bundle();
    this.presenter.bundle.putString("KEY_BNPP_PHONE", ((EnrollmentResult)paramResponseEnvelope.getData()).getNumTelANRAnonyme());
    ArrayList<SdkDataRequest> localList = new SdkResponseUtils.RequestBuilder().requests;
    return KeypassManager.getInstance().getApiComponent().initActivation(localList).doOnNext(new PhoneLookupAction(this)).flatMap(new SendDataFunc(this, paramResponseEnvelope));
  }
}
