/*
 * Dagger-style factory for the card view decorator. get() takes a MainThreadExecutor from the
 * provider and passes it, with the module, to the static provide method. That method calls the
 * module and rejects a null result.
 */
package fr.lorveto.android.common.account.card;

import dagger.internal.Factory;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CardExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CardListView2>> {
    public final CardInteractorFactory module;
    public final Provider<MainThreadExecutor> executorProvider;

    public CardExecutorDecoratorFactory(CardInteractorFactory module, Provider<MainThreadExecutor> provider) {
        this.module = module;
        this.executorProvider = provider;
    }

    public static CardExecutorDecoratorFactory create(CardInteractorFactory module, Provider<MainThreadExecutor> provider) {
        return new CardExecutorDecoratorFactory(module, provider);
    }

    public static com.elnovex.executordecorator.ValueHolder<CardListView2> provideCardExecutorDecorator(CardInteractorFactory module, MainThreadExecutor executor) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null holder.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCardDecorator(executor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<CardListView2> get() {
        // The provider is queried on every get() call, not once at construction.
        return provideCardExecutorDecorator(module, executorProvider.get());
    }
}
