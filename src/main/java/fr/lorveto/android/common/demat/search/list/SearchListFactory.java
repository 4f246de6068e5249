/*
 * Dagger factory that turns the list decorator holder into the SelectableListView that presenters
 * receive. get() fetches a holder and returns its getDecorated(), which ExecutorSearchList answers
 * with itself. A view obtained this way reaches a real list only once setValue is called on that
 * same holder instance.
 */
package fr.lorveto.android.common.demat.search.list;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchListFactory implements Factory<SelectableListView> {
    private final SearchListModule module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<SelectableListView>> listDecoratorProvider;

    public SearchListFactory(
            SearchListModule module,
            Provider<com.elnovex.executordecorator.ValueHolder<SelectableListView>> listDecoratorProvider) {
        this.module = module;
        this.listDecoratorProvider = listDecoratorProvider;
    }

    @Override
    public SelectableListView get() {
        return proxyProvideList(module, listDecoratorProvider.get());
    }

    /**
     * Proxies {@link SearchListModule#getView(com.elnovex.executordecorator.ValueHolder)}.
     */
    public static SelectableListView proxyProvideList(SearchListModule instance,
                                                      com.elnovex.executordecorator.ValueHolder<SelectableListView> listDecorator) {
        // A null from getDecorated() becomes a NullPointerException instead of an injected null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView(listDecorator));
    }
}
