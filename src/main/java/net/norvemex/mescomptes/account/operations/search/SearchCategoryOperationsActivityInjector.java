/*
 * Static setters that store an injected search service and presenter holder in the activity's
 * public fields, with no null checks. The activity's onStart, onStop and listeners read both
 * fields.
 */
package net.norvemex.mescomptes.account.operations.search;

import fr.lorveto.android.common.account.search.SearchCallbacks;
import fr.lorveto.android.common.account.search.SearchView2;

public final class SearchCategoryOperationsActivityInjector {

    public static void setSearchService( SearchCategoryOperationsActivity instance, SearchCallbacks service ){
        instance.searchService = service;
    }

    public static void setPresenter( SearchCategoryOperationsActivity instance, com.elnovex.executordecorator.ValueHolder<SearchView2> presenter ){
        instance.presenter = presenter;
    }
}
