/*
 * Dagger factory that builds the ValueHolder for the partial-redemption view through
 * PartialRedemptionModule.createViewDecorator, using the MainThreadExecutor from its provider.
 */
package fr.lorveto.android.common.lifeinsurance.partialredemption;

import dagger.internal.Factory;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<PartialRedemptionView>> {
    public final PartialRedemptionModule module;
    public final Provider<MainThreadExecutor> contextProvider;

    public ViewDecoratorFactory(PartialRedemptionModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Static creation helper; it is the only one among these factories.
     */
    public static ViewDecoratorFactory create(PartialRedemptionModule module, Provider<MainThreadExecutor> contextProvider) {
        return new ViewDecoratorFactory(module, contextProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> provideViewDecorator(PartialRedemptionModule module, MainThreadExecutor mainThreadExecutor) {
        // A null from the module becomes a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> get() {
        // Reads the executor provider and creates a new decorator on every call; nothing is cached
        // in this factory.
        return provideViewDecorator(module, contextProvider.get());
    }
}
