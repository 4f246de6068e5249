/*
 * Dagger factory for the RibView value holder: get() takes a MainThreadExecutor from the provider
 * on each call and passes it to RibModule.createRibDecorator, which builds a new
 * RibExecutorDecorator, so every get() yields a separate holder.
 */
package fr.lorveto.android.common.demat.rib;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class RibDecoratorFactory
implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<RibView>> {
    public final Provider<MainThreadExecutor> executorProvider;
    public final RibModule module;

    public RibDecoratorFactory(RibModule ribModule, Provider<MainThreadExecutor> executorProvider) {
        this.module = ribModule;
        this.executorProvider = executorProvider;
    }

    public static RibDecoratorFactory create(RibModule ribModule, Provider<MainThreadExecutor> executorProvider) {
        return new RibDecoratorFactory(ribModule, executorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<RibView> provideDecorator(RibModule ribModule, MainThreadExecutor mainThreadExecutor) {
        // Throws a NullPointerException if the module returns null, otherwise returns its holder
        // unchanged.
        return dagger.internal.Preconditions.checkNotNullFromProvides(ribModule.createRibDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<RibView> get() {
        return RibDecoratorFactory.provideDecorator(this.module, this.executorProvider.get());
    }
}
