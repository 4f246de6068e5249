/*
 * Defines what the online-payment callback can drive on screen: an error, progress visibility, and
 * a message with its title, both given as string resource ids.
 */
package fr.lorveto.android.common.card.onlinePayment

import androidx.annotation.StringRes
import fr.lorveto.shared.error.ErrorDisplayModel

interface OnlinePaymentView {

    fun showError(error: ErrorDisplayModel)

    fun setProgressVisible(visible: Boolean)

    fun showMessage(@StringRes messageRes: Int, @StringRes titleRes: Int)

}
