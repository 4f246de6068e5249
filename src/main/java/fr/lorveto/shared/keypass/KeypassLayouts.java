/*
 * Resource id of the main content layout.
 */
package fr.lorveto.shared.keypass;

public final class KeypassLayouts {
    public static final int layoutMain = R.layout.content_main;
}
