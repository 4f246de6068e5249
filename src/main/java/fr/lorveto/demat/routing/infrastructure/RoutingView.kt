/*
 * The three places routing can lead: the subscribed screen, the not-subscribed screen or an error.
 */
package fr.lorveto.demat.routing.infrastructure

interface RoutingView {

  fun showSubscribedScreen()

  fun showNotSubscribedScreen()

  fun showError()
}
