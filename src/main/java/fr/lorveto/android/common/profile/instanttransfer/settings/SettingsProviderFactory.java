/*
 * Supplies the InstantTransferSettingsView binding: get() takes a ValueHolder from its provider,
 * and InstantTransferSettingsModule.resolveDecorated turns it into the view. The holder comes from
 * the provider on each call, so the view handed out here is tied to whichever holder that provider
 * returns.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView;
import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<InstantTransferSettingsView> {
    private final InstantTransferSettingsModule module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView>> decoratedProvider;

    public SettingsProviderFactory(InstantTransferSettingsModule module,
            Provider<com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView>> decoratedProvider) {

        this.module = module;
        this.decoratedProvider = decoratedProvider;
    }

    @Override
    public InstantTransferSettingsView get() {

        return provideSettingsStore(module, decoratedProvider.get());
    }

    public static InstantTransferSettingsView provideSettingsStore(
            InstantTransferSettingsModule instance,
            com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView> decorated) {

        // Throws instead of returning null if resolveDecorated gives nothing back.
        return Preconditions.checkNotNullFromProvides(instance.resolveDecorated(decorated));
    }
}
