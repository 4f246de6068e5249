package fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure

import androidx.annotation.DrawableRes

/**
 * This denotes a view model to be sent to UI to display the different cards.
 */
data class SmartContestationCreditCardEntryViewModel(
    val id: String,
    val maskedPan: String,
    val expirationDate: String,
    val productType: String,
    @DrawableRes val cardDrawableRes: Int,
    val status: SmartContestationCreditCardStatusPillViewModel,
)
