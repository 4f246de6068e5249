/*
 * Declares what the amount screen must render: helper or error text for each field, prefilled
 * values that may be null, and the next-button state.
 */
package fr.lorveto.personalloan.nonpoka.amount.infrastructure

interface AmountView {

    fun showAmountError(message: String)

    fun showAmountHelper(message: String)

    fun showDurationError(message: String)

    fun showDurationHelper(message: String)

    fun showSelection(amount: String?, duration: String?)

    fun setNextEnabled(enabled: Boolean)
}
