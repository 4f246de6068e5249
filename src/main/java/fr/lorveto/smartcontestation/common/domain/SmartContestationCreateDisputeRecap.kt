/*
 * Summary of a created dispute, from the chosen reason and contested amount to the masked card
 * number. Only the folder reference is nullable.
 */
package fr.lorveto.smartcontestation.common.domain

import java.math.BigDecimal

data class SmartContestationCreateDisputeRecap (
    val disputeFolderCreationDate: String,
    val disputeFolderReference: String?,
    val selectedReasonLabel: String,
    val selectedReasonCode: String,
    val amountContested: BigDecimal,
    val cardMaskedPan: String,
    val cardType: fr.lorveto.card.domain.CardType
)
