package net.norvemex.mescomptes.account.card.opposition

import fr.lorveto.android.common.card.displaymodel.CardDisplayModel
import fr.lorveto.card.domain.opposition.OppositionReason

/**
 * Display model for Green card opposition
 */
data class GreenCardOppositionDisplayModel(
    val francePhoneNumberDrawable: Int,
    val francePhoneNumber: Int,
    val francePhoneNumberAccessibility: Int,
    val foreignPhoneNumberDrawable: Int,
    val foreignPhoneNumber: Int,
    val foreignPhoneNumberAccessibility: Int,
    val cardNumber: String,
    val cardId: String,
    val reasons: List<OppositionReason>
) : CardDisplayModel
