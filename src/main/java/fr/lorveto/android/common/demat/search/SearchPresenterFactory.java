/*
 * Provides the DocumentListView by unwrapping the injected holder through SearchPresenterModule,
 * failing with a NullPointerException on null.
 */
package fr.lorveto.android.common.demat.search;

public final class SearchPresenterFactory {
    /**
     * Returns the decorator itself, through getDecorated(), as the DocumentListView.
     */
    public static DocumentListView provideSearchPresenter(SearchPresenterModule searchPresenterModule, com.elnovex.executordecorator.ValueHolder<DocumentListView> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchPresenterModule.unwrapSearchPresenter(decorator));
    }
}
