/*
 * Sets the activity's theme resolver, which setTheme reads in onCreate.
 */
package net.norvemex.mescomptes.keypass;

import net.norvemex.mescomptes.main.ThemeResolver;

public final class KeyPassFragmentInjector {
  public static void injectTheme(KeyPassFragmentActivity activity, ThemeResolver theme) {
    activity.themeHelper = theme;
  }

}
