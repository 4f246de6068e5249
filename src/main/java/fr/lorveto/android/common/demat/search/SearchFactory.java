package fr.lorveto.android.common.demat.search;

public final class SearchFactory {
    /**
     * The injected SearchView2 is the decorator returned by getDecorated(), not the real view.
     */
    public static SearchView2 provideSearch(SearchModule searchModule, com.elnovex.executordecorator.ValueHolder<SearchView2> decorator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(searchModule.unwrapSearch(decorator));
    }
}
