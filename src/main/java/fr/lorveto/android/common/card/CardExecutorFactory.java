/*
 * Supplies the executor-wrapped card list view holder for Dagger. get() takes the
 * MainThreadExecutor from its Provider and passes it to CardListViewFactory.decorate. The static
 * provideCardExecutor does the same for callers that already hold the executor, and throws
 * NullPointerException on a null result. The holder it yields is what CardPresenterFactory later
 * passes to unwrap to get the CardListView2.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CardExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CardListView2>> {
    public final CardListViewFactory module;
    public final Provider<MainThreadExecutor> appProvider;

    public CardExecutorFactory(CardListViewFactory module, Provider<MainThreadExecutor> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static CardExecutorFactory create(CardListViewFactory module, Provider<MainThreadExecutor> appProvider) {
        return new CardExecutorFactory(module, appProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<CardListView2> provideCardExecutor(CardListViewFactory module, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(module.decorate(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<CardListView2> get() {
        return provideCardExecutor(this.module, this.appProvider.get());
    }
}
