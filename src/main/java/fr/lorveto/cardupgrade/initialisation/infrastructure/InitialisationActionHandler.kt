/*
 * Forwards user actions to the interactor's load: selecting a card passes its contract number,
 * while refresh calls load with no argument.
 */
package fr.lorveto.cardupgrade.initialisation.infrastructure

import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationInteractor

class InitialisationActionHandler(
    private val interactor: CardUpgradeInitialisationInteractor
) {

    fun selectCard(selectedCardContractNumber: String) {
        interactor.load(selectedCardContractNumber)
    }

    fun refresh() {
        interactor.load()
    }


}
