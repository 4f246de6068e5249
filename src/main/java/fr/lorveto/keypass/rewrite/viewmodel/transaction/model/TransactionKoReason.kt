/*
 * Lists the reasons a transaction ended in failure; the error transformer uses them to pick error
 * texts.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.model

enum class TransactionKoReason {
    CANCELED,
    TECHNICAL_ERROR,
    TIMEOUT
}
