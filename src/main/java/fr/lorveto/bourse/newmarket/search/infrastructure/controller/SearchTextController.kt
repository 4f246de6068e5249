/*
 * Passes search text straight to the search interactor; this controller does no trimming or
 * empty-text check.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.controller

import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.SearchInteractor

class SearchTextController(private val searchInteractor: SearchInteractor) {

    fun search(text: String){
        searchInteractor.search(text)
    }

}
