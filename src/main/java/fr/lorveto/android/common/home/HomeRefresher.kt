package fr.lorveto.android.common.home

import android.app.Activity
import fr.lorveto.android.common.BnpApplication

/**
 * Makes the home screen load fresh data the next time it asks for it, by dropping the cached
 * network responses of the application's common component.
 */
class HomeRefresher private constructor(private val activity: Activity) {

    fun refresh() {
        (activity.applicationContext as BnpApplication).bnpComponent.getCacheManager().clear()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): HomeRefresher = HomeRefresher(activity)
    }
}
