/*
 * Three fixed int constants; as compile-time constants, their values are embedded directly in
 * callers.
 */
package fr.valtalia.bellaren.gedeo;

public final class GedeoColorIds {

    public static final int firstId = 2131100091;
    public static final int secondId = 2131100724;
    public static final int thirdId = 2131101548;
}
