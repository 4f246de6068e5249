/*
 * Dagger factory for the step-2 view decorator. get() takes a main-thread executor from its
 * provider and lets the module build an ExecutorUpgradeStepListener around it, rejecting a null
 * result.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CardUpgradeViewDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<UpgradeStep2View>> {
    public final CardUpgradeStep2Module module;
    public final Provider<MainThreadExecutor> dependencyProvider;

    public CardUpgradeViewDecoratorFactory(CardUpgradeStep2Module module, Provider<MainThreadExecutor> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Static, so the decorator can be built from a given executor without a factory instance; a
     * null from the module throws NullPointerException.
     */
    public static com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> provideViewDecorator(CardUpgradeStep2Module module, MainThreadExecutor genericExecutor) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewDecorator(genericExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> get() {
        return provideViewDecorator(module, dependencyProvider.get());
    }

    /**
     * Static creator, the same as calling the constructor.
     */
    public static CardUpgradeViewDecoratorFactory create(CardUpgradeStep2Module module, Provider<MainThreadExecutor> dependencyProvider) {
        return new CardUpgradeViewDecoratorFactory(module, dependencyProvider);
    }
}
