/*
 * Result of an appropriateness check, which the presenter turns into view models.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain

data class AppropriatenessEntity(val isBpf: Boolean, val appropriatenessWarning: Warning, val appropriatenessUnusualOrder: List<String>)
