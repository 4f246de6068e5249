/*
 * Holds one zone row as built by the presenter: heading, country label, selection and search
 * visibility.
 */
package fr.lorveto.android.common.card.foreignpayment

import fr.lorveto.core.entity.card.ceiling.CeilingZone

data class CardForeignPaymentViewModel(
        val zone: CeilingZone,
        val continent: String,
        val countries: String,
        val isChecked: Boolean,
        val isVisible: Boolean
)
