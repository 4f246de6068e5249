/*
 * Static setters that store an ExternalTransferInputPresenter in controller and a FeatureFlipper
 * in featureFlipper on a UnitExternalTransferConfigurationFragment. Neither checks for null, and
 * each overwrites its field.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external;

import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.configuration.unit.external.infrastructure.ExternalTransferInputPresenter;

public final class UnitExternalTransferConfigurationInjector {
    public static void injectExternalConfigurationInfrastructure(UnitExternalTransferConfigurationFragment instance,
            ExternalTransferInputPresenter value) {
        instance.controller = value;
    }

    public static void injectExternalFeatureFlipper(UnitExternalTransferConfigurationFragment instance,
            FeatureFlipper value) {
        instance.featureFlipper = value;
    }
}
