/*
 * Turns a created-dispute recap, or a network error, into display models and hands them to
 * CreateDisputeView. The creation date is parsed, then formatted with its hour. The amount is
 * shown without its sign, and a blank folder reference falls back to a default text. The info text
 * and whether card sections appear both depend on the application name and on whether the reason
 * code is in the restricted list.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.infrastructure

import android.content.res.Resources
import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.SmartContestationCreateDisputeRecap as CreateDisputeRecap
import fr.lorveto.smartcontestation.common.error.ContestationErrorHandler

class CreateDisputePresenter(
    private val view: CreateDisputeView,
    private val errorPresenter: ContestationErrorHandler,
    private val currencyFormatter: CurrencyFormatter,
    private val localDateConverter: LocalDateConverter,
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val applicationName: ApplicationName
) {
    fun showError(exception: NetworkException) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun presentRecap(disputeRecap: CreateDisputeRecap) {
        val headerRow = dateFormatter.formatShortDateWithHourNullable(localDateConverter.parseDateTime(disputeRecap.disputeFolderCreationDate))

        view.showRecap(SmartContestationCreateDisputeRecapViewModel(
            disputeFolderCreationDate = headerRow,
            disputeFolderReference = resolveFolderReference(disputeRecap.disputeFolderReference),
            selectedReasonLabel = disputeRecap.selectedReasonLabel,
            amountContested = currencyFormatter.formatCurrency(disputeRecap.amountContested.abs()),
            disputeInfo = buildDisputeInfo(disputeRecap),
            displayCardSections = isReasonAllowed(disputeRecap.selectedReasonCode)
        ))
    }

    fun isReasonAllowed(selectedReasonCode: String?): Boolean {
        // Returns false only when the app is MESCOMPTES and the code is restricted. For example,
        // "M002" in MESCOMPTES gives false and hides the card sections, while "M002" in any other
        // app gives true. A null code is never in the list, so it always gives true.
        return !((applicationName.value == ApplicationName.MESCOMPTES.value) && selectedReasonCode in mesRestrictedReasonCodes)
    }

    private fun buildDisputeInfo(disputeRecap: CreateDisputeRecap): String {
        // Gives four outcomes. In MESCOMPTES, a restricted reason gets either the virtual-card
        // text or the plain-card text, both with the masked PAN. Other MESCOMPTES reasons get
        // generic text without a card. Every other app gets the masked PAN plus a card type label.
        return if (applicationName.value == ApplicationName.MESCOMPTES.value) {
            if (disputeRecap.selectedReasonCode in mesRestrictedReasonCodes) {
                if (disputeRecap.cardType == CardType.VIRTUAL_MES_COMPTES ) {
                    resources.getString(R.string.dispute_info_restricted_reason_virtual_card, disputeRecap.cardMaskedPan)
                } else {
                    resources.getString(R.string.dispute_info_restricted_reason, disputeRecap.cardMaskedPan)
                }
            } else
                resources.getString(R.string.dispute_info)
        } else {
            resources.getString(
                R.string.dispute_info_with_card,
                disputeRecap.cardMaskedPan,
                when (disputeRecap.cardType) {
                    // Only VIRTUAL_HELLO_PRIME gets the virtual label on this path.
                    // VIRTUAL_MES_COMPTES and any other type get the default label.
                    CardType.VIRTUAL_HELLO_PRIME -> resources.getString(R.string.card_type_virtual)
                    else -> resources.getString(R.string.card_type_default)
                }
            )
        }
    }

    private fun resolveFolderReference(disputeFolderReference: String?): String {
        // Null, empty or whitespace-only references all fall back to the default folder reference
        // string.
        return if (!disputeFolderReference.isNullOrBlank())
            disputeFolderReference
        else
            resources.getString(R.string.default_dispute_folder_reference)
    }

    companion object {
        // Reason codes for which the card sections are hidden in the MESCOMPTES application
        val mesRestrictedReasonCodes = listOf("M006", "M002", "M001")
    }
}
