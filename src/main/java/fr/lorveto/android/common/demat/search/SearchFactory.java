package fr.lorveto.android.common.demat.search;

public final class SearchFactory
implements dagger.internal.b<SearchView2> {
    /**
     * The injected SearchView2 is the decorator returned by k(), not the real view.
     */
    public static SearchView2 provideSearch(SearchModule searchModule, com.elnovex.executordecorator.a<SearchView2> decorator) {
        return dagger.internal.c.e(searchModule.unwrapSearch(decorator));
    }
}
