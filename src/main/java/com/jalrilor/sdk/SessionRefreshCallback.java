package com.jalrilor.sdk;

import java.util.ArrayList;

/**
 * Retries the deposit once a new token has been obtained.
 */
public final class SessionRefreshCallback extends ApiCallback<DepositsResponse>{

  public final DepositCallbackWrapper wrapper;
  public SessionRefreshCallback(DepositCallbackWrapper wrapper){
    this.wrapper = wrapper;
  }

  /**
   * The returned token is not read here, because depositWithScanbox reads it again from
   * TaskExecutor.
   */
  @Override public final void handleSuccess(DepositsResponse baseResponse) {
    wrapper.client.depositWithScanbox(wrapper.qrCode, wrapper.callback);
  }

  @Override public final void handleFailure(ArrayList<String> failures) {
   // Any refresh failure maps to error code 3, whatever the list holds.
   wrapper.callback.OnNewDepositWithScanboxError(3);
  }

}
