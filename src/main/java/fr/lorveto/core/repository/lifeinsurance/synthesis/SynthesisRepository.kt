/*
 * Contract that loads a life-insurance contract synthesis by identifier, signalling failure with
 * SynthesisException.
 */
package fr.lorveto.core.repository.lifeinsurance.synthesis

import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract

interface SynthesisRepository {
    /**
     * Get Life Insurance Synthesis
     */
    @Throws(SynthesisException::class)
    fun getSynthesis(id: String) : LifeInsuranceContract

}
