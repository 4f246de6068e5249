/*
 * Display callbacks for the save-claim result: an error model, or the formatted save time.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim

import fr.lorveto.shared.error.ErrorDisplayModel

interface SaveClaimView {
    fun showError(error: ErrorDisplayModel)

    fun showSavedDate(date: String)
}
