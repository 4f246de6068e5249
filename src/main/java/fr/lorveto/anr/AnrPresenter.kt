/*
 * Presenter that only keeps a reference to its ANR view.
 */
package fr.lorveto.anr

import fr.lorveto.anr.infrastructure.AnrView

class AnrPresenter(val view: AnrView)
