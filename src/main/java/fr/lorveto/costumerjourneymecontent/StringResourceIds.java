/*
 * Two int constants named as string resource identifiers.
 */
package fr.lorveto.costumerjourneymecontent;

public final class StringResourceIds {
    public static final int firstStringId = 2131953924;
    public static final int secondStringId = 2131953925;
}
