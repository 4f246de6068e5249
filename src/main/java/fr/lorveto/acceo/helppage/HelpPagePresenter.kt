package fr.lorveto.acceo.helppage

import fr.lorveto.acceo.helppage.infrastructure.HelpPageView

/**
 * Keeps the help page view.
 */
class HelpPagePresenter (val view: HelpPageView)
