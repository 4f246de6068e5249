package fr.lorveto.android.common.demat.search;

public final class SearchFactory {
    /**
     * The injected SearchView2 is the decorator returned by k(), not the real view.
     */
    public static SearchView2 provideSearch(SearchModule searchModule, com.elnovex.executordecorator.a<SearchView2> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.unwrapSearch(decorator));
    }
}
