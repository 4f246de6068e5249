/*
 * Static setters that write the presenter holder and the search controller into a
 * DematSearchFormActivity's public fields. onStart needs both of these dependencies.
 */
package net.norvemex.mescomptes.demat.search;

import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;

public final class DematSearchFormInjector {
  public static void setPresenter(
      DematSearchFormActivity instance, com.elnovex.executordecorator.ValueHolder<SearchView2> presenter) {
    instance.presenter = presenter;
  }

  public static void setSearchController(
      DematSearchFormActivity instance, SearchDateListener searchController) {
    instance.searchController = searchController;
  }
}
