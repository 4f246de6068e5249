package fr.lorveto.android.common.demat.search.list;

import fr.lorveto.shared.android.MainThreadExecutor;

/**
 * Module to DI some lists in search view
 */
public class SearchListModule {

    /**
     * Provide a decorator to use a list in an executor
     * @param mainThreadExecutor the main thread executor
     * @return the list decorator
     */
    public com.elnovex.executordecorator.ValueHolder<SelectableListView> createListDecorator(MainThreadExecutor mainThreadExecutor) {

        // The decorator runs list updates on the main thread executor. It starts with no delegate
        // until setValue() is called.
        return new ExecutorSearchList(mainThreadExecutor);
    }

    /**
     * Instantiate the SelectableListView type expected from the decorator
     * @param listDecorator the list decorator
     * @return the SelectableListView
     */
    public SelectableListView getView(com.elnovex.executordecorator.ValueHolder<SelectableListView> listDecorator) {

        // This returns the decorator itself, so callers can use the view before the real view is
        // attached.
        return listDecorator.getDecorated();
    }
}
