/*
 * Static setters that write the given values straight into three fields of a
 * TransferConfigurationFragment, with no null check and no return value.
 */
package net.norvemex.mescomptes.transfer.configuration;

import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.configuration.parent.infrastructure.ConfigurationActionHandler;

public final class ConfigurationInjector {
    public static void injectParentDependency(TransferConfigurationFragment instance, ConfigurationActionHandler value) {
        // The ConfigurationActionHandler is stored in the field named controller, and a later call
        // replaces the earlier value.
        instance.controller = value;
    }

    public static void injectFeatureFlipper(TransferConfigurationFragment instance, FeatureFlipper value) {
        instance.featureFlipper = value;
    }

    public static void injectKycDependency(TransferConfigurationFragment instance, DefaultScreenOriginHandler value) {
        instance.globalKycController = value;
    }
}
