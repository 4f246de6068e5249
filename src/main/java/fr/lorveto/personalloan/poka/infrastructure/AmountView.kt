/*
 * Callbacks the amount step implements to show the range and switch the next action on or off.
 */
package fr.lorveto.personalloan.poka.infrastructure

interface AmountView {
    fun showAmountRange(model: PersonalLoanAmountRangeDisplayModel)
    fun disableNext()
    fun enableNext()
    fun goToNextStep()
}
