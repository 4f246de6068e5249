/*
 * Holds a ResultsView as view and adds no behaviour.
 */
package fr.lorveto.bourse.newmarket.search

import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.ResultsView

class SearchViewHolder(val view: ResultsView) {

}
