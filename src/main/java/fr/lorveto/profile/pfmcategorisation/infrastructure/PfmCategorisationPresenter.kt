/*
 * Relays interactor outcomes unchanged to the PFM view: missing client info, a legal notice link
 * that may be null, the activation flag, and the activated or deactivated result.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

import android.net.Uri

class PfmCategorisationPresenter(
    val view: PfmCategorisationView
) {

    fun showNoClientInfo() = view.showNoClientInfo()

    fun openLegalNotice(uri: Uri?) = view.openLegalNotice(uri)

    fun setPfmActivated(pfmIsActivated: Boolean) {
        view.setPfmActivated(pfmIsActivated)
    }

    fun showPfmActivated() = view.showPfmActivated()

    fun showPfmDeactivated() = view.showPfmDeactivated()
}
