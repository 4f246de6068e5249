/*
 * Mutable holder for one inquiry's loan, ids, status and documents; every field is lateinit, so
 * reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package fr.valtalia.gedeo.inquiry.repository

import fr.valtalia.gedeo.detailed.domain.InquiryDocument
import fr.valtalia.gedeo.domain.InquiryStatus
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoan

class InquiryDetails {
    lateinit var detailedPersonalLoan: GedeoDetailedPersonalLoan
    lateinit var inquiryId: String
    lateinit var inquiryStatus: InquiryStatus
    lateinit var personalLoanProjectId: String
    lateinit var documents: List<InquiryDocument>
}
