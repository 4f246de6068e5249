/*
 * Forwards each query submitted through SearchQueryHandler to FaqSearchInteractor.search,
 * unchanged and without filtering empty text.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchInteractor

/**
 * Implémentation de [SearchQueryHandler] permettant d'effectuer la recherche Inbenta.
 */
class FaqSearchHandler(private val faqSearchInteractor: FaqSearchInteractor) : SearchQueryHandler {

    override fun submitSearch(searchQuery: String) {
        faqSearchInteractor.search(searchQuery)
    }

}
