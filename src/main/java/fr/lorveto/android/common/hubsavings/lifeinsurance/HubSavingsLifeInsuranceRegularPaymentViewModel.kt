/*
 * Preformatted regular payment amount and periodicity text shown inside the contract header.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

data class HubSavingsLifeInsuranceRegularPaymentViewModel(
    val amount: String,
    val periodicity: String
)
