/*
 * Display callbacks for the confirmation screen: an error state or the confirmed opposition
 * details.
 */
package fr.lorveto.checkopposition.infrastructure

interface ConfirmCheckView {

    fun showError()

    fun showConfirmCheck(viewModel: ConfirmCheckViewModel)
}
