/*
 * Display contract: show a title and text, show an unavailable state, or open a PDF URI that may
 * be null.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure

import android.net.Uri

interface AdditionalInformationsView {
    fun showAdditionalInformation(info: PreferencesMarketingAdditionalInformationViewModel)

    fun showUnavailable()

    fun openPdfFile(uri: Uri?)
}
