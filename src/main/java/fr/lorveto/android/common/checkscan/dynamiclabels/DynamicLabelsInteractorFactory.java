/*
 * Supplies a CheckScanLabelInteractor by taking a SettingsSource from its provider and passing it
 * to the module's createInteractor. get queries the provider on every call, while
 * provideInteractor performs the same build from a SettingsSource already at hand.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;

public final class DynamicLabelsInteractorFactory implements Factory<CheckScanLabelInteractor> {
    private final DynamicLabelsDataModule module;

    private final javax.inject.Provider<SettingsSource> settingsProvider;

    public DynamicLabelsInteractorFactory(
            final DynamicLabelsDataModule module,
            final javax.inject.Provider<SettingsSource> settingsProvider) {
        this.module = module;

        this.settingsProvider = settingsProvider;
    }

    @Override
    public CheckScanLabelInteractor get(
    ) {
        // The SettingsSource is fetched before the module is called, so a failure in that provider
        // surfaces here and createInteractor is never reached.
        final CheckScanLabelInteractor result = DynamicLabelsInteractorFactory.provideInteractor(module, settingsProvider.get());

        return result;
    }

    public static CheckScanLabelInteractor provideInteractor(
            final DynamicLabelsDataModule module,
            final SettingsSource settingsSource) {
        // Preconditions.checkNotNullFromProvides guards the module result, so a null interactor fails at injection time.
        final CheckScanLabelInteractor result = Preconditions.checkNotNullFromProvides(module.createInteractor(settingsSource));

        return result;
    }
}
