/*
 * Stores a ThemeResolver in a GreenThemedActivity's themePicker field without checking the value.
 */
package net.norvemex.mescomptes;

import net.norvemex.mescomptes.main.ThemeResolver;

public final class GreenThemedActivityInjector {
    public static void injectThemeSource(GreenThemedActivity target, ThemeResolver themeResolver) {
        target.themePicker = themeResolver;
    }
}
