/*
 * Screen data built from one fetched transaction: texts, HTML context, signature and PIN flags,
 * and the context id used to decline.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.validate

data class KeypassRewriteTransactionValidationDisplayModel(
    val profileNameText: String,
    val isDocumentSignature: Boolean,
    val contextId: String,
    val htmlContext: String,
    val isPinNeeded: Boolean,
    val operationTemplate: String,
    val confirmationButtonLabel: String
)
