/*
 * Handles a free-text stock search. The text is cleaned, checked for length and allowed
 * characters, sent to the repository, and ranked by AssetSearchInteractor. The result is stored in
 * the shared AssetValuesHolder before the presenter shows it. A repository failure only hides the
 * loading state and leaves the stored list as it was.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.interactor

import fr.lorveto.bourse.newmarket.search.infrastructure.cleanText
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchPresenter
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchRepository
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchResult
import java.util.regex.Pattern

class SearchInteractor(private val presenter: SearchPresenter,
                       private val repository: NewMarketSearchRepository,
                       private val inMemory: AssetValuesHolder,
                       private val assetDelegateInteractor: AssetSearchInteractor) {

  companion object {
    /**
     * The pattern is anchored at both ends, and checkValidity requires the whole text to match it.
     */
    private const val SPECIAL_CHARS_REGEX = "^[ -!#-&(-+-0-:=?-Za-z\\w\"]*\$"
  }

  fun search(text: String) {
    text.cleanText().let {
      if (checkValidity(it)) {
        val searchResult = repository.searchStocks(it)
        when (searchResult) {
          is NewMarketSearchResult.Success -> {
            val searchResults = mutableListOf<NewMarketSearchAsset>()
            // Ranking gets the original text, so its length before cleaning picks the ordering
            // rule.
            searchResults.addAll(assetDelegateInteractor.searchAssets(searchResult.assetList,text))
            inMemory.valuesList = searchResults
            presenter.presentResults(inMemory.valuesList)
          }
          NewMarketSearchResult.Failure -> presenter.hideLoading()
        }
      } else {
        presenter.showLoading()
      }
    }
  }

  /**
   * Trailing spaces don't count toward the two-character minimum, so "a  " fails, but the pattern
   * checks the untrimmed text. The pattern is compiled on every call.
   */
  fun checkValidity(text: String): Boolean =
    text.trimEnd().length >= 2 && Pattern.compile(SPECIAL_CHARS_REGEX).matcher(text).matches()

}
