/*
 * View that receives either the fetched collect id or a displayable error.
 */
package fr.lorveto.kyc.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface KycView {

    fun showCollectId(collectId: String)

    fun showError(error: ErrorDisplayModel)
}
