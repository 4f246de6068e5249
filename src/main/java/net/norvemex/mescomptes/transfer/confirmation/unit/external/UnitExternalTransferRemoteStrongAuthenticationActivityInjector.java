/*
 * A single static setter stores a TransferSecurityCheckForwarder in the controller field of a
 * UnitExternalTransferRemoteStrongAuthenticationActivity. The internal-transfer counterpart takes
 * the same forwarder type.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.external;

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.TransferSecurityCheckForwarder;

public final class UnitExternalTransferRemoteStrongAuthenticationActivityInjector {
    public static void injectExternalStrongAuthentication(UnitExternalTransferRemoteStrongAuthenticationActivity instance,
                                                          TransferSecurityCheckForwarder value) {
        instance.controller = value;
    }
}
