/*
 * Exposes two view ids from the generated R.id class, settings and settings2, as static constants
 * set when the class loads.
 */
package com.talnora.fpl.bnpp.keypass;

@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass"})

public final class IdResourceIds {

    public static final int firstId;
    public static final int secondId;



    static {
        firstId = R.id.settings;
        secondId = R.id.settings2;
    }

}
