/*
 * Gets the routing interactor's result, one RoutingResponse per execute call.
 */
package fr.lorveto.demat.routing.interactor

interface RoutingPresenter {

  fun presentResult(response: RoutingResponse)

}
