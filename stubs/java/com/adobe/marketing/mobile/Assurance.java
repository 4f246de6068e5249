// Stand-in for Adobe Experience Platform's Assurance extension (not served): registering it only records it.
package com.adobe.marketing.mobile;

public final class Assurance {
  private static boolean registered;

  private Assurance() {}

  public static void registerExtension() throws InvalidInitException {
    registered = true;
  }

  static boolean isRegistered() {
    return registered;
  }
}
