/*
 * Outcome of a global solicitation fetch: a mapped entity on success, or one shared failure
 * object.
 */
package fr.lorveto.kyc.ipe.repository

import fr.lorveto.kyc.ipe.domain.GlobalSolicitationEntity

sealed class GlobalSolicitationResult {
    data class Success(val globalSolicitationEntity: GlobalSolicitationEntity) : GlobalSolicitationResult()
    object Failure : GlobalSolicitationResult()
}
