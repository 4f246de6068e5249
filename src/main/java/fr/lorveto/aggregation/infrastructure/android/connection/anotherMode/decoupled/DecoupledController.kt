/*
 * Passes the user's numeric choice to DecoupledConnectionInteractor: submitChoice calls the
 * interactor's cancel and cancelChoice calls its validate, each with the choice unchanged.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled

import fr.lorveto.aggregation.interactor.connection.anotherMode.decoupled.DecoupledConnectionInteractor

class DecoupledController(private val interactor: DecoupledConnectionInteractor) {
    fun submitChoice(choice: Int) {
        interactor.cancel(choice)
    }

    fun cancelChoice(choice: Int) {
        interactor.validate(choice)
    }
}
