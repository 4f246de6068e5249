/*
 * Forwards user actions from the amount and duration controls to the simulation interactor and
 * keeps no state of its own; only saveAmount changes its input before passing it on.
 */
package fr.lorveto.personalloan.updatesimulation.infrastructure

import fr.lorveto.personalloan.updatesimulation.interactor.SimulationUpdateInteractor
import java.math.BigDecimal

class AmountPresenter(private val interactor: SimulationUpdateInteractor) {

    fun onNextClicked() = interactor.showAmountError()

    fun onResetClicked() = interactor.showSavedAmount()

    fun onConfirmClicked() = interactor.resetSimulationState()

    fun onSliderChanged(value: Int) = interactor.selectSimulationByDuration(value)

    fun saveAmount(amount: String) {
        // The text is cleaned in this order: "1 500,50" becomes "1500,50", then "1500.50", then
        // 1500.50. Text that still fails to parse, such as "abc", is submitted as zero.
        val amountToSave = amount
            .removeWhitespace()
            .replaceCommaWithDot()
            .parseAmount()
        interactor.submitLoanAmount(amountToSave)
    }

    fun onCloseClicked() = interactor.restoreSavedSimulation()

    private fun String.removeWhitespace(): String = replace("\\s+".toRegex(), "")

    private fun String.replaceCommaWithDot(): String = replace(",", ".")

    private fun String.parseAmount(): BigDecimal = this.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
