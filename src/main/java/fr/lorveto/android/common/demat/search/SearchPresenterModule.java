package fr.lorveto.android.common.demat.search;

import fr.lorveto.shared.android.MainThreadExecutor;

/**
 * Despite the "presenter" names, this module provides a DocumentListView wrapped in a main-thread
 * decorator.
 */
public class SearchPresenterModule {
    public DocumentListView unwrapSearchPresenter(com.elnovex.executordecorator.a<DocumentListView> decorator) {
        return decorator.k();
    }

    public com.elnovex.executordecorator.a<DocumentListView> createSearchPresenterDecorator(MainThreadExecutor mainThreadExecutor) {
        return new SearchPresenterExecutorDecorator(mainThreadExecutor);
    }
}
