/*
 * Turns a FullRib into a flat RibDisplayModel. Each optional part (rib, iban, bic, owner) is
 * folded in by its own copy step, so a missing part leaves its fields null.
 */
package fr.lorveto.sharerib.detail.presentation

import fr.lorveto.sharerib.detail.domain.FullRib

class RibDisplayMapper {
    fun toDisplayModel(fullRib: FullRib): RibDisplayModel {
        // Starts from an all-null model, and each let returns an updated copy or the model
        // unchanged. Every step writes different fields, so the order of the steps does not change
        // the result.
        return RibDisplayModel().let { model ->
            fullRib.rib?.let { rib ->
                model.copy(
                    bankCode = rib.bankCode,
                    agencyCode = rib.agencyCode,
                    accountNumber = rib.accountNumber,
                    ribKey = rib.ribKey,
                    fullRib = rib.fullRib,
                )
            } ?: model
        }.let { model ->
            fullRib.iban?.let { iban -> model.copy(iban = iban.formatWithSpaces()) } ?: model
        }.let { model ->
            fullRib.bic?.let { bic ->
                model.copy(
                    bicNumber = bic.bicValue,
                    housingAgency = bic.housingAgency,
                )
            } ?: model
        }.let { model ->
            fullRib.owner?.let { owner -> model.copy(accountOwnerName = owner.ownerName) } ?: model
        }
    }

    // Splits the text into groups of four characters separated by spaces.
    fun String.formatWithSpaces(): String {
        // The last group can be shorter: 27 characters give six groups of four and one group of
        // three.
        return chunked(4).joinToString(" ")
    }

    companion object {}
}
