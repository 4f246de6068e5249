/*
 * Creates a new InquiryDetails on every call and keeps no state itself.
 */
package fr.valtalia.gedeo

import fr.valtalia.gedeo.inquiry.repository.InquiryDetails

class GedeoRepositoryProvider {

    fun createInquiryRepository(): InquiryDetails {
        return InquiryDetails()
    }
}
