/*
 * Holds a SearchView2 as view and adds no behaviour.
 */
package fr.lorveto.bourse.newmarket.search

import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.SearchView2

class ResultsViewHolder(val view: SearchView2) {

}
