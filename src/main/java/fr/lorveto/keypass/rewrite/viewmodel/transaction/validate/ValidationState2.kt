/*
 * Error screen states: Initial before any reason, then Ready with texts.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

sealed interface ValidationState2 {
    object Initial: ValidationState2
    data class Ready(val title: String, val subTitle: String): ValidationState2
}
