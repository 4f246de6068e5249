/*
 * Dagger factory for the ValueHolder that decorates a SelectableListView. get() takes a
 * MainThreadExecutor and asks SearchListModule.createListDecorator for a new ExecutorSearchList.
 * That list posts view updates to that executor and drops them until setValue supplies a delegate.
 */
package fr.lorveto.android.common.demat.search.list;

import dagger.internal.Factory;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SearchListDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<SelectableListView>> {
    public final SearchListModule module;

    public final Provider<MainThreadExecutor> executorProvider;

    public SearchListDecoratorFactory(
            SearchListModule module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<SelectableListView> get() {
        return proxyProvideListDecorator(module, executorProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, for wiring the factory without calling new
     * directly.
     */
    public static SearchListDecoratorFactory create(
            SearchListModule module, Provider<MainThreadExecutor> executorProvider) {
        return new SearchListDecoratorFactory(module, executorProvider);
    }

    /**
     * Proxies {@link SearchListModule#createListDecorator(MainThreadExecutor)}.
     */
    public static com.elnovex.executordecorator.ValueHolder<SelectableListView> proxyProvideListDecorator(SearchListModule instance,
                                                                            MainThreadExecutor executor) {
        // The module shown always returns a new object, but a null would still be rejected here
        // with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createListDecorator(executor));
    }
}
