/*
 * Side-effect action run on each initActivation response in PhoneLookupFunc's chain. It hands the
 * response to SdkResultTracker.handleSdkResponse and never reads the func it holds.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

final class PhoneLookupAction
  implements rx.functions.Action1<SdkCommonResponse>
{
  public final PhoneLookupFunc phoneLookup;

  public PhoneLookupAction(PhoneLookupFunc paramPhoneLookupFunc)
  {
    this.phoneLookup = paramPhoneLookupFunc;
  }

  public final void call(SdkCommonResponse paramSdkCommonResponse)
  {
    SdkResultTracker.getInstance().handleSdkResponse(paramSdkCommonResponse);
  }
}
