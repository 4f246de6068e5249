/*
 * Holds one layout resource id as a static constant, assigned once in the static initializer.
 */
package com.talnora.fpl.bnpp.keypass;

@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass"})
public final class LayoutResourceIds {

    public static final int layoutId;

    static {
        layoutId = 2130903050;
    }

}
