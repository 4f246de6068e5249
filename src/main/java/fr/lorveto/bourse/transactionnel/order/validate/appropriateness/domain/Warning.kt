/*
 * Warning text lines plus PDF links; an empty link list enables the checkbox.
 */
package fr.lorveto.bourse.transactionnel.order.validate.appropriateness.domain

data class Warning(val appropriatenessDetails: List<String>, val appropriatenessLinkDetails: List<LinkDetails>)
