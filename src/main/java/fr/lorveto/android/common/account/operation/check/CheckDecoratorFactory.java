/*
 * Supplies the CheckView value holder for Dagger: get resolves a MainThreadExecutor from the
 * provider and passes it to the module's createViewDecorator through provideDecorator.
 */
package fr.lorveto.android.common.account.operation.check;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CheckDecoratorFactory implements Factory<ValueHolder<CheckView>> {
    public final CheckingModule module;
    public final Provider<MainThreadExecutor> provider;

    public CheckDecoratorFactory(final CheckingModule module, final Provider<MainThreadExecutor> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CheckDecoratorFactory create(final CheckingModule module, final Provider<MainThreadExecutor> provider) {
        return new CheckDecoratorFactory(module, provider);
    }

    public static ValueHolder<CheckView> provideDecorator(final CheckingModule module, final MainThreadExecutor executor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
        // is never injected.
        return Preconditions.checkNotNullFromProvides(module.createViewDecorator(executor));
    }

    @Override
    public ValueHolder<CheckView> get() {
        // No instance is cached here: each call resolves the provider again and asks the module
        // again.
        return provideDecorator(this.module, this.provider.get());
    }
}
