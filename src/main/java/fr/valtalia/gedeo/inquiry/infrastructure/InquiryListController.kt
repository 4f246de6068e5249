/*
 * Forwards user actions to the interactor: each show method asks for the inquiry list filtered to
 * OPEN or CLOSED visibility, and opening an inquiry passes its id through unchanged.
 */
package fr.valtalia.gedeo.inquiry.infrastructure

import fr.valtalia.gedeo.inquiry.interactor.InquiryInteractor
import fr.valtalia.gedeo.inquiry.interactor.InquiryInteractor.InquiryListVisibility

class InquiryListController(private val interactor: InquiryInteractor) {

    fun showOpenInquiries() {
        interactor.loadInquiries(InquiryListVisibility.OPEN)
    }

    fun showClosedInquiries() {
        interactor.loadInquiries(InquiryListVisibility.CLOSED)
    }

    fun openInquiry(id: String) {
        interactor.openInquiry(id)
    }
}
