/*
 * Dagger factory for the SearchView2 value holder: each get() pulls a MainThreadExecutor from the
 * provider and asks SearchModule.createSearchDecorator for a holder, which builds a new
 * SearchExecutorDecorator each time.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SearchDecoratorFactory
implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<SearchView2>> {
    public final Provider<MainThreadExecutor> executorProvider;
    public final SearchModule module;

    public SearchDecoratorFactory(SearchModule searchModule, Provider<MainThreadExecutor> executorProvider) {
        this.module = searchModule;
        this.executorProvider = executorProvider;
    }

    /**
     * Only stores the module and provider; no executor is requested until get() runs.
     */
    public static SearchDecoratorFactory create(SearchModule searchModule, Provider<MainThreadExecutor> executorProvider) {
        return new SearchDecoratorFactory(searchModule, executorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<SearchView2> provideDecorator(SearchModule searchModule, MainThreadExecutor mainThreadExecutor) {
        // A null holder from the module ends in a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.createSearchDecorator(mainThreadExecutor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<SearchView2> get() {
        return SearchDecoratorFactory.provideDecorator(this.module, this.executorProvider.get());
    }
}
