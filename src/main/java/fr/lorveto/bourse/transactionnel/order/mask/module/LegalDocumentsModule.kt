/*
 * Returns the legal documents view supplied at construction, without wrapping or altering it.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.legaldocuments.LegalDocumentsView

class LegalDocumentsModule(val orderView: LegalDocumentsView) {

    fun provideLegalDocumentsView(): LegalDocumentsView = orderView
}
