/*
 * A single static setter stores a PermanentTransferConfigurationController in the controller field
 * of a PermanentTransferConfigurationFragment, without a null check and replacing any previous
 * value.
 */
package net.norvemex.mescomptes.transfer.configuration.permanent;

import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationController;

public final class PermanentTransferConfigurationInjector {
    public static void injectPermanentConfigurationInfrastructure(PermanentTransferConfigurationFragment instance,
            PermanentTransferConfigurationController value) {
        instance.controller = value;
    }
}
