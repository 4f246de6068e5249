/*
 * Holds one string resource id as a static constant, assigned once in the static initializer.
 */
package com.talnora.fpl.bnpp.keypass;

@SuppressWarnings( {"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass"})
public final class StringResourceIds {

    public static final int stringId;


    static {
        stringId = 2131820563;
    }

}
