/*
 * Holds one piece of anti-fraud advice as title, label and description text.
 */
package fr.lorveto.keypass.rewrite.domain

data class AntiFraudAdvice(
    val title: String,
    val label: String,
    val description: String
)
