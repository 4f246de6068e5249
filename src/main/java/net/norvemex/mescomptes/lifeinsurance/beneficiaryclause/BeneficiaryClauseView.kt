/*
 * Screen contract for rendering a clause's text or a displayable error.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import fr.lorveto.shared.error.ErrorDisplayModel

interface BeneficiaryClauseView {

    fun showError(error: ErrorDisplayModel)
    fun showClause(clause: String)
}
