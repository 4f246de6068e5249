/*
 * Outcome of an FAQ fetch: either the list of FAQ entries or the exception that stopped it.
 */
package fr.lorveto.core.interactors.checkscan.scan

import fr.lorveto.core.checkscan.ScanBoxFaq

sealed class FaqResult {

    data class Success(val faqList: List<ScanBoxFaq>) : FaqResult()

    data class Failure(val exception: Throwable) : FaqResult()
}
