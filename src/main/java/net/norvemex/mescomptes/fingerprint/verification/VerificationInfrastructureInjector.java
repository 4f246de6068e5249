/*
 * Sets the controller's controller field to the given fingerprint handler adapter, replacing any
 * value it held.
 */
package net.norvemex.mescomptes.fingerprint.verification;

import fr.lorveto.fingerprint.verification.infrastructure.FingerprintHandlerAdapter;

public final class VerificationInfrastructureInjector {

    public static void injectInfrastructure(FingerprintTokenExpiredController controller,
            FingerprintHandlerAdapter handler) {
        controller.controller = handler;
    }
}
