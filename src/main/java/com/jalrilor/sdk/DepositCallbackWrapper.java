package com.jalrilor.sdk;

import android.util.Log;

import com.jalrilor.sdk.interfaces.NewDepositWithScanboxCallBack;

import java.util.ArrayList;

/**
 * Callback of the scanbox deposit request. It reports a successful deposit
 * and maps failures to error codes of {@link NewDepositWithScanboxCallBack}.
 */
public final class DepositCallbackWrapper extends ApiCallback<BaseResponse2> {
  public final NewDepositWithScanboxCallBack callback;
  public final String qrCode;
  public final ScanboxDepositClient client;

  public DepositCallbackWrapper(final ScanboxDepositClient client,
      NewDepositWithScanboxCallBack callback, final String qrCode) {
    this.callback = callback;
    this.qrCode = qrCode;
    this.client = client;
  }

  /**
   * Only success == 1 reaches the callback; any other value reports nothing.
   */
  @Override public final void handleSuccess(final BaseResponse2 response) {
    if ((response.success == 1)) {
      Log.d(ScanboxDepositClient.TAG, "OnNewDepositWithScanboxSuccess");
      callback.OnNewDepositWithScanboxSuccess();
    }
  }

  @Override
  public final void handleFailure(ArrayList<String> failures) {
    // This is logged before the null check, so failures are logged even when no callback is set.
    Log.e(ScanboxDepositClient.TAG, "OnNewDepositWithScanboxError");
    if (callback == null) {
      return;
    }
    // Error codes: 1 means network failure, and 2 means a null list or any unmatched failure. Code
    // 3 comes from a failed token refresh.
    if (failures == null) {
      callback.OnNewDepositWithScanboxError(2);
      return;
    }
    // network failure
    if (failures.contains("ERROR_NETWORK")) {
      callback.OnNewDepositWithScanboxError(1);
      return;
    }
    // session expired: request a new token, then retry the deposit
    if (failures.contains("votre session a expir\u00e9.")) {
      TaskExecutor.getInstance()
          .requestToken(new SessionRefreshCallback(DepositCallbackWrapper.this));
      return;
    }
    callback.OnNewDepositWithScanboxError(2);
  }
}
