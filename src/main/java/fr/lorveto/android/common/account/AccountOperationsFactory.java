/*
 * Dagger factory that yields an OperationLabelProvider, which AccountModule builds from Android
 * Resources. get() pulls Resources from its provider on each call and hands them, with the module,
 * to the static provideOperation. The module turns them into the label provider. The static method
 * can also be called directly when Resources are already at hand.
 */
package fr.lorveto.android.common.account;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.OperationLabelProvider;
import javax.inject.Provider;

public final class AccountOperationsFactory implements Factory<OperationLabelProvider> {
    public final AccountModule module;

    /**
     * This provider is queried on every get(), so Resources are never cached in this factory.
     */
    public final Provider<Resources> resourcesProvider;

    public AccountOperationsFactory(AccountModule module, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.resourcesProvider = resourcesProvider;
    }

    public static AccountOperationsFactory create(AccountModule module, Provider<Resources> resourcesProvider) {
        return new AccountOperationsFactory(module, resourcesProvider);
    }

    public static OperationLabelProvider provideOperation(AccountModule module, Resources resources) {
        // A null result from the module fails here because of Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideRopTypePresenter(resources));
    }

    @Override
    public OperationLabelProvider get() {
        // Each call goes through the module again. Whether the same object comes back depends on
        // provideRopTypePresenter, not on this factory.
        return provideOperation(module, resourcesProvider.get());
    }
}
