// Stand-in for Adobe Experience Platform's Identity (not served): no visitor id, the url comes back as given.
package com.adobe.marketing.mobile;

public final class Identity {
  private Identity() {}

  public static void appendVisitorInfoForURL(String url, AdobeCallback<String> callback) {
    callback.call(url);
  }
}
