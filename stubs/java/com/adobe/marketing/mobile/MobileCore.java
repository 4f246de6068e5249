// Stand-in for Adobe Experience Platform's MobileCore (not served): tracking calls go nowhere.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class MobileCore {
  private MobileCore() {}

  public static void trackState(String state, Map<String, String> contextData) {}

  public static void trackAction(String action, Map<String, String> contextData) {}
}
