/*
 * Static setters that store an InternalTransferInputPresenter in controller and a FeatureFlipper
 * in featureFlipper on a UnitInternalTransferConfigurationFragment. Neither checks for null, and
 * each overwrites its field.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.internal;

import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.configuration.unit.internal.infrastructure.InternalTransferInputPresenter;

public final class UnitInternalTransferConfigurationInjector {
    public static void injectInternalConfigurationInfrastructure(UnitInternalTransferConfigurationFragment instance,
            InternalTransferInputPresenter value) {
        instance.controller = value;
    }

    public static void injectInternalFeatureFlipper(UnitInternalTransferConfigurationFragment instance,
            FeatureFlipper value) {
        instance.featureFlipper = value;
    }
}
