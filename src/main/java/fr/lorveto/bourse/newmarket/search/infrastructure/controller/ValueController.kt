/*
 * Submits a value for a search across all types, handing the string to the interactor unchanged.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.controller

import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.MultiTypeSearchInteractor

class ValueController(private val interactor: MultiTypeSearchInteractor) {
    fun submit(value: String){
        interactor.searchAllTypes(value = value)
    }
}
