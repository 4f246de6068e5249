/*
 * Forwards each navigation and option-availability call straight to the view, one to one, with no
 * logic of its own.
 */
package fr.lorveto.cardupgrade.stepsdata.infrastructure

class CardUpgradeStepsDataPresenter(
    val view: CardUpgradeStepsDataView
) {
    fun setEspritLibreAvailable(hasEspritLibre: Boolean) =
        view.setEspritLibreAvailable(hasEspritLibre)

    fun showOptionsScreen() = view.showOptionsScreen()

    fun showCardChoiceScreen() = view.showCardChoiceScreen()

    fun navigateToNextStep() = view.navigateToNextStep()

}
