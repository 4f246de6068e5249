/*
 * The init presenter calls one of the two confirmations, then the zero warning if fees are zero.
 */
package fr.lorveto.pisp.validation.init.infrastructure

interface InitView {

    fun showConfirmation(displayModel: PispDisplayModel)

    fun showZeroAmountWarning()

    fun showVariablePaymentConfirmation(displayModel: PispDisplayModel)
}
