/*
 * Contract the PFM screen implements for each outcome the presenter relays, including a nullable
 * legal notice link.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

import android.net.Uri

interface PfmCategorisationView {

    fun showNoClientInfo()

    fun openLegalNotice(uri: Uri?)

    fun setPfmActivated(pfmIsActivated: Boolean)

    fun showPfmActivated()

    fun showPfmDeactivated()
}
