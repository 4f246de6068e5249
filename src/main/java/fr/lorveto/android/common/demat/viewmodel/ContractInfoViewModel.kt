package fr.lorveto.android.common.demat.viewmodel

/**
 * Groups three contract strings: signature confirmation, personal document and analytics type.
 */
data class ContractInfoViewModel(
    val confirmSignature: String,
    val personalDocument: String,
    val contractTypeForAnalytic: String
)
