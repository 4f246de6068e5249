// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

/**
 * Checks made before the library's background work.
 */
public final class HceChecks {

    private HceChecks() {
    }

    /**
     * @return whether the library has been set up, so that its services can work
     */
    public static boolean isOperational(final HceEnvironment environment) {
        return environment != null;
    }

    /**
     * @return whether the library is set up and its settings allow batch provisioning
     */
    public static boolean isProvisioningAllowed(final HceEnvironment environment) {
        return isOperational(environment) && environment.getSettings().isBatchProvisioningEnabled();
    }
}
