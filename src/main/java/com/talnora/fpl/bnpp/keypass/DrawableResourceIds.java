/*
 * Holds one drawable resource id as a static constant, assigned once in the static initializer.
 */
package com.talnora.fpl.bnpp.keypass;

@SuppressWarnings({ "checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass" })
public final class DrawableResourceIds {

    public static final int drawableId;

    static {
        drawableId = 2131034125;
    }
}
