/*
 * Contract for starting card-problem identification; results reach views, not the caller.
 */
package fr.lorveto.soscard.interactor.identificationprobleme

interface IdentificationInteractor {
    fun identify(paramsRequest: ParamsRequest)
}
