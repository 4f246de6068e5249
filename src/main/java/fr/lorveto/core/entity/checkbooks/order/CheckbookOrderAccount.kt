/*
 * An account offered for a checkbook order, with its number, cryptedIban, label and a
 * joint-account flag.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbookOrderAccount(
    val number: String,
    val cryptedIban: String,
    val label: String,
    val isJointAccount: Boolean
)
