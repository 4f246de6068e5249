/*
 * Holds the consent view and returns it through provideView.
 */
package fr.lorveto.profile.mesparametres.donnesetautorisations

class DataConsentScreenModel internal constructor(private val view: DataConsentPresenter.DataConsentView) {

    fun provideView(): DataConsentPresenter.DataConsentView = view

}
