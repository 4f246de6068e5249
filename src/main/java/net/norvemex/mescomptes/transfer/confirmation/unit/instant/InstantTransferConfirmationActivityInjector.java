/*
 * A single static setter stores a ConfirmationInteractorAdapter in the controller field of an
 * InstantTransferConfirmationActivity, without a null check.
 */
package net.norvemex.mescomptes.transfer.confirmation.unit.instant;

import fr.lorveto.transfer.instant.confirmation.infrastructure.ConfirmationInteractorAdapter;

public final class InstantTransferConfirmationActivityInjector {
    public static void injectInstantConfirmationInfrastructure(InstantTransferConfirmationActivity instance,
            ConfirmationInteractorAdapter value) {
        instance.controller = value;
    }
}
