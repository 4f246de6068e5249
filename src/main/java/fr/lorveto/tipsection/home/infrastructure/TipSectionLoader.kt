/*
 * Starts a tip-section load by handing the call straight to the interactor.
 */
package fr.lorveto.tipsection.home.infrastructure

import fr.lorveto.tipsection.home.interactor.HomeTipSectionInteractor

class TipSectionLoader(private val interactor: HomeTipSectionInteractor) {
    fun load() {
        interactor.loadHomeTipSection()
    }
}
