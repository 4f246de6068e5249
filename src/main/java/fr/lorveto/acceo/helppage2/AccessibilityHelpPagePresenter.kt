package fr.lorveto.acceo.helppage2

import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityHelpPageView

/**
 * Keeps the accessibility help page view.
 */
class AccessibilityHelpPagePresenter (val view: AccessibilityHelpPageView)
