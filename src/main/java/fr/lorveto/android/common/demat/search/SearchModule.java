package fr.lorveto.android.common.demat.search;

import fr.lorveto.shared.android.MainThreadExecutor;

/**
 * Provides the search view as a main-thread decorator, which is unwrapped through getDecorated().
 */
public class SearchModule {
    public SearchView2 unwrapSearch(com.elnovex.executordecorator.ValueHolder<SearchView2> decorator) {
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<SearchView2> createSearchDecorator(MainThreadExecutor mainThreadExecutor) {
        return new SearchExecutorDecorator(mainThreadExecutor);
    }
}
