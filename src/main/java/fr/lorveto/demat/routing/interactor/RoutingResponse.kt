/*
 * Routing outcomes. The three singleton objects carry no data; Failure holds the exception caught.
 */
package fr.lorveto.demat.routing.interactor

sealed class RoutingResponse {
  object NotSubscribed : RoutingResponse()
  object FeatureDisabled : RoutingResponse()
  object Subscribed : RoutingResponse()
  data class Failure(val throwable: Throwable) : RoutingResponse()
}
