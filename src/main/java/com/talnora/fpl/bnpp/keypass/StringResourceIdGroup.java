/*
 * Groups three string resource ids as static constants, assigned once in the static initializer
 * when the class loads.
 */
package com.talnora.fpl.bnpp.keypass;

@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass"})

public final class StringResourceIdGroup {

    public static final int firstStringId;
    public static final int secondStringId;
    public static final int thirdStringId;


    static {
        firstStringId = 2132017161;
        secondStringId = 2132018745;
        thirdStringId = 2132018746;
    }

}
