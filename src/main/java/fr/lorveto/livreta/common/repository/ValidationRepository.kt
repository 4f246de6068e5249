/*
 * Contract for submitting a Livret A subscription for validation and getting back the account and
 * gcc identifiers or a failure.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.LivretAValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscriptionParameters

interface ValidationRepository {
    fun validate(parameters: LivretAValidationSouscriptionParameters): LivretASouscriptionResponse<LivretAValidationSouscription>
}
