// Stand-in for the OneTrust SDK's start callback (renamed com.lansano.otpublishers, not served).
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
  void onSuccess(OTResponse response);

  void onFailure(OTResponse response);
}
