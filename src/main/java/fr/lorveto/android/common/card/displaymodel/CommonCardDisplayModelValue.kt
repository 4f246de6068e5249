/*
 * A serializable bundle of one card's display data: names, numbers, debit type with its indicator
 * colour, expiry, opposition state and visual resource id.
 */
package fr.lorveto.android.common.card.displaymodel

import java.io.Serializable

data class CommonCardDisplayModelValue(
        val cardName: String?,
        val accountId: String,
        val cardNumber: String?,
        val ownerName: String,
        val ownerNameAccessibility: String,
        val bearerName: String?,
        val debitType: String?,
        val debitTypeIndicatorColor: Int,
        val debitTypeAccessibility: String?,
        val accountName: String?,
        val accountNumber: String?,
        val expirationDate: String,
        val isOpposed: Boolean,
        var oppositionDate: String?,
        val cardId: String,
        val shouldDisplayCeilings: Boolean,
        val visualResId: Int,
        val isVirtual: Boolean,
        val numContratCarte: String
): Serializable
