/*
 * Dagger factory that supplies the ValueHolder for an AccountInfoView: get() resolves the
 * MainThreadExecutor and passes it to EnrolledModule.provideAccountDecorator, which builds a new
 * DeferredAccountView. Each get() therefore yields a separate holder with no view attached yet.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AccountDecoratorFactory implements Factory<ValueHolder<AccountInfoView>> {
    public final EnrolledModule module;
    public final Provider<MainThreadExecutor> executorProvider;

    public AccountDecoratorFactory(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static AccountDecoratorFactory create(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        return new AccountDecoratorFactory(module, executorProvider);
    }

    /**
     * Throws a NullPointerException through Preconditions.checkNotNullFromProvides if the module
     * returns null.
     */
    public static ValueHolder<AccountInfoView> provideAccountDecorator(EnrolledModule module, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountDecorator(mainThreadExecutor));
    }

    @Override
    public ValueHolder<AccountInfoView> get() {
        // The executor provider is read on each call.
        return provideAccountDecorator(this.module, this.executorProvider.get());
    }
}
