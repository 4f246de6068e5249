/*
 * Forwards each screen event one-to-one to AssociatedServicesInteractor and holds no state of its
 * own. The names differ: loading clears the selections, refreshing presents the selected account,
 * and confirming refreshes the presentation.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import fr.lorveto.cardupgrade.associatedservices.interactor.AssociatedServicesInteractor
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

class AssociatedServicesController(
    private val interactor: AssociatedServicesInteractor
) {
    fun loadServices() {
        interactor.clearSelections()
    }

    fun refreshServices() {
        interactor.presentSelectedAccount()
    }

    fun confirmSelection() {
        interactor.refreshPresentation()
    }

    fun selectOption(selectedOption: CardUpgradeFormOptionViewModel) {
        interactor.selectOption(selectedOption)
    }

    fun unselectOption(unSelectedOption: CardUpgradeFormOptionViewModel) {
        interactor.deselectOption(unSelectedOption)
    }
}
