/*
 * Possible outcomes of loading inquiries: failure, a non-empty list of inquiries, or empty.
 */
package fr.valtalia.gedeo.inquiry.repository

import fr.valtalia.gedeo.inquiry.domain.GedeoInquiry

sealed class InquiriesResult {
    object Failure: InquiriesResult()
    data class Inquiries(val inquiries: List<GedeoInquiry>): InquiriesResult()
    object Empty : InquiriesResult()
}
