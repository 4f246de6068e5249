/*
 * Holds four int constants assigned in a static block rather than at declaration, so other classes
 * read them at run time instead of inlining them.
 */
package fr.lorveto.masterbot;

public final class ResourceIdsTwo {
    public static final int firstId;
    public static final int fourthId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131956310;
        secondId = 2131956311;
        thirdId = 2131956312;
        fourthId = 2131956313;
    }
}
