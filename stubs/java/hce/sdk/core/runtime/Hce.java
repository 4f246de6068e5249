// Stand-in for the card emulation SDK, which cannot be had.
package hce.sdk.core.runtime;

import net.drarimex.hce.library.obfuscated.HceEnvironment;

/**
 * The SDK's entry point.
 */
public final class Hce {

    /**
     * The environment the library was set up with, or null before it is set up.
     */
    public static volatile HceEnvironment environment;

    private Hce() {
    }
}
