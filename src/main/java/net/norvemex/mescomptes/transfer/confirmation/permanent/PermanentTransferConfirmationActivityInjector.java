/*
 * A single static setter stores a PermanentTransferConfirmationController in the controller field
 * of a PermanentTransferConfirmationActivity, with no null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.permanent;

import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationController;

public final class PermanentTransferConfirmationActivityInjector {
    public static void injectPermanentConfirmationInfrastructure(PermanentTransferConfirmationActivity instance,
            PermanentTransferConfirmationController value) {
        instance.controller = value;
    }
}
