/*
 * Exposes the header's single user action, a refresh, by passing it to the interactor.
 */
package fr.lorveto.cashback.enlisted.rubric.header.infrastructure

import fr.lorveto.cashback.enlisted.rubric.header.interactor.HeaderInteractor

class HeaderController(private val interactor: HeaderInteractor) {

    fun refresh() {
        interactor.refresh()
    }
}
