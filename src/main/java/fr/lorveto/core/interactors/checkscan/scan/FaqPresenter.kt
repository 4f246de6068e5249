/*
 * Receives the outcome of an FAQ fetch, success or failure, from FetchFaqInteractor.
 */
package fr.lorveto.core.interactors.checkscan.scan

interface FaqPresenter {

    fun present(result: FaqResult)
}
