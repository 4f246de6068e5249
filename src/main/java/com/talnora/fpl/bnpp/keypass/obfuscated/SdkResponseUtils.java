/*
 * Helpers for SDK request and response lists. They cover a builder that collects key-value request
 * entries, lookups of a response value by key, clearing of the shared SdkResultTracker, and the
 * test for which result codes count as success.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;

import java.util.ArrayList;
import java.util.List;

public final class SdkResponseUtils {

  public static final class RequestBuilder {
    public ArrayList<SdkDataRequest> requests = new ArrayList<>();

    /**
     * Each call appends a new entry and returns the same builder for chaining. Duplicate keys are
     * kept as separate entries in call order.
     */
    public final RequestBuilder addParameter(String key, String value) {

      SdkDataRequest request = new SdkDataRequest();
      request.setKey(key);
      request.setValue(value);
      requests.add(request);

      return this;
    }
  }

  /**
   * Returns null when the response or its list is null or when no key matches, and otherwise
   * returns the first match.
   */
  public static String findValue(String property, SdkCommonResponse commonResponse) {
    if (commonResponse != null && commonResponse.getSdkDataResponseList() != null) {
      return findValueInList(property, commonResponse.getSdkDataResponseList());
    }
    return null;
  }

  public static String findValueInList(String property, List<SdkDataResponse> sdkDataResponseList) {
    for (SdkDataResponse sdkDataResponse : sdkDataResponseList) {
      if (property.equals(sdkDataResponse.getKey())) {
        return sdkDataResponse.getValue();
      }
    }
    return null;
  }

  /**
   * Clears the return code and label kept from the last response, before a new request is sent.
   */
  public static void reset() {
    SdkResultTracker.getInstance().returnCode = null;
    SdkResultTracker.getInstance().returnLabel = null;
  }

  /**
   * True only when findByCode maps the code to one of the six OK variants listed below.
   */
  public static boolean isSuccessCode(String responseCode) {
    ResultCode resultCode = ResultCode.findByCode(responseCode);
    return resultCode == ResultCode.OK
        || resultCode == ResultCode.OK_NOT_REGISTERED
        || resultCode == ResultCode.OK_ALREADY_REGISTERED
        || resultCode == ResultCode.OK_ALREADY_INITIALIZED
        || resultCode == ResultCode.OK_MIGRATED_PROFILES_CLEARED
        || resultCode == ResultCode.OK_PROFILES_CLEARED;
  }
}
