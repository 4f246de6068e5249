/*
 * Supplies a ValueHolder<InstantTransferSettingsView> bound to a MainThreadExecutor: get() takes
 * the executor from its provider and passes it to InstantTransferSettingsModule.createDecorator.
 * create is the static way to build a factory. provideDecoratedSettings makes the module call, so
 * the same logic is reachable without an instance.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class DecoratedSettingsFactory
        implements Factory<com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView>> {
    public final InstantTransferSettingsModule module;

    public final Provider<MainThreadExecutor> dependencyProvider;

    public DecoratedSettingsFactory(InstantTransferSettingsModule module,
            Provider<MainThreadExecutor> dependencyProvider) {

        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView> get() {

        // The executor is fetched on every get(), so each holder is built from whatever executor
        // the provider returns at that moment.
        return provideDecoratedSettings(module, dependencyProvider.get());
    }

    public static DecoratedSettingsFactory create(InstantTransferSettingsModule module,
            Provider<MainThreadExecutor> dependencyProvider) {

        return new DecoratedSettingsFactory(module, dependencyProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<InstantTransferSettingsView> provideDecoratedSettings(
            InstantTransferSettingsModule instance, MainThreadExecutor mainThreadExecutor) {

        // A null holder from createDecorator makes this throw instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.createDecorator(mainThreadExecutor));
    }
}
