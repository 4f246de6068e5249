/*
 * Holds a GroupedSearchView as view and adds no behaviour.
 */
package fr.lorveto.bourse.newmarket.search

import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchView

class FilterViewHolder(val view: GroupedSearchView) {
}
