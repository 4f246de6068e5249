/*
 * Two compile-time int constants; editing one requires recompiling code that reads them.
 */
package fr.valtalia.bellaren.gedeo;

public final class GedeoLayoutIds {

    public static final int firstId = 2131559299;
    public static final int secondId = 2131559300;
}
