/*
 * Declares a single compile-time int constant, resourceId, and nothing else.
 */
package fr.lorveto.navigation;

public final class NavigationResources {
    public static final int resourceId = 2131953929;
}
