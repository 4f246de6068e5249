/*
 * The interface declares how each Gedeo screen object is built from the module or data source
 * factory it needs: the inquiries, detailed inquiry, closed history and detailed personal loan
 * screens. Callers depend only on the returned types and leave construction to the implementation.
 */
package net.norvemex.mescomptes.gedeo

import fr.valtalia.gedeo.detailed.InquiryModule
import fr.valtalia.gedeo.inquiry.InquiryDataSourceFactory
import net.norvemex.mescomptes.gedeo.closedHistory.ClosedHistoryInjector2
import net.norvemex.mescomptes.gedeo.detailed.ActivityCallback
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.DetailedPersonalLoanModule
import net.norvemex.mescomptes.gedeo.detailed.personalLoan.DetailedPersonalLoanScreen
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesInjector

interface GedeoScreenFactory {
    fun createInquiryScreen(inquiryModule: InquiryDataSourceFactory): GedeoInquiriesInjector
    fun createDetailedInquiryScreen(detailedInquiryModule: InquiryModule): ActivityCallback
    /**
     * It takes the same InquiryDataSourceFactory type as createInquiryScreen, so one factory
     * instance can serve both screens.
     */
    fun createClosedHistoryScreen(inquiryModule: InquiryDataSourceFactory): ClosedHistoryInjector2
    fun createDetailedPersonalLoanScreen(detailedPersonalLoanModule: DetailedPersonalLoanModule): DetailedPersonalLoanScreen

}
