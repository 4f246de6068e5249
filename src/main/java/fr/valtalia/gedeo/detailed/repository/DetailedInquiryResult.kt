/*
 * Result of fetchInquiry: Success carries the mapped DetailedInquiry, and the data-less Failure
 * stands for a network error.
 */
package fr.valtalia.gedeo.detailed.repository

import fr.valtalia.gedeo.detailed.domain.DetailedInquiry

sealed class DetailedInquiryResult {
    data class Success(val detailedInquiry: DetailedInquiry) : DetailedInquiryResult()
    object Failure : DetailedInquiryResult()
}
