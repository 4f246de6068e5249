/*
 * Supplies an AccessChecker to Dagger by taking an Executor and an InstantTransferAccessChecker
 * from their providers on each get() and handing both to
 * InstantTransferAccessModule.createAccessController. The static provideAccess holds the module
 * call itself, so the call can run without a factory instance, and it rejects a null result from
 * the module.
 */
package fr.lorveto.android.common.profile.instanttransfer.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class AccessServiceFactory implements Factory<AccessChecker> {
    private final InstantTransferAccessModule module;

    private final Provider<Executor> executorProvider;

    private final Provider<InstantTransferAccessChecker> instantTransferAccessCheckerProvider;

    public AccessServiceFactory(InstantTransferAccessModule module,
            Provider<Executor> executorProvider,
            Provider<InstantTransferAccessChecker> instantTransferAccessCheckerProvider) {

        this.module = module;
        this.executorProvider = executorProvider;
        this.instantTransferAccessCheckerProvider = instantTransferAccessCheckerProvider;
    }

    @Override
    public AccessChecker get() {

        // Both providers are asked afresh on every call, so whether instances are shared depends
        // on how those providers are set up.
        return provideAccess(module, executorProvider.get(),
                instantTransferAccessCheckerProvider.get());
    }

    public static AccessChecker provideAccess(InstantTransferAccessModule instance,
            Executor executor, InstantTransferAccessChecker instantTransferAccessController) {

        return Preconditions.checkNotNullFromProvides(instance.createAccessController(executor, instantTransferAccessController));
    }
}
