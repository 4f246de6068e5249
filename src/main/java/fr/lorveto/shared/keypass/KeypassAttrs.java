/*
 * Resource ids of the primary and secondary theme color attributes.
 */
package fr.lorveto.shared.keypass;

public final class KeypassAttrs {
    public static final int attrPrimary = R.attr.colorPrimary;
    public static final int attrSecondary = R.attr.colorSecondary;
}
