package fr.lorveto.bourse.newmarket.search.infrastructure.interactor

enum class SearchField {
  /**
   * Each field is matched differently in AssetSearchInteractor.filterAssets.
   */
  SYMBOL,
  ISIN,
  LABEL
}
