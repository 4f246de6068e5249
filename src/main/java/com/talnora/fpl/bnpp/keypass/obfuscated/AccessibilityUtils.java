/*
 * Reports whether a screen reader is in use. It returns true only when the accessibility manager
 * is enabled and touch exploration is also turned on.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityUtils {

  public static boolean isScreenReaderActive(Context context) {
    final AccessibilityManager accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    return accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
  }
}
