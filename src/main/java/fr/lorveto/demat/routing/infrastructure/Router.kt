/*
 * The routing entry point; RouterImpl passes each call on to RoutingInteractor.
 */
package fr.lorveto.demat.routing.infrastructure

interface Router {

  fun route()

}
