/*
 * Presenter for the check confirmation screen; it only holds its ConfirmCheckView.
 */
package fr.lorveto.checkopposition

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckView

class CheckOppositionPresenter (val view: ConfirmCheckView)
