/*
 * Callbacks a savings account screen receives for its buttons and its loading state.
 */
package fr.lorveto.android.common.hubsavings

interface SavingsAccountActions {
    fun onCloseClicked()

    fun onHelpClicked()

    fun onRetryClicked()

    fun onShowStatement()

    fun setLoading(isLoading: Boolean)
}
