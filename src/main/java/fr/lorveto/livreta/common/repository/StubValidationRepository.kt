/*
 * Implements ValidationRepository without a network call: validate ignores its parameters and
 * always returns the same Success with fixed account and gcc identifiers.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.LivretAValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscriptionParameters

class StubValidationRepository : ValidationRepository {
    override fun validate(parameters: LivretAValidationSouscriptionParameters): LivretASouscriptionResponse<LivretAValidationSouscription>
            = LivretASouscriptionResponse.Success(
                LivretAValidationSouscription(
                    accountId = "45648465156485",
                    gccId = "544654456"
                )
    )
}
