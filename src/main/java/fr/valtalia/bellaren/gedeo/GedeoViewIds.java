/*
 * Three compile-time int constants; their values are copied into referencing code.
 */
package fr.valtalia.bellaren.gedeo;

public final class GedeoViewIds {

    public static final int firstId = 2131365065;
    public static final int secondId = 2131365066;
    public static final int thirdId = 2131365067;
}
