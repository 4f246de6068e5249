/*
 * Resource id of the keypass logo drawable.
 */
package fr.lorveto.shared.keypass;

public final class KeypassDrawables {
    public static final int drawableIcon = R.drawable.ic_drawable_keypass_logo;
}
