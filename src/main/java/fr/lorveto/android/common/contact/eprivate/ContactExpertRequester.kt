/*
 * Starts an expert contact request by asking EPrivateStatusInteractor to load its status.
 */
package fr.lorveto.android.common.contact.eprivate

import fr.lorveto.core.interactors.contact.eprivate.EPrivateStatusInteractor

internal class ContactExpertRequester(private val interactor: EPrivateStatusInteractor) {
    fun requestExpertContact() {
        interactor.loadStatus()
    }
}
