/*
 * Receives the update-password presenter's outcomes: the form contents, the validity of the typed
 * password, success, an error display model, or an unknown account.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword

import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileUpdatePasswordDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface UpdatePasswordView {
    fun showPasswordValidity(isValid: Boolean)

    fun showBankForm(aggregationProfileUpdatePasswordDisplayData: AggregationProfileUpdatePasswordDisplayModel)

    fun onPasswordUpdated()

    fun showError(error: ErrorDisplayModel)

    fun showBankNotFound()
}
