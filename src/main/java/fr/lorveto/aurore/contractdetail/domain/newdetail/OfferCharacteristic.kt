/*
 * Nullable offer dates; subscription and effective are LocalDate, the other two are strings.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class OfferCharacteristic(
    val subscriptionDate: org.threeten.bp.LocalDate?,
    val effectiveDate: org.threeten.bp.LocalDate?,
    val echeanceDate: String?,
    val endDate: String?
)
