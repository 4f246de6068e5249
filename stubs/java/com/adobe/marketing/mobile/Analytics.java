// Stand-in for Adobe Experience Platform's Analytics extension (not served): registering it only records it.
package com.adobe.marketing.mobile;

public final class Analytics {
  private static boolean registered;

  private Analytics() {}

  public static void registerExtension() throws InvalidInitException {
    registered = true;
  }

  static boolean isRegistered() {
    return registered;
  }
}
