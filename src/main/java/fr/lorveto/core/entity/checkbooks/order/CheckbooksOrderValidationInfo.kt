/*
 * Holds a client address and an agency address for a checkbook order; either may be null.
 */
package fr.lorveto.core.entity.checkbooks.order

data class CheckbooksOrderValidationInfo(val clientAddress: CheckbookOrderAddress?, val agencyAddress: CheckbookOrderAddress?)
