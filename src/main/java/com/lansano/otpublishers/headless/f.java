/*
 * Holds one integer constant, set once when the class is initialized.
 */
package com.lansano.otpublishers.headless;

public final class f {
    public static final int a;

    static {
        // Set in the static block, so callers read it at run time rather than having it inlined as
        // a compile-time constant.
        a = 2132018128;
    }
}
