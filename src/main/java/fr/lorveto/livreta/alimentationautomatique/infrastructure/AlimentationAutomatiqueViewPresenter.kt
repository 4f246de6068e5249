/*
 * Converts repository results and amount limits into text and view-model values, then pushes them
 * to the view. presentResponse maps the loaded data into a ViewModel built from id/label pairs.
 * presentSubscription reports the created identifier or an error. Both branch on the same three
 * result kinds. Amount messages come from string resources with the limits substituted in.
 */
package fr.lorveto.livreta.alimentationautomatique.infrastructure

import android.content.res.Resources
import fr.lorveto.livreta.R
import fr.lorveto.livreta.alimentationautomatique.domain.AlimentationAutomatiqueResponse
import fr.lorveto.livreta.common.domain.LivretAValidationSouscription
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.exhaustive
import org.threeten.bp.LocalDate

class AlimentationAutomatiqueViewPresenter(private val resources: Resources,
                                           private val dateFormatter: DateFormatter,
                                           private val view: AlimentationAutomatiqueView) {

    /**
     * The nested Account and Frequency types shadow the domain ones, so the view only ever
     * receives id/label strings. Null fields mean the selection is unset.
     */
    data class ViewModel(val wantAlimAuto: Boolean?,
                         val selectedAmount: String?,
                         val selectedDate: String?,
                         val selectedAccount: Account?,
                         val selectedFrequency: Frequency?,
                         val frequencies: List<Frequency>,
                         val accounts: List<Account>) {


        data class Frequency(val id: String, val label: String)

        data class Account(val id: String, val label: String)

    }

    fun presentResponse(response: Result<AlimentationAutomatiqueResponse>) {
        // Because the when is used as an expression through .exhaustive, it must cover every
        // result subtype.
        when (response) {
            is Result.Success -> view.showContent(response.responseValue.toViewModel())
            is Result.SpecificFailure -> view.showErrorMessage(response.message)
            is Result.GeneralFailure -> view.showGenericError()
        }.exhaustive
    }

    /**
     * The domain Frequency key becomes the ViewModel id. BigDecimal.toString keeps the scale, so
     * 150.50 stays "150.50".
     */
    private fun AlimentationAutomatiqueResponse.toViewModel() =
        ViewModel(
            wantAlimAuto = wantAlimAuto,
            selectedAmount = amount?.toString(),
            selectedDate = date?.let { dateFormatter.formatSmallDate(it) },
            selectedAccount = selectedAccount?.let { ViewModel.Account(it.id, it.label) },
            selectedFrequency = selectedFrequency?.let { ViewModel.Frequency(it.key, it.label) },
            frequencies = frequencies.map { ViewModel.Frequency(it.key, it.label) },
            accounts = accounts.map { ViewModel.Account(it.id, it.label) }
        )

    fun setSubmitEnabled(enabled: Boolean) {
        view.setSubmitEnabled(enabled)
    }

    fun showSelectedDate(date: LocalDate) {
        view.showSelectedDate(dateFormatter.formatSmallDate(date))
    }

    fun showMaximumAmountError(maximumAmount: Int) {
        val message = resources.getString(R.string.maximum_amount_error, maximumAmount)
        view.showMessage(message)
    }

    fun showMinimumAmountError(minimumAmount: Int) {
        val message = resources.getString(R.string.minimum_amount_error, minimumAmount)
        view.showMessage(message)
    }

    /**
     * Unlike the single-limit errors, this goes to showAmountRangeMessage, with the minimum
     * filling the first format argument and the maximum the second.
     */
    fun showAmountRangeError(minimumAmount: Int, maximumAmount: Int) {
        val message = resources.getString(R.string.amount_range_error, minimumAmount, maximumAmount)
        view.showAmountRangeMessage(message)
    }

    fun presentSubscription(response: Result<LivretAValidationSouscription>) {
        when (response) {
            is Result.Success -> view.showSubscriptionId(response.responseValue.gccId)
            is Result.SpecificFailure -> view.showSubscriptionError(response.message)
            is Result.GeneralFailure -> view.showSubscriptionFailure()
        }.exhaustive
    }

}
