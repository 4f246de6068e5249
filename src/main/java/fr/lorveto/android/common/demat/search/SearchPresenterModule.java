/*
 * Creates the SearchPresenterExecutorDecorator around the MainThreadExecutor and unwraps any
 * holder through its getDecorated, which for that decorator is the decorator itself.
 */
package fr.lorveto.android.common.demat.search;

import fr.lorveto.shared.android.MainThreadExecutor;

public class SearchPresenterModule {
    public DocumentListView unwrapSearchPresenter(com.elnovex.executordecorator.ValueHolder<DocumentListView> decorator) {
        return decorator.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<DocumentListView> createSearchPresenterDecorator(MainThreadExecutor mainThreadExecutor) {
        return new SearchPresenterExecutorDecorator(mainThreadExecutor);
    }
}
