// Stand-in for Adobe Experience Platform's Lifecycle extension (not served): registering it only records it.
package com.adobe.marketing.mobile;

public final class Lifecycle {
  private static boolean registered;

  private Lifecycle() {}

  public static void registerExtension() throws InvalidInitException {
    registered = true;
  }

  static boolean isRegistered() {
    return registered;
  }
}
