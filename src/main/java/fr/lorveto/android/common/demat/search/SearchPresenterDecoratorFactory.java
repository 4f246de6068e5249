/*
 * Dagger factory for the DocumentListView value holder: get() fetches a MainThreadExecutor from
 * the provider and passes it to SearchPresenterModule.createSearchPresenterDecorator, which
 * returns a new SearchPresenterExecutorDecorator, so each get() builds another holder with its
 * own, initially empty, view slot.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SearchPresenterDecoratorFactory
implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<DocumentListView>> {
    public final Provider<MainThreadExecutor> executorProvider;
    public final SearchPresenterModule module;

    public SearchPresenterDecoratorFactory(SearchPresenterModule searchPresenterModule, Provider<MainThreadExecutor> executorProvider) {
        this.module = searchPresenterModule;
        this.executorProvider = executorProvider;
    }

    /**
     * Only stores its arguments; the provider is not queried until get().
     */
    public static SearchPresenterDecoratorFactory create(SearchPresenterModule searchPresenterModule, Provider<MainThreadExecutor> executorProvider) {
        return new SearchPresenterDecoratorFactory(searchPresenterModule, executorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<DocumentListView> provideDecorator(SearchPresenterModule searchPresenterModule, MainThreadExecutor mainThreadExecutor) {
        // Throws a NullPointerException if the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchPresenterModule.createSearchPresenterDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<DocumentListView> get() {
        return SearchPresenterDecoratorFactory.provideDecorator(this.module, this.executorProvider.get());
    }
}
