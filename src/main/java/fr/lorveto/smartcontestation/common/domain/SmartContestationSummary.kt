/*
 * Bundles one contestation's data: the card and its type, the reason code, label and precisions,
 * the count and amount of contested operations, attachments and a disclaimer. Only amountCorrect
 * may be null.
 */
package fr.lorveto.smartcontestation.common.domain

import fr.lorveto.card.domain.CardType
import fr.lorveto.smartcontestation.attachment.domain.SmartContestationAttachment as Attachment
import java.math.BigDecimal

data class SmartContestationSummary(
    val cardName: String,
    val cardNumber: String,
    val reasonCode: String,
    val reasonLabel: String,
    val numberOperationsContested: Int,
    val amountContested: BigDecimal,
    val amountCorrect: BigDecimal?,
    val reasonPrecisions: String,
    val attachments: List<Attachment>,
    val disclaimerText: String,
    val cardType: CardType
)
