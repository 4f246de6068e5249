/*
 * Holds three int constants assigned in a static initializer, so they are not compile-time
 * constants and reading one initializes this class.
 */
package fr.lorveto.masterbot;

public final class ResourceIdsOne {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131100614;
        secondId = 2131101471;
        thirdId = 2131101475;
    }
}
