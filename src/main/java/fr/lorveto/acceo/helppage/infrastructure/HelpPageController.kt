/*
 * Exposes one entry point that hands help page loading straight to the interactor.
 */
package fr.lorveto.acceo.helppage.infrastructure

import fr.lorveto.acceo.helppage.interactor.HelpPageInteractor

class HelpPageController (private val interactor: HelpPageInteractor) {

    fun loadHelpPage() : Unit = interactor.fetchHelpPageUrl()

}
