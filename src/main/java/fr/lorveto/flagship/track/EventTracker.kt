/*
 * Builds hits with d and f, passes them to d() on the value from b.h(), and logs each one with
 * Timber.e. When b.h() gives null, the hit is still built and logged but not passed on.
 */
package fr.lorveto.flagship.track

import com.bridador.flagship.hits.d
import com.bridador.flagship.hits.f
import com.bridador.flagship.main.b
import fr.lorveto.flagship.AnalyticsEvent
import fr.lorveto.flagship.ConfirmationKey
import timber.log.Timber

class EventTracker {

    fun trackAction(eventKey: AnalyticsEvent) {
        val event = d(d.a.ACTION_TRACKING, eventKey.rawValue)
        b.h()?.d(event)
        Timber.e("FLAGSHIP_SCREEN - eventKey : " + eventKey + " - event : " + event)
    }

    fun trackScreenEvent(screenEventKey: ConfirmationKey) {
        // Routes through trackScreen, so both paths build the same hit.
        trackScreen(screenEventKey.rawValue)
        Timber.e("FLAGSHIP_SCREEN - screenEventKey : " + screenEventKey.rawValue)
    }

    fun trackScreen(eventName: String) {
        val screen = f(eventName)
        b.h()?.d(screen)
        Timber.e("FLAGSHIP_SCREEN - eventName : " + eventName + " - screen : " + screen)
    }

    companion object
}
