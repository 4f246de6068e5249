/*
 * Screen outcomes the international transfer presenter chooses between: key navigation, the two
 * prompts, an error, or the unavailable message.
 */
package fr.lorveto.android.common.profile.internationaltransfer

import fr.lorveto.shared.error.ErrorDisplayModel

interface InternationalTransferAccessView {
    fun navigateToKeyPass()
    fun showError(error: ErrorDisplayModel)
    fun showCustomerServiceCall(callCustomerViewModel: CallCustomerViewModel)
    fun showActivateKeyPass(activateKeyPassViewModel: ActivateKeyPassViewModel)
    fun showFeatureUnavailable(messageId: Int)
}
