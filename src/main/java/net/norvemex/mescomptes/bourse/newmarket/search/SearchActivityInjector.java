/*
 * Writes the two controllers built for the search screen directly into the activity's controller
 * and valueDetailsController fields. The component calls these two setters last, after all
 * base-type fields have been set.
 */
package net.norvemex.mescomptes.bourse.newmarket.search;

public final class SearchActivityInjector {
  public static void setSearchController(NewMarketSearchActivity instance,
      fr.lorveto.bourse.newmarket.search.infrastructure.controller.SearchTextController searchController) {
    instance.controller = searchController;
  }

  public static void setDetailController(NewMarketSearchActivity instance,
      fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController valueDetailsController) {
    instance.valueDetailsController = valueDetailsController;
  }
}
