package fr.lorveto.cardupgrade.stepsdata.infrastructure

import fr.lorveto.cardupgrade.stepsdata.interactor.CardUpgradeStepsDataInteractor

/**
 * The card upgrade activity's entry into the steps data flow (declared nowhere: written from the
 * activity's calls): each call forwards to the interactor, which answers through the presenter.
 */
class CardUpgradeStepsDataController(private val interactor: CardUpgradeStepsDataInteractor) {

    /** Tells the view whether the Esprit Libre step is part of the flow. */
    fun init() = interactor.checkEspritLibre()

    /** Loads the steps data, then moves on to the first step. */
    fun start() = interactor.storeResponseAndNavigate()

    /** After the card choice: the Esprit Libre step when the card has the option, else the debit type. */
    fun onStep1Clicked() = interactor.routeToNextScreen()

    /** Leaving a step drops the prices chosen in it. */
    fun onBackPressed(currentStep: Int) = interactor.clearStepLists(currentStep)
}
