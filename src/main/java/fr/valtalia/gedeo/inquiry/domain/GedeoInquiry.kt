/*
 * Holds one inquiry's data, with dates as LocalDate values and nullable timeline, treatment
 * deadline and app link.
 */
package fr.valtalia.gedeo.inquiry.domain

import fr.valtalia.gedeo.domain.InquiryStatus
import org.threeten.bp.LocalDate

data class GedeoInquiry(
    val id: String,
    val reference: String,
    val creationDate: LocalDate,
    val reason: String,
    val customerStatus: String,
    val ceTimeline: String?,
    val deadlineTreatment: LocalDate?,
    val status: InquiryStatus,
    val appLink: String?
)
