/*
 * Display contract for search: a list of operations, an error whose argument is marked not null,
 * or a no-result model shown through showAccountDetails.
 */
package fr.lorveto.android.common.account.search;

import fr.lorveto.android.common.account.displaymodel.SearchNoResultDisplayModel;
import fr.lorveto.android.common.account.displaymodel.SearchOperationsDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public interface SearchView2 {

    void showAccountList(SearchOperationsDisplayModel searchOperationsDisplayModel);

    void showError(@NotNull ErrorDisplayModel errorDisplayModel);

    void showAccountDetails(SearchNoResultDisplayModel searchNoResultDisplayModel);
}
