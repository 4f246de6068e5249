package fr.lorveto.android.common.demat.search;

public final class SearchPresenterFactory
implements dagger.internal.b<DocumentListView> {
    /**
     * Returns the decorator itself, through k(), as the DocumentListView.
     */
    public static DocumentListView provideSearchPresenter(SearchPresenterModule searchPresenterModule, com.elnovex.executordecorator.a<DocumentListView> decorator) {
        return dagger.internal.c.e(searchPresenterModule.unwrapSearchPresenter(decorator));
    }
}
