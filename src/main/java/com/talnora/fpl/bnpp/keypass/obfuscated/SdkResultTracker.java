package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

/**
 * Process-wide holder of the last SDK or server return code with its label and, after a panic
 * result, the report id.
 */
public final class SdkResultTracker {

  private static SdkResultTracker instance;

  public String returnCode;
  public String returnLabel;
  private String reportId;

  private SdkResultTracker() {
  }

  /**
   * Lazy creation is unsynchronized, so two threads calling first at once can each create an
   * instance.
   */
  public static SdkResultTracker getInstance() {
    if (instance == null) {
      instance = new SdkResultTracker();
    }
    return instance;
  }

  private void storeReportId(final SdkCommonResponse result) {
    reportId = result.getCompromissionReportId();
  }

  public final void handleSdkResponse(final SdkCommonResponse result) {
    returnCode = result.getSdkReturnCode();
    returnLabel = result.getSdkReturnLabel();

    // A null return code from the SDK throws here, since equals is called on it.
    if (returnCode.equals(ResultCode.IDS_PANIC.tag)) {
      storeReportId(result);
    }
  }

  /**
   * Overwrites the return code, and clears the label as the envelope has none, but leaves any
   * report id stored by an earlier panic in place.
   */
  public final void handleResult(final ResponseEnvelope result) {
    returnCode = result.getCodeRetour();
    returnLabel = null;
  }

  public final String getReturnCode() {
    return returnCode != null ? returnCode : "Unknown";
  }

  public final String getReportIdPrefix() {
    // Assumes a report id of at least six characters; "ABCDEF123" gives "abcdef", and a shorter id
    // throws.
    return reportId != null ? reportId.substring(0, 6).toLowerCase() : null;
  }
}
