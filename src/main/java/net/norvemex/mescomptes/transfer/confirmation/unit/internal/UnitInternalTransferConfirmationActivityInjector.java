/*
 * A single static setter stores a ConfirmationController in the controller field of a
 * UnitInternalTransferConfirmationActivity, without a null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.internal;

import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationController;

public final class UnitInternalTransferConfirmationActivityInjector {
    public static void injectInternalConfirmationInfrastructure(UnitInternalTransferConfirmationActivity instance,
            ConfirmationController value) {
        instance.controller = value;
    }
}
