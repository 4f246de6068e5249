/*
 * Second step of the lookup chain, fed the initActivation response. For an OK code it sends the
 * token and its signature from the lookup envelope with type SEND_DATA and passes each answer to
 * SendDataAction. For any other code it re-emits that response unchanged, so the subscriber sees
 * the failing code.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import java.util.ArrayList;

final class SendDataFunc
  implements rx.functions.Func1<SdkCommonResponse, rx.Observable<? extends SdkCommonResponse>>
{
  public final PhoneLookupFunc phoneLookup;
  public final ResponseEnvelope result;

  public SendDataFunc(PhoneLookupFunc paramPhoneLookupFunc, ResponseEnvelope paramResponseEnvelope)
  {
    this.phoneLookup = paramPhoneLookupFunc;
    this.result = paramResponseEnvelope;
  }

  public final rx.Observable<? extends SdkCommonResponse> call(SdkCommonResponse paramSdkCommonResponse)
  {
    if (ResultCode.findByResponse(paramSdkCommonResponse) == ResultCode.OK)
    {
      ArrayList<SdkDataRequest> localList = new SdkResponseUtils.RequestBuilder().addParameter("belToken", ((EnrollmentResult)this.result.getData()).getJetonBNPP()).addParameter("belTokenSignature", ((EnrollmentResult)this.result.getData()).getSignature()).addParameter("type", "SEND_DATA").requests;
      return KeypassManager.getInstance().getApiComponent().pushActivationData(localList).doOnNext(new SendDataAction(this));
    }
    // Observable.just emits the response once and completes, so no data request is made.
    return rx.Observable.just(paramSdkCommonResponse);
  }
}
