/*
 * States published by the transaction validation view model: idle, success with title and optional
 * subtitle, validated, or failed.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

sealed interface ValidationState {
    object Idle : ValidationState

    data class Success(
        val confirmationTitle: String,
        val confirmationSubtitle: String?,
    ) : ValidationState

    object Validated : ValidationState

    object Failed : ValidationState
}
