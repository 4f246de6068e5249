/*
 * Receives the flat display model built by ResultsPresenter.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel

interface ResultsView {
    fun showResults(displayModel: SearchDisplayModel)
}
