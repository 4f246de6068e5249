/*
 * Passes each route() call straight to RoutingInteractor.execute, which picks the destination and
 * presents it.
 */
package fr.lorveto.demat.routing.infrastructure

import fr.lorveto.demat.routing.interactor.RoutingInteractor

class RouterImpl(private val interactor: RoutingInteractor) : Router {

  override fun route() {
    interactor.execute()
  }

}
