/*
 * Hands out components from the ScopeManager according to whether the session's terms are
 * accepted. Once they are accepted, each lookup resets the deeplink timeout cache and may create
 * the component. Before that, only a component that is already cached is returned, and a missing
 * one makes the developer callbacks relaunch the app.
 */
package fr.lorveto.android.common.managers

import android.content.Context
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.core.common.ResettableCache
import fr.lorveto.shared.session.SessionStore
import timber.log.Timber

class ComponentManager(private val scopeManager: ScopeManager, private val appLauncher: DeveloperCallbacks, private val context: Context, private val sessionRepository: SessionStore,
                       private val deeplinkTimeoutHandler: ResettableCache) {

  fun <T> getComponent(componentClass: Class<T>): T? {
    // With terms accepted, get creates the component from its creator if it is not cached, and
    // throws IllegalArgumentException if no creator is registered.
    return if (sessionRepository.isTermsAccepted) {
      deeplinkTimeoutHandler.reset()
      scopeManager.get(componentClass)
    } else {
      // findComponent returns null without creating the component when a creator exists, so the
      // caller gets null after onInit is asked to restart the app.
      scopeManager.findComponent(componentClass) ?: run {
        Timber.d("Relaunch application because ${componentClass.simpleName} is missing")
        appLauncher.onInit(context)
        null
      }
    }
  }
}
