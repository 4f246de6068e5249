/*
 * Holds one compile-time int constant, resourceId, and no other members.
 */
package fr.lorveto.mba;

public final class MbaResources {
    public static final int resourceId = 2131952580;
}
