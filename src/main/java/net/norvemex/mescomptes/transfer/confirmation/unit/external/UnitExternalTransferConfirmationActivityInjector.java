/*
 * A single static setter stores an ExternalConfirmationController in the controller field of a
 * UnitExternalTransferConfirmationActivity, with no null check, overwriting any earlier value.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.external;

import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationController;

public final class UnitExternalTransferConfirmationActivityInjector {
    public static void injectExternalConfirmationInfrastructure(UnitExternalTransferConfirmationActivity instance,
                                                                ExternalConfirmationController value) {
        instance.controller = value;
    }
}
