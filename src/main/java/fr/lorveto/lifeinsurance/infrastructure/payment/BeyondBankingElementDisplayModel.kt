package fr.lorveto.lifeinsurance.infrastructure.payment

/**
 * The payment's contract card (LifeInsurancePaymentStep1ViewModel.loadContract): the category and
 * product label, the masked contract reference, the last valuation and its date's label.
 */
data class BeyondBankingElementDisplayModel(
    val titleLabel: String,
    val referenceLabel: String,
    val amount: String,
    val lastValueLabel: String
)
