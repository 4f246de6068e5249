/*
 * Holds four compile-time int constants; because they are static final primitives, Java inlines
 * them where they are used.
 */
package fr.lorveto.profile;

public final class ProfileResourceIds {
    public static final int primaryId = 2131363896;
    public static final int secondaryId = 2131368356;
    public static final int tertiaryId = 2131368357;
    public static final int quaternaryId = 2131368358;
}
