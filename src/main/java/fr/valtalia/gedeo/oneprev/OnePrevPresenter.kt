/*
 * Declares a presenter that only holds the OnePrevView it receives.
 */
package fr.valtalia.gedeo.oneprev

import fr.valtalia.gedeo.oneprev.infrastructure.OnePrevView

class OnePrevPresenter(val view: OnePrevView)
