/*
 * Holds the additional-information view and returns that same instance from provideView, letting
 * callers reach it.
 */
package fr.lorveto.onetrust.preferencemarketing.additionalinformations

import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsView

class AdditionalInformationsScreen(
    private val view: AdditionalInformationsView
) {
    fun provideView(): AdditionalInformationsView = view
}
