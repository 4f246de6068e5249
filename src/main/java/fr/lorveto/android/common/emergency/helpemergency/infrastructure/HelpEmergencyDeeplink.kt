/*
 * Exposes the assistance URL from HelpUrlProvider as deeplinkUrl. The getter calls the provider on
 * every read and keeps nothing.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

import fr.lorveto.android.common.emergency.helpemergency.interactor.HelpUrlProvider

class HelpEmergencyDeeplink(
    private val helpEmergencyInteractorDeeplink: HelpUrlProvider
) {

    internal val deeplinkUrl: String
        get() = helpEmergencyInteractorDeeplink.getAssistanceUrl()
}
