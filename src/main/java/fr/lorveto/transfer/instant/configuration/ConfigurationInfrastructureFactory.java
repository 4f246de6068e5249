/*
 * Supplies the instant-transfer configuration view to the Dagger graph by asking the screen it was
 * built with for its view. Both get() and the static provideInfrastructure take that one path, and
 * checkNotNullFromProvides rejects a null view with a NullPointerException.
 */
package fr.lorveto.transfer.instant.configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.instant.configuration.infrastructure.InstantTransferConfigurationView;

public final class ConfigurationInfrastructureFactory implements Factory<InstantTransferConfigurationView> {
    @Override
    public InstantTransferConfigurationView get() {
        return provideInfrastructure(screen);
    }

    /**
     * The screen is captured once at construction, but its view is looked up on every get() call
     * rather than cached here.
     */
    private final InstantTransferConfigurationScreen screen;

    public ConfigurationInfrastructureFactory(InstantTransferConfigurationScreen instantTransferConfigurationScreen) {
        this.screen = instantTransferConfigurationScreen;
    }

    public static InstantTransferConfigurationView provideInfrastructure(InstantTransferConfigurationScreen instantTransferConfigurationScreen) {
        return Preconditions.checkNotNullFromProvides(instantTransferConfigurationScreen.getView());
    }
}
