/*
 * Gets the help page URL from the repository and passes it to the navigator, which has the view
 * display it; nothing is returned.
 */
package fr.lorveto.acceo.helppage.interactor

import fr.lorveto.acceo.helppage.infrastructure.HelpPageNavigator
import fr.lorveto.acceo.helppage.repository.HelpPageUrlRepository

class HelpPageInteractor(private val urlRepository: HelpPageUrlRepository,
                         private val presenter: HelpPageNavigator) {

    fun fetchHelpPageUrl(){
        val url = urlRepository.getUrl()
        presenter.navigateTo(url)
    }
}
