/*
 * Declares the single callback through which an agency services result is delivered.
 */
package fr.lorveto.atmfinder.agency.interactor.services

interface AgencyServicesCallback {
    fun onResult(result: AgencyServicesInteractor.AgencyServicesResult)
}
