/*
 * Callbacks a search screen reports: query edits, filter changes with a back flag, and results
 * tagged with a category.
 */
package fr.lorveto.android.common.account.search;

public interface SearchCallbacks {

    void onQueryChanged(String query);

    void onFilterChanged(String query, boolean isBack);

    void onSearchResult(String query, String category);

}
