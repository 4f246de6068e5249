/*
 * Preformatted header strings for a life insurance contract; the regular payment part defaults to
 * null.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

data class HubSavingsLifeInsuranceHeaderViewModel(
    val accountLabel: String,
    val amountValue: String,
    val owner: String,
    val contractDate: String,
    val regularPaymentViewModel: HubSavingsLifeInsuranceRegularPaymentViewModel? = null
)
