/*
 * Side-effect action run on each SEND_DATA response in SendDataFunc's chain; it hands the response
 * to SdkResultTracker.handleSdkResponse.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

final class SendDataAction
  implements rx.functions.Action1<SdkCommonResponse>
{
  public final SendDataFunc sendDataFunc;

  public SendDataAction(SendDataFunc paramSendDataFunc)
  {
    this.sendDataFunc = paramSendDataFunc;
  }

  public final void call(SdkCommonResponse paramSdkCommonResponse)
  {
    SdkResultTracker.getInstance().handleSdkResponse(paramSdkCommonResponse);
  }
}
