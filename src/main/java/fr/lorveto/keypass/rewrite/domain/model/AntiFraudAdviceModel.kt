/*
 * Holds one anti-fraud advice entry as three plain text fields.
 */
package fr.lorveto.keypass.rewrite.domain.model

data class AntiFraudAdviceModel(
    val title: String,
    val label: String,
    val description: String
)
