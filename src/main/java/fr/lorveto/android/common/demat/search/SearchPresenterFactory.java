package fr.lorveto.android.common.demat.search;

public final class SearchPresenterFactory {
    /**
     * Returns the decorator itself, through k(), as the DocumentListView.
     */
    public static DocumentListView provideSearchPresenter(SearchPresenterModule searchPresenterModule, com.elnovex.executordecorator.a<DocumentListView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchPresenterModule.unwrapSearchPresenter(decorator));
    }
}
