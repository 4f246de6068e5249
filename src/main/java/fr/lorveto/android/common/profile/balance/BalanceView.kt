/*
 * Receives the balance presenter's results: a confirmation after saving the preview flag, an error
 * model, or the loaded settings model.
 */
package fr.lorveto.android.common.profile.balance

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface BalanceView {
    fun showUpdateSuccess()

    fun showError(errorDisplayModel: ErrorDisplayModel)

    fun showBalance(displayModel: AccountWeatherAndBalanceDisplayModel)
}
