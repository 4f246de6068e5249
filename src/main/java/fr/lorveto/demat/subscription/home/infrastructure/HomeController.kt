/*
 * Contract the home screen calls to start loading the user's accounts.
 */
package fr.lorveto.demat.subscription.home.infrastructure

interface HomeController {
  fun load()
}
