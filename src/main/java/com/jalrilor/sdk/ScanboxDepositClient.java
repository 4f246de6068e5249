package com.jalrilor.sdk;

import com.jalrilor.sdk.interfaces.NewDepositWithScanboxCallBack;

import java.util.HashMap;

/**
 * Submits a scanned QR code as a scanbox deposit.
 *
 * @see DepositApi
 * @see ApiClient
 */
public final class ScanboxDepositClient {
  public static final String TAG = Class.class.getSimpleName();
  public static ScanboxDepositClient instance;

  /**
   * @param qrCode QR code that have been scanned
   * @param callback Success or error response
   * @see ApiCallback
   */
  public final void depositWithScanbox(final String qrCode, final NewDepositWithScanboxCallBack callback) {
    // Group code and token are read on every call, so a retry after a token refresh sends the new
    // token.
    final String groupCode = TaskExecutor.getInstance().groupCode;
    final String token = TaskExecutor.getInstance().token;

    // Every request value travels as a header, and the QR code is sent exactly as scanned.
    final HashMap<String, String> headerParamsMap = new HashMap<>();
    headerParamsMap.put("S2P-public_salt", AppConfig.getInstance().sessionKey);
    headerParamsMap.put("S2P-api_id", AppConfig.getInstance().token);
    headerParamsMap.put("S2P-device", "android");
    headerParamsMap.put("S2P-code_group", groupCode);
    headerParamsMap.put("S2P-token", token);
    headerParamsMap.put("S2P-qrcode", qrCode);

    ((DepositApi) ApiClient.getInstance().getApi())
        .postSubmitDeposit(ApiUrls.scanboxStartUrl, headerParamsMap).enqueue(new DepositCallbackWrapper(this, callback, qrCode));
  }
}
