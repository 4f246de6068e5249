/*
 * Factory that builds the rename view decorator from the module. Each get() takes the main-thread
 * executor from the provider, and a null result is rejected.
 */
package fr.lorveto.android.common.account.name;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AccountNameViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AccountNameView>> {
    public final AccountNameModule module;
    /**
     * Supplies the MainThreadExecutor passed to the module; it is read lazily, inside get().
     */
    public final Provider<MainThreadExecutor> analyticsProvider;

    public AccountNameViewDecoratorFactory(AccountNameModule module, Provider<MainThreadExecutor> provider) {
        this.module = module;
        this.analyticsProvider = provider;
    }

    public static AccountNameViewDecoratorFactory create(AccountNameModule module, Provider<MainThreadExecutor> provider) {
        return new AccountNameViewDecoratorFactory(module, provider);
    }

    public static com.elnovex.executordecorator.ValueHolder<AccountNameView> provideViewDecorator(AccountNameModule module, MainThreadExecutor executor) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDecorator(executor));
    }


    @Override
    public com.elnovex.executordecorator.ValueHolder<AccountNameView> get() {
        return provideViewDecorator(module, analyticsProvider.get());
    }
}
