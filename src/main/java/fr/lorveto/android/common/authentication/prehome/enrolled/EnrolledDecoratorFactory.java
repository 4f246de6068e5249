/*
 * Dagger factory for the EnrolledView ValueHolder: get() resolves the MainThreadExecutor and asks
 * EnrolledModule.provideEnrolledDecorator, which builds a new DeferredEnrolledView. Every get()
 * returns a separate holder with no view attached.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class EnrolledDecoratorFactory implements Factory<ValueHolder<EnrolledView>> {
    public final EnrolledModule module;
    public final Provider<MainThreadExecutor> executorProvider;

    public EnrolledDecoratorFactory(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static EnrolledDecoratorFactory create(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        return new EnrolledDecoratorFactory(module, executorProvider);
    }

    /**
     * Throws a NullPointerException through Preconditions.checkNotNullFromProvides if the module
     * returns null.
     */
    public static ValueHolder<EnrolledView> provideDecorator(EnrolledModule module, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(module.provideEnrolledDecorator(mainThreadExecutor));
    }

    @Override
    public ValueHolder<EnrolledView> get() {
        return provideDecorator(this.module, this.executorProvider.get());
    }
}
