/*
 * Builds a card's status pill from its status and an optional opposition date. Known statuses get
 * a localized label from resources. Only ACTIVE gets the ACTIVE decoration, while OPPOSED, CLOSED
 * and FAILED all get INACTIVE.
 */
package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.smartcontestation.R
import fr.lorveto.smartcontestation.common.domain.CardStatus

class StatusPillViewModelBuilder(
    private val resources: Resources,
    private val dateFormatter: DateFormatter,
) {

    fun build(
        cardStatus: CardStatus,
        oppositionDate: org.threeten.bp.LocalDate?
    ): SmartContestationCreditCardStatusPillViewModel {
        return when (cardStatus) {
            CardStatus.ACTIVE -> {
                SmartContestationCreditCardStatusPillViewModel(
                    label = resources.getString(R.string.smart_contestation_card_state_active),
                    decoration = CreditCardDecoration.ACTIVE,
                )
            }
            // An opposed card is the only case whose label depends on the opposition date.
            CardStatus.OPPOSED -> {
                SmartContestationCreditCardStatusPillViewModel(
                    label = getOppositionLabel(oppositionDate),
                    decoration = CreditCardDecoration.INACTIVE,
                )
            }
            CardStatus.CLOSED -> {
                SmartContestationCreditCardStatusPillViewModel(
                    label = resources.getString(R.string.smart_contestation_card_state_closed),
                    decoration = CreditCardDecoration.INACTIVE,
                )
            }
            CardStatus.FAILED -> {
                SmartContestationCreditCardStatusPillViewModel(
                    label = resources.getString(R.string.smart_contestation_card_state_failed),
                    decoration = CreditCardDecoration.INACTIVE,
                )
            }
            else -> {
                // Any other status yields an empty label with the GONE decoration.
                SmartContestationCreditCardStatusPillViewModel(
                    label = "",
                    decoration = CreditCardDecoration.GONE,
                )
            }
        }
    }

    private fun getOppositionLabel(
        oppositionDate: org.threeten.bp.LocalDate?
    ): String {
        // With a non-null date, the formatSmallDate output fills the opposed format string. A null
        // date skips formatting and returns the contested string instead.
        return oppositionDate?.let {
            resources.getString(
                R.string.smart_contestation_card_selector_opposed__format,
                dateFormatter.formatSmallDate(it)
            )
        } ?: resources.getString(R.string.smart_contestation_card_state_contested)
    }
}
