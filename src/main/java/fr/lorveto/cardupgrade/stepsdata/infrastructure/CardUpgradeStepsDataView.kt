/*
 * Screen contract driven by the presenter: three navigation targets and one option-availability
 * flag.
 */
package fr.lorveto.cardupgrade.stepsdata.infrastructure

interface CardUpgradeStepsDataView {
    fun showOptionsScreen()
    fun showCardChoiceScreen()
    fun setEspritLibreAvailable(hasEspritLibre: Boolean)
    fun navigateToNextStep()
}
