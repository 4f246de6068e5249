/*
 * Receives the AdditionalTexts of the stored categorisation item when the item is presented.
 */
package fr.lorveto.profile.categorisationdata.infrastructure

import fr.lorveto.onetrust.preferencemarketing.dashboard.domain.AdditionalTexts

interface CategorisationConsentView {

    fun showConsent(titleLabelValue: AdditionalTexts)

}
