/*
 * A single static setter stores an InstantTransferConfigurationController in the controller field
 * of an InstantTransferConfigurationActivity, and a null value is stored as given.
 */
package net.norvemex.mescomptes.transfer.configuration.instant;

import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationController;

public final class InstantTransferConfigurationActivityInjector {
    public static void injectConfigurationInfrastructure(InstantTransferConfigurationActivity instance,
                                                         InstantTransferConfigurationController value) {
        instance.controller = value;
    }
}
