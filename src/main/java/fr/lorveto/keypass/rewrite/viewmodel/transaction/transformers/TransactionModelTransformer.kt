/*
 * Converts a domain TransactionModel into a TransactionDisplayModel. It hands the date text, the
 * template drawable and the status label to its three injected helpers, and copies the id and
 * title unchanged.
 */
package fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers

import fr.lorveto.keypass.rewrite.domain.model.AuthStatus
import fr.lorveto.keypass.rewrite.domain.model.TransactionModel
import fr.lorveto.keypass.rewrite.viewmodel.transaction.model.TransactionDisplayModel

class TransactionModelTransformer(
    private val transactionDateTransformer: TransactionDateTransformer,
    private val transactionTemplateDrawableTransformer: TemplateIdMapper,
    private val transactionStatusTransformer: TransactionStatusLabels,
) {

    fun toDisplayModel(model: TransactionModel): TransactionDisplayModel {
        // valueOf needs the exact name of an AuthStatus constant and throws
        // IllegalArgumentException otherwise; nothing here catches it. The parsed status is reused
        // for both the stored value and the label lookup, so the two always agree.
        val status: AuthStatus = AuthStatus.valueOf(model.transactionStatus)

        return TransactionDisplayModel(
            transactionId = model.transactionId,
            transactionTitle = model.transactionTitle,
            template = transactionTemplateDrawableTransformer.templateResId(model.templateKey),
            transactionDate = transactionDateTransformer.formatDate(model.transactionDate),
            transactionStatus = status,
            transactionStatusLabel = transactionStatusTransformer.statusLabel(status),
        )
    }
}
