/*
 * Three public compile-time int constants, inlined into callers at compile time.
 */
package fr.valtalia.bellaren.gedeo;

public final class GedeoArrayIds {

    public static final int firstId = 2130903051;
    public static final int secondId = 2130903052;
    public static final int thirdId = 2130903053;
}
