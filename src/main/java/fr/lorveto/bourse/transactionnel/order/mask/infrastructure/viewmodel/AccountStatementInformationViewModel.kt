package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel

/**
 * Represent an account statement displayed to the user
 *
 * @property label is the account label
 * @property accountNumberToDisplay is the account number as displayed
 * @property unsanitizedAccountNumber is the raw, unsanitized account number
 */
data class AccountStatementInformationViewModel(
    val label: String,
    val accountNumberToDisplay: String,
    val unsanitizedAccountNumber: String
)
