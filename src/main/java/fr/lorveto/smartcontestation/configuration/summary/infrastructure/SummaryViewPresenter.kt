/*
 * Maps a SmartContestationSummary into a SummaryViewModel and pushes it to SummaryView, taking
 * text from Android resources and formatting amounts with CurrencyFormatter. It also relays the
 * submit-enabled state and the loading-error case to the same view.
 */
package fr.lorveto.smartcontestation.configuration.summary.infrastructure

import android.content.res.Resources
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import fr.lorveto.smartcontestation.common.domain.SmartContestationSummary
import fr.lorveto.smartcontestation.common.infrastructure.ReasonCodeMapper

class SummaryViewPresenter(private val view: SummaryView,private val resources: Resources) {
    companion object {
        // Reason codes for which the card is shown as automatically opposed
        val ignoredCodes = listOf("M006", "M002", "M001")
    }

    /**
     * Inserts one of two resource texts into the card-name format string: the free-info text for
     * the two virtual card types, and the affiliation-info text for every other CardType.
     */
    private fun cardLabel(cardType: CardType): String = resources.getString(
            R.string.full_fragments_summary_card_name,
            when (cardType) {
                CardType.VIRTUAL_HELLO_PRIME, CardType.VIRTUAL_MES_COMPTES -> resources.getString(R.string.full_fragments_summary_card_free_info)
                else                                                       -> resources.getString(R.string.full_fragments_summary_card_affiliation_info)
            }
    )

    fun showSummary(summaryEntity: SmartContestationSummary){

        // An unmapped code yields no resource id, and the label then falls back to an empty
        // string. This label feeds only the attachment models, while the view model's reasonLabel
        // comes from the entity.
        val reasonLabel = ReasonCodeMapper.reasonLabelResId(summaryEntity.reasonCode)?.let {
            resources.getString(it)
        } ?: ""

        val attachmentViewModel : List<AttachmentViewModel> = summaryEntity.attachments
                .map { AttachmentViewModel(reasonLabel,it.idAttachment,it.file)}

        // A null amountCorrect gives an empty string and showAmountCorrect false. The auto-opposed
        // flag is true only for codes listed in ignoredCodes, so M002 gives true.
        val summary = SummaryViewModel(
                cardName = summaryEntity.cardName,
                cardNumber = summaryEntity.cardNumber,
                reasonLabel = summaryEntity.reasonLabel,
                numberOperationsContested = summaryEntity.numberOperationsContested.toString(),
                amountContested = CurrencyFormatter().formatNumberWithoutCurrency(summaryEntity.amountContested),
                amountCorrect = summaryEntity.amountCorrect?.let { CurrencyFormatter().formatNumberWithoutCurrency(it) } ?: "",
                showAmountCorrect = summaryEntity.amountCorrect != null,
                reasonPrecisions = summaryEntity.reasonPrecisions,
                attachments = attachmentViewModel,
                disclaimerText = summaryEntity.disclaimerText,
                autoOpposedCardInfoVisible = summaryEntity.reasonCode in ignoredCodes,
                opposedCardWarningMessage = cardLabel(summaryEntity.cardType)
        )

        view.renderSummary(summary)
    }

    /**
     * On a load failure the loader is hidden, and no error text reaches the view.
     */
    fun showLoadingError(){
        view.hideLoader()
    }

    fun setSubmitEnabled(isEnabled: Boolean){
        view.setSubmitEnabled(isEnabled)
    }
}
