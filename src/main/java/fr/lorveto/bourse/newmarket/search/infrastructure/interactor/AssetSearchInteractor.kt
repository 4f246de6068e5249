/*
 * Ranks the assets returned by a search against the typed text. filterAssets picks symbol, ISIN or
 * short-name matches and sorts each list with the shared comparator. searchAssets builds all three
 * lists plus the whole input in sorted order, joins them in an order chosen by the text length,
 * and drops repeats. Every distinct input asset therefore appears exactly once, with the chosen
 * matches moved to the front.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.interactor

import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

class AssetSearchInteractor {

  /**
   * Wraps compareAssets so that filterAssets and the unfiltered tail in searchAssets use the same
   * ordering.
   */
  private val comparator =
    Comparator { first: NewMarketSearchAsset, second: NewMarketSearchAsset ->
      compareAssets(first, second)
    }

  // Assets on markets 33 to 35 come first, ordered by market id; ties and the rest are ordered by short name.
  private fun compareAssets(
    first: NewMarketSearchAsset,
    second: NewMarketSearchAsset
  ): Int =
    when {
      isTargetMarket(first.market.id) && !isTargetMarket(second.market.id) -> -1
      !isTargetMarket(first.market.id) && isTargetMarket(second.market.id) -> 1
      // When both assets are on target markets with different ids, the lower id comes first:
      // market 33 sorts before 34 because 34.compareTo(33) is positive. Equal ids fall through to
      // the short-name order.
      isTargetMarket(first.market.id) && isTargetMarket(second.market.id) && first.market.id != second.market.id -> first.market.id.compareTo(second.market.id)
      else -> first.instrument.shortName.compareTo(second.instrument.shortName, ignoreCase = true)
    }

  /**
   * Only ids 33, 34 and 35 count as priority markets.
   */
  fun isTargetMarket(marketId: Int): Boolean {
    return marketId == 33 || marketId == 34 || marketId == 35
  }

  /**
   * A symbol must equal the text, ignoring case, while an ISIN or short name only needs to start
   * with it. With an empty match, every asset passes the ISIN and label filters.
   */
  fun filterAssets(assetList: List<NewMarketSearchAsset>,
                   match: String,
                   searchField: SearchField):
      List<NewMarketSearchAsset> = when (searchField) {
    SearchField.SYMBOL -> assetList.filter { it.symbol.equals(match, ignoreCase = true) }
    SearchField.ISIN -> assetList.filter { it.instrument.isin.startsWith(match, ignoreCase = true) }
    SearchField.LABEL -> assetList.filter { it.instrument.shortName.startsWith(match, ignoreCase = true) }
  }
      .sortedWith(comparator)

  // Which matches are put first depends on the length of the searched text.
  fun searchAssets(list : List<NewMarketSearchAsset>, text : String): List<NewMarketSearchAsset> {
    val matchingSymbols = filterAssets(list, text, SearchField.SYMBOL)
    val matchingIsins = filterAssets(list, text, SearchField.ISIN)
    val matchingLabels = filterAssets(list, text, SearchField.LABEL)
    // Contains every input asset, so distinct() below keeps each asset once, and the earlier,
    // higher-priority copy wins.
    val otherSorted = list
      .sortedWith(comparator)
    return when {
      // Length is that of the text as passed in. For example, "AAPL" (4 characters) with one asset
      // whose symbol is AAPL gives that asset, then ISIN and label prefix hits, then everything
      // else.
      text.length <= 5 -> {
        when {
          matchingSymbols.isNotEmpty() -> {
            when {
              // Several symbol matches skip the ISIN and label lists, so only the symbol matches
              // come before the full sorted list.
              matchingSymbols.size == 1 -> {
                (matchingSymbols + matchingIsins + matchingLabels + otherSorted).distinct()
              }
              else -> (matchingSymbols + otherSorted).distinct()
            }
          }
          else -> (matchingIsins + matchingLabels + otherSorted).distinct()
        }
      }
      // Text of 6 to 12 characters skips symbol matches entirely, so only ISIN and label hits
      // lead.
      text.length in 6..12 -> (matchingIsins + matchingLabels + otherSorted).distinct()
      else -> (matchingLabels + otherSorted).distinct()
    }
  }
}
