/*
 * The two actions of the not-subscribed screen: first load and a deactivation request.
 */
package fr.lorveto.demat.notsubscribed.infrastructure

interface NotSubscribedController {

  fun load()

  fun handleDeactivation()

}
