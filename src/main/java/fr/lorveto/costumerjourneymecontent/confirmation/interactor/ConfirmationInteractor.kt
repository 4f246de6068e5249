/*
 * Reads the complaint destination held in the in-memory navigation choices and forwards it to the
 * presenter, which picks the subtitle.
 */
package fr.lorveto.costumerjourneymecontent.confirmation.interactor

import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationPresenter
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository

class ConfirmationInteractor(private val presenter: ConfirmationPresenter,
                             private val navigationChoices: InMemoryCjMecontentNavigationChoicesRepository) {

    /**
     * The destination is read at call time, so it reflects whatever was stored before present()
     * runs.
     */
    fun present() {
        presenter.showDestination(navigationChoices.complainDestination)
    }
}
