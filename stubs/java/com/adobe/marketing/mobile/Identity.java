// Stand-in for Adobe Experience Platform's Identity (not served): no visitor id, the url comes back as given;
// registering the extension only records it.
package com.adobe.marketing.mobile;

public final class Identity {
  private static boolean registered;

  private Identity() {}

  public static void registerExtension() throws InvalidInitException {
    registered = true;
  }

  public static void appendVisitorInfoForURL(String url, AdobeCallback<String> callback) {
    callback.call(url);
  }
}
