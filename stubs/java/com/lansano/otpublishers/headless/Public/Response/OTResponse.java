// Stand-in for the OneTrust SDK's call result (renamed com.lansano.otpublishers, not served).
package com.lansano.otpublishers.headless.Public.Response;

public class OTResponse {
  private final String responseType;
  private final int responseCode;
  private final String responseMessage;
  private final String responseData;

  public OTResponse(String responseType, int responseCode, String responseMessage, String responseData) {
    this.responseType = responseType;
    this.responseCode = responseCode;
    this.responseMessage = responseMessage;
    this.responseData = responseData;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  @Override public String toString() {
    return responseType + " " + responseCode + ": " + responseMessage;
  }
}
