/*
 * A single static setter stores a TransferSecurityCheckForwarder in the controller field of a
 * UnitInternalTransferRemoteStrongAuthenticationActivity, without a null check and replacing any
 * earlier value.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.internal;

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.TransferSecurityCheckForwarder;

public final class UnitInternalTransferRemoteStrongAuthenticationActivityInjector {
    public static void injectInternalStrongAuthentication(UnitInternalTransferRemoteStrongAuthenticationActivity instance,
            TransferSecurityCheckForwarder value) {
        instance.controller = value;
    }
}
