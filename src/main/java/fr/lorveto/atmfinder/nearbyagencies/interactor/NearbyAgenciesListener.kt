/*
 * Callback that receives one interactor result: Success, Failure or Unavailable.
 */
package fr.lorveto.atmfinder.nearbyagencies.interactor

interface NearbyAgenciesListener {
    fun onResult(result: NearbyAgenciesInteractor.NearbyAgenciesResult)
}
