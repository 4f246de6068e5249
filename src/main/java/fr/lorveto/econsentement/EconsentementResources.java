/*
 * Holds one compile-time int constant, inlined into any class that references it.
 */
package fr.lorveto.econsentement;

public final class EconsentementResources {

    public static final int resourceId = 2131820559;
}
