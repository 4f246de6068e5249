/*
 * Account number, label and cryptedIban value, all non-null strings.
 */
package fr.lorveto.core.entity.rib

data class SimpleRib(
    val accountNumber: String,
    val label: String,
    val cryptedIban: String
)
