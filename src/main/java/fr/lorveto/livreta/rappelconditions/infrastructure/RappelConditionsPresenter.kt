/*
 * Turns a RappelConditionsResult into calls on RappelConditionsView. For a success it formats the
 * date, rate and cap amount into localized strings and converts each complementary document into a
 * PDF item. It then passes the resulting view model to the view. The two non-success outcomes map
 * to the error display methods the view inherits from LivretaView.
 */
package fr.lorveto.livreta.rappelconditions.infrastructure

import android.content.res.Resources
import fr.lorveto.livreta.R
import fr.lorveto.livreta.rappelconditions.domain.RappelConditionsResult
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.exhaustive

class RappelConditionsPresenter constructor(
        private val view: RappelConditionsView,
        private val currencyFormatter: CurrencyFormatter,
        private val resources: Resources
) {

    /**
     * Each result leads to exactly one view call. A null document list stays null in the view
     * model, and an empty one stays empty.
     */
    fun render(response: RappelConditionsResult) {
        when(response) {
            is RappelConditionsResult.Success -> {
                val livretAInfo = response.livretAInfo
                val date = resources.getString(R.string.livret_a_rappel_conditions_date, livretAInfo.date)
                val rate = resources.getString(R.string.livret_a_rappel_conditions_rate, livretAInfo.rate)
                // The cap amount is formatted by the currency formatter before being inserted into
                // the localized template.
                val capAmount = resources.getString(R.string.livret_a_rappel_conditions_cap_amount, currencyFormatter.formatInteger(livretAInfo.capAmount))
                val complementaryPdfs = response.complementaryDocuments?.map { complementaryDocument ->
                    LivretARappelConditionsViewModel.PdfItemViewModel(
                            itemLabel = complementaryDocument.text,
                            itemPdfUrl = complementaryDocument.documentUrl
                    )
                }

                val viewModel = LivretARappelConditionsViewModel(
                        date = date,
                        rate = rate,
                        capAmount = capAmount,
                        complementaryDocuments = complementaryPdfs
                )
                view.showRappelConditions(viewModel)
            }
            is RappelConditionsResult.FailureWithMessage
            -> view.showErrorMessage(response.message)
            // A success with no conditions is shown as a generic error, not as an empty screen.
            RappelConditionsResult.NoConditions
            -> view.showGenericError()
        }.exhaustive
    }

    /**
     * Holds display-ready strings only, so the view does no formatting.
     */
    data class LivretARappelConditionsViewModel constructor(
            val date: String,
            val rate: String,
            val capAmount: String,
            val complementaryDocuments: List<PdfItemViewModel>?
    ) {
        data class PdfItemViewModel(
                val itemLabel: String,
                val itemPdfUrl: String
        )
    }
}
