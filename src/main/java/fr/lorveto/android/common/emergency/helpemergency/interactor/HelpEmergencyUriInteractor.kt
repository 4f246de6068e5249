/*
 * Supplies the end-contract URI from ResiliationUrlBuilder; a null result means no URI, which
 * R3cViewModel turns into UnavailableState.
 */
package fr.lorveto.android.common.emergency.helpemergency.interactor

import android.net.Uri
import fr.lorveto.android.common.emergency.helpemergency.ResiliationUrlBuilder
import fr.lorveto.shared.session.SessionStore

class HelpEmergencyUriInteractor(
    private val builder: ResiliationUrlBuilder,
    private val sessionRepository: SessionStore
) {

    fun getUri(): Uri? = builder.buildResiliationUrl()
}
