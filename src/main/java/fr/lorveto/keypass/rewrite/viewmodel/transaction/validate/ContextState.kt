/*
 * States the transaction context screen can be in; only TransactionContextRetrieved carries data,
 * the display model to render.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

sealed interface ContextState {
    object Idle: ContextState
    object Loading: ContextState
    object TimedOut: ContextState
    object Failed: ContextState
    object Completed: ContextState

    data class TransactionContextRetrieved(val displayModel: KeypassRewriteTransactionValidationDisplayModel): ContextState
}
