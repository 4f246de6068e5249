/*
 * Looks up questions matching a query; network errors surface as BnpNetworkException, which the
 * interactor catches.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.interactor

import fr.lorveto.costumerjourneymecontent.faq.domain.Question
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SearchRepository {

    @Throws(BnpNetworkException::class)
    fun search(searchQuery: String): List<Question>
}
