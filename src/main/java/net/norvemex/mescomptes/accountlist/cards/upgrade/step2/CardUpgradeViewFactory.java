/*
 * Dagger factory that yields the view the presenter will call: it asks its provider for the view
 * decorator and returns what the module's provideView gives back.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2;

import javax.inject.Provider;

/**
 * Supplies the view used by the presenter: the decorator returned by getDecorated().
 */
public final class CardUpgradeViewFactory implements dagger.internal.Factory<UpgradeStep2View> {
    private final CardUpgradeStep2Module module;
    private final Provider<com.elnovex.executordecorator.ValueHolder<UpgradeStep2View>> dependencyProvider;

    public CardUpgradeViewFactory(CardUpgradeStep2Module module, Provider<com.elnovex.executordecorator.ValueHolder<UpgradeStep2View>> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * A null from getDecorated() throws here instead of reaching the presenter.
     */
    public static UpgradeStep2View provideView(CardUpgradeStep2Module module, com.elnovex.executordecorator.ValueHolder<UpgradeStep2View> viewDecorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView(viewDecorator));
    }

    @Override
    public UpgradeStep2View get() {
        // Queries the decorator provider on each call, so the result is shared only if that
        // provider is scoped.
        return provideView(module, dependencyProvider.get());
    }
}
