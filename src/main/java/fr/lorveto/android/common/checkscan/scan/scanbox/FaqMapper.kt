/*
 * Copies each ScanBoxFaq's question and answer into a view model, keeping the list order; empty
 * input yields an empty list.
 */
package fr.lorveto.android.common.checkscan.scan.scanbox

import fr.lorveto.core.checkscan.ScanBoxFaq

object FaqMapper {

    fun toFaqItems(faqs: List<ScanBoxFaq>): List<CheckScanBoxFaqViewModel> {
        val result = ArrayList<CheckScanBoxFaqViewModel>(faqs.size)
        faqs.forEach { faq -> result.add(CheckScanBoxFaqViewModel(faq.question, faq.answer)) }
        return result
    }

}
