/*
 * Supplies the InstantTransferSettingsInput binding by joining an Executor and an
 * InstantTransferSettingsInputImpl through InstantTransferSettingsModule.createController. The
 * executor and the implementation each come from their own provider on every get(). The static
 * provideSettings holds the module call together with a null check on its result.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput;
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInputImpl;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<InstantTransferSettingsInput> {
    private final InstantTransferSettingsModule module;

    private final Provider<Executor> executorProvider;

    private final Provider<InstantTransferSettingsInputImpl> dependencyProvider;

    public SettingsStoreFactory(InstantTransferSettingsModule module,
            Provider<Executor> executorProvider,
            Provider<InstantTransferSettingsInputImpl> dependencyProvider) {

        this.module = module;
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public InstantTransferSettingsInput get() {

        // The providers are read in argument order: the executor first, then the implementation.
        return provideSettings(module, executorProvider.get(), dependencyProvider.get());
    }

    public static InstantTransferSettingsInput provideSettings(
            InstantTransferSettingsModule instance, Executor executor,
            InstantTransferSettingsInputImpl interactor) {

        // A null controller from the module raises an exception here.
        return Preconditions.checkNotNullFromProvides(instance.createController(executor, interactor));
    }
}
