/*
 * Holds the edit confirmation view, reachable by code in this module.
 */
package fr.lorveto.transfer.history.editconfirmation

import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationView

class EditConfirmationController(internal val view: EditConfirmationView)
