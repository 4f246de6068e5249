/*
 * Domain model of one inquiry shown in detail: reference, dates, reason, status, extra labelled
 * fields, attached documents and an optional description. Value equality covers all eight
 * properties. The two lists are compared element by element in order.
 */
package fr.valtalia.gedeo.detailed.domain

import fr.valtalia.gedeo.domain.InquiryStatus
import org.threeten.bp.LocalDate

class DetailedInquiry(val reference: String,
                      val creationDate: LocalDate,
                      val reason: String,
                      val deadlineTreatment: LocalDate?,
                      val status: InquiryStatus,
                      val additionalData: List<GedeoAdditionalField>,
                      val documents: List<InquiryDocument>,
                      val description: String?) {

    /**
     * Inquiries are equal only if every property matches. Lists with the same entries in a
     * different order compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailedInquiry) return false

        if (reference != other.reference) return false
        if (creationDate != other.creationDate) return false
        if (reason != other.reason) return false
        if (deadlineTreatment != other.deadlineTreatment) return false
        if (status != other.status) return false
        if (additionalData != other.additionalData) return false
        if (documents != other.documents) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Hash uses the same properties as equals with the 31 multiplier, which keeps the two
     * consistent. A null deadline or description contributes 0.
     */
    override fun hashCode(): Int {
        var result = reference.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + (deadlineTreatment?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + additionalData.hashCode()
        result = 31 * result + documents.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    /**
     * The printed name GedeoDetailedInquiry differs from the class name, so keep that in mind when
     * searching logs.
     */
    override fun toString(): String {
        return "GedeoDetailedInquiry(reference=$reference, creationDate=$creationDate, reason=$reason, deadlineTreatment=$deadlineTreatment, status=$status, additionalData=$additionalData, documents=$documents, description=$description)"
    }


}
