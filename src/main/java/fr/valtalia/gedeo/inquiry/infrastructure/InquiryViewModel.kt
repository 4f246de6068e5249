/*
 * Display-ready inquiry with dates already formatted as strings; two fields may be null.
 */
package fr.valtalia.gedeo.inquiry.infrastructure

data class InquiryViewModel(
    val id: String,
    val reference: String,
    val creationDate: String,
    val reason: String,
    val status: String,
    val ceTimeline: String?,
    val deadlineTreatment: String?
)
