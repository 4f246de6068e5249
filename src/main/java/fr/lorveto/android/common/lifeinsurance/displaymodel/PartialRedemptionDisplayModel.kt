package fr.lorveto.android.common.lifeinsurance.displaymodel

/**
 * One scheduled partial redemption as LifeInsurancePartialRedemptionFragment shows it: the masked
 * account, the periodicity, the formatted amount and the start and end dates, in the order that
 * PartialRedemptionPresenter builds it.
 */
data class PartialRedemptionDisplayModel(
    val cryptedIban: String,
    val periodicity: String,
    val amount: String,
    val startDate: String,
    val endDate: String
)
