/*
 * Supplies the SEPA France configuration view by reading it from the holder, with a null check on
 * the way out.
 */
package fr.lorveto.beneficiaries.sepa.france.configuration;

import dagger.internal.Preconditions;
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationView;

public final class SepaFranceConfigurationFactory {
    /**
     * Returns the holder's current view, which is passed through Preconditions.checkNotNullFromProvides.
     */
    public static ConfigurationView createConfiguration(ConfigurationHolder configurationHolder) {
        // If the holder returns null, this throws NullPointerException instead of returning.
        return Preconditions.checkNotNullFromProvides(configurationHolder.getConfigurationView());
    }
}
