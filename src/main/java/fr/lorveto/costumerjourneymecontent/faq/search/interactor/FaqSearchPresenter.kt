/*
 * Receives each search outcome, success or network failure, from the interactor.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.interactor

interface FaqSearchPresenter {
    fun present(result: FaqSearchInteractor.SearchResult)
}
